/*
 * Checks the exact texts of InviteActivity's first tab, including the worked monthly sums: 20 × 10
 * × 29% = 58 a day, and × 30 = 1740; 200 × 10 × 5% = 100 a day, and × 30 = 3000.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.assertEquals;

import com.dalberix.fengzhuanwang.mobile.*;
import com.dalberix.fengzhuanwang.mobile.modle.activity.InviteActivity;
import org.junit.Test;

public class MakeMoneyViewModelTest extends AppTest {
    @Test
    public void firstTabShowsRatesFormulasAndMonthlyFigures() {
        var v = start(InviteActivity.class).findViewById(R.id.container);
        // Waits for the heading, so the tab has been filled before the full match.
        waitFor(() -> texts(v).startsWith("如何月入4760|"));
        assertEquals("如何月入4760|邀请奖励|1元|直推|29%|团队|5%|邀请收益|=20人*1元=|20元|直推收益|=20人*10元*29%=58元/天(|"
                + "1740元|/月)|团队收益|=200人*10元*5%=100元/天(|3000元|/月)|", texts(v));
    }
}
