/*
 * Robolectric tests that work the register and password-reset forms only through their views: they
 * fill the fields by id, click, then wait for the toast the screen shows, and finally check the
 * saved login flag, the user kept by UserManager, the login event and whether the activity is
 * finishing.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.AppTest;
import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.modle.activity.LoginActivity2;
import com.dalberix.fengzhuanwang.mobile.modle.activity.RegisterActivity;
import com.dalberix.fengzhuanwang.mobile.utils.SpUtils;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class RegisterViewModelTest extends AppTest {
    @After
    public void reset() {
        RxJavaHooks.reset();
    }

    /**
     * All four fields are set before the one submit click, so each call submits exactly the values
     * given, and an empty string leaves that field blank for the form's checks.
     */
    private static void fill(Activity a, String phone, String code, String password, String nick) {
        ((TextView) a.findViewById(R.id.phone_edit)).setText(phone);
        ((TextView) a.findViewById(R.id.code_edit)).setText(code);
        ((TextView) a.findViewById(R.id.password_edit)).setText(password);
        ((TextView) a.findViewById(R.id.nickname_edit)).setText(nick);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void registerSendsCodeCountsDownAndLogsIn() {
        TestScheduler clock = new TestScheduler();
        // From here Schedulers.computation() returns clock, so the send-code countdown moves only
        // when the test triggers or advances virtual time; reset() puts the default hooks back
        // after every test.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        Activity a = start(LoginActivity2.class);
        TextView send = a.findViewById(R.id.send_code_button);
        ((TextView) a.findViewById(R.id.phone_edit)).setText("13800000001");
        send.performClick();
        // The code request is answered asynchronously, so the countdown may be scheduled only
        // after several polls; each poll runs whatever is due at virtual time zero until the label
        // shows the first value, 60.
        waitFor(() -> {
            clock.triggerActions();
            return "重试(60)".equals(send.getText().toString());
        });
        assertFalse(send.isEnabled());
        // Advancing the full 60 virtual seconds fires every remaining tick at once, after which
        // the button is enabled again with the resend label.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        waitFor(() -> "再次发送".equals(send.getText().toString()));
        assertTrue(send.isEnabled());

        // Prefixing "x" gives a code that cannot equal the one last sent, so it is refused; the
        // retry reuses the real code, so a wrong attempt must not use it up.
        fill(a, "13800000001", "x" + server.lastCode("13800000001"), "pw", "nick");
        waitForToast("验证码错误");
        fill(a, "13800000001", server.lastCode("13800000001"), "pw", "nick");
        waitForToast("注册成功");
        assertTrue(SpUtils.isLogin());
        assertEquals("13800000001", UserManager.getUser().phone);
        assertTrue(UserManager.getUser().token.length() > 0);
        assertTrue(event.loggedIn);
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneAndFormChecksComeInOrder() {
        // Each step corrects only the field the previous toast named, so the test fixes the order
        // of the checks: empty phone, phone format, code, password, nickname.
        Activity a = start(RegisterActivity.class);
        a.findViewById(R.id.send_code_button).performClick();
        waitForToast("请输入手机号码");
        ((TextView) a.findViewById(R.id.phone_edit)).setText("23800000001");
        a.findViewById(R.id.send_code_button).performClick();
        waitForToast("手机号码格式有误");
        // A ten-digit phone shows that the submit click applies the same format check as the
        // send-code button.
        fill(a, "1380000000", "1", "pw", "n");
        waitForToast("手机号码格式有误");
        fill(a, "13800000001", "", "", "");
        waitForToast("请输入验证码");
        fill(a, "13800000001", "1", "", "");
        waitForToast("请输入密码");
        fill(a, "13800000001", "1", "pw", "");
        waitForToast("请输入昵称");
    }

    @Test
    public void resetPasswordLogsInWithNewToken() throws Exception {
        String phone = newPhone();
        UserInfo old = register(phone, "");
        // The code is requested straight from the backend, not through the screen, so
        // server.lastCode(phone) has a value before the form is filled.
        call("user/sendPhoneCode", "phone", phone);
        Activity a = start(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("TYPE", 1));
        fill(a, phone, server.lastCode(phone), "new", "n");
        waitForToast("修改成功");
        assertTrue(SpUtils.isLogin());
        assertEquals(old.id, UserManager.getUser().id);
        assertNotEquals(old.token, UserManager.getUser().token);
        assertTrue(a.isFinishing());
    }
}
