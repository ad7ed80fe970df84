/*
 * Robolectric tests of the account settings screen: its cache and version rows, the screens its
 * rows open, and logout, both by the button and when the backend rejects a saved token.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.modle.activity.*;
import com.dalberix.fengzhuanwang.mobile.utils.*;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsViewModelTest extends AppTest {
    private void loggedOut(Activity a) {
        waitFor(a::isFinishing);
        // When isLogin() is false this reads event, so the check also requires that a login event
        // was stored while the screen ran.
        assertFalse(SpUtils.isLogin() || event.loggedIn);
        assertEquals(0, UserManager.getUser().id);
    }

    @Test
    public void itemsShowCacheAndVersionAndOpenScreens() throws Exception {
        // A 2048-byte file shows as 2048 / 1024 = 2.00KB; after the click the row reads 0.0Byte
        // and the cache directory is empty.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c").toPath(), new byte[2048]);
        Activity a = start(AccountActivity.class);
        View cache = a.findViewById(R.id.clear_cache_item);
        assertEquals("清除缓存|2.00KB|", texts(cache));
        cache.performClick();
        assertEquals("清除缓存|0.0Byte|", texts(cache));
        assertEquals(0, a.getCacheDir().list().length);
        assertEquals("当前版本|1.0|", texts(a.findViewById(R.id.version_item)));
        a.findViewById(R.id.about_item).performClick();
        assertEquals(AboutActivity.class, nextStarted());
        a.findViewById(R.id.change_password_item).performClick();
        // Peeking leaves the intent on Robolectric's queue, so its TYPE extra can be checked
        // before nextStarted() reads the same start.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(1, i.getIntExtra("TYPE", 0));
        assertEquals(RegisterActivity.class, nextStarted());
    }

    @Test
    public void logoutEndsTheLogin() throws Exception {
        UserInfo u = login();
        Activity a = start(AccountActivity.class);
        a.findViewById(R.id.btn_logout).performClick();
        loggedOut(a);
        assertThrows(AssertionError.class, () -> call("user/userInfo", "uid", "" + u.id, "token", u.token));
    }

    @Test
    public void staleTokenLogsOutOnEachScreen() throws Exception {
        UserInfo u = login();
        call("user/loginOut", "id", "" + u.id);
        for (Class<? extends Activity> c : List.of(SignInActivity2.class, UnbindActivity.class, MyInviteActivity.class)) {
            // Each pass restores the local login and saved user and clears event, so loggedOut()
            // can pass only on an event from that screen.
            SpUtils.setLogin(true);
            AppUtils.saveUser(u);
            event = null;
            loggedOut(start(c));
        }
    }
}
