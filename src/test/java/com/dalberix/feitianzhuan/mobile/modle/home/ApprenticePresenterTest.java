/*
 * Tests the apprentice code screen. After one referral it shows the totals, and its disciples
 * button opens the disciple list. A banned account gets a toast and a new-task start of the titles
 * screen, and a cleared token logs the user out and closes the screen.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import static org.junit.Assert.*;

import android.content.Intent;
import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.activity.*;
import com.dalberix.feitianzhuan.mobile.utils.*;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import org.junit.Test;
import org.robolectric.*;

public class ApprenticePresenterTest extends AppTest {
    @Test
    public void figuresListThenBanAndStaleLogin() throws Exception {
        var u = login();
        // Registers a new phone with this user as master, which makes the disciple count 1.
        register(newPhone(), "" + u.id);
        var a = start(codeActivity.class);
        // Waits until the joined texts of the content view hold the four figures and their labels
        // in this order.
        waitFor(() -> texts(a.findViewById(android.R.id.content)).contains("|1|徒弟总数|1|收徒奖励(元)|1|预约价(元)|0.3|"));
        a.findViewById(R.id.btn_disciples).performClick();
        assertEquals(DiscipleAListctivity.class, nextStarted());
        server.ban(u.id);
        start(codeActivity.class);
        waitForToast("账号已被封禁");
        var i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith(".TitlesActivity") && (i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Saves the user with an empty token, so the next screen start meets a stale login.
        u.token = "";
        UserManager.saveUser(u);
        var b = start(codeActivity.class);
        waitForToast("登录已失效");
        // The stale login must clear the login flag and the stored user, so the id reads back as
        // 0, and must finish the screen.
        assertTrue(!SpUtils.isLogin() && UserManager.getUser().id == 0 && b.isFinishing());
    }
}
