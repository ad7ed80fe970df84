/*
 * Robolectric test of the daily sign-in screen: it checks the rewards shown, signs once, confirms
 * the backend's streak, and expects a second sign on the same day to be refused.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.modle.activity.SignInActivity2;
import org.junit.Test;

public class SignViewModelTest extends AppTest {
    @Test
    public void showsRewardsAndSignsOnceADay() throws Exception {
        UserInfo u = login();
        Activity a = start(SignInActivity2.class);
        View v = a.findViewById(android.R.id.content);
        // 0.7 is the seventh day's reward: 0.1 + 0.1 × 6.
        waitFor(() -> text(v, R.id.tv_day7).equals("0.7元"));
        assertEquals("返回|签到|累计签到收益|0元|连续签到|0天|今日签到收益|0元|七日签到奖励|0.1元|0.2元|0.3元|0.4元|0.5元|0.6元|0.7元|签到|",
                texts(v));
        a.findViewById(R.id.btn_sign).performClick();
        waitForToast("签到成功!");
        // Sent with userId and no uid or token, so the backend finds the user by id; one sign
        // gives a streak of 1.
        assertEquals(1, call("sign/info", "userId", "" + u.id).getAsJsonObject().get("signDays").getAsInt());
        a.findViewById(R.id.btn_sign).performClick();
        waitForToast("今天已签到");
    }
}
