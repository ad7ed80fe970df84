/*
 * Tests the identity form's submit button. It asks for the name, then for the ID number, and
 * rejects a number whose check fails. It finishes the screen once a valid number is verified.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.activity.WithdrawalActivity;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import java.time.Duration;
import org.junit.*;
import org.robolectric.Shadows;

public class IdentityPresenterTest extends AppTest {
    Activity a;

    /**
     * Advances the main looper by wait milliseconds before tapping, so taps 1000 ms apart pass the
     * debounce.
     */
    void tap(int wait, String toast) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        a.findViewById(R.id.btn_submit).performClick();
        waitForToast(toast);
    }

    @Test
    public void checksDebouncesAndVerifies() throws Exception {
        login();
        a = start(WithdrawalActivity.class);
        TextView no = a.findViewById(R.id.et_id_no);
        tap(1000, "请输入姓名");
        // A tap only 900 ms after the last one gets the wait toast, so the gap between taps must
        // be more than 900 ms.
        tap(900, "请等待...");
        ((TextView) a.findViewById(R.id.et_name)).setText("张三");
        tap(1000, "请输入身份证号码");
        no.setText("110105194912310021");
        tap(1000, "身份证号码校验失败");
        Assert.assertFalse(a.isFinishing());
        // The same number with X as its last character, which passes the check.
        no.setText("11010519491231002X");
        tap(1000, "实名认证成功");
        Assert.assertTrue(a.isFinishing());
    }
}
