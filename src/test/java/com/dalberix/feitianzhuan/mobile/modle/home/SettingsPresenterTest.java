/*
 * Walks a logged-in user's settings screen: the cache size and clearing it, the version line, the
 * feedback and change-password pages, then logout, checked both on the server and in local state.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import static org.junit.Assert.*;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.activity.*;
import com.dalberix.feitianzhuan.mobile.utils.*;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import org.junit.Test;
import org.robolectric.*;

public class SettingsPresenterTest extends AppTest {
    @Test
    public void cacheVersionPagesAndLogout() throws Exception {
        long id = login().id;
        var app = RuntimeEnvironment.getApplication();
        // 2048 bytes written into the cache dir, shown as 2.00KB because 2048 / 1024 = 2.
        java.nio.file.Files.write(app.getCacheDir().toPath().resolve("x"), new byte[2048]);
        var a = start(SettingActivity.class);
        var v = a.findViewById(android.R.id.content);
        assertTrue(texts(v).contains("清除缓存|2.00KB|"));
        a.findViewById(R.id.item_cache).performClick();
        // After clearing, the size reads 0.0Byte and the directory is empty.
        assertTrue(texts(v).contains("清除缓存|0.0Byte|") && texts(v).contains("当前版本|1.0|"));
        assertEquals(0, app.getCacheDir().list().length);
        a.findViewById(R.id.item_feedback).performClick();
        assertEquals(FeedBackActivity.class, nextStarted());
        a.findViewById(R.id.item_change_password).performClick();
        var i = Shadows.shadowOf(app).getNextStartedActivity();
        // Changing the password opens RegisteredActivity with TYPE 1, the same reset mode that
        // RegisterPresenterTest uses.
        assertTrue(i.getComponent().getClassName().endsWith(".RegisteredActivity") && i.getIntExtra("TYPE", 0) == 1);
        a.findViewById(R.id.btn_logout).performClick();
        waitFor(a::isFinishing);
        // Logout empties the token on the server; its JSON string form is two quote marks.
        assertEquals("\"\"", call("user/userInfo", "id", "" + id).getAsJsonObject().get("token").toString());
        // The default of 3 for step means only an explicit 0 passes; the stored user is also reset
        // to id 0.
        assertTrue(SpUtils.sp().getInt("step", 3) == 0 && !SpUtils.isLogin() && UserManager.getUser().id == 0);
    }
}
