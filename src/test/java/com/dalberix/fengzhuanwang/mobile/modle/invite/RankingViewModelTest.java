/*
 * Builds a ranking on the server and checks InviteActivity's second tab. That tab has two pages,
 * listing users by income and by apprentice count, read with list() and row() from
 * HomeViewModelTest. User a gets 8 apprentices and user b gets 2, and the logged-in user signs in
 * once for an income of 0.1. The count list is then paged through a network error and a retry.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static com.dalberix.fengzhuanwang.mobile.modle.invite.HomeViewModelTest.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import com.dalberix.fengzhuanwang.mobile.*;
import com.dalberix.fengzhuanwang.mobile.modle.activity.InviteActivity;
import org.junit.Test;

public class RankingViewModelTest extends AppTest {
    @Test
    public void tabsRankUsersByIncomeAndApprenticesWithPaging() throws Exception {
        var a = register(newPhone(), "");
        for (int i = 0; i < 8; i++) register(newPhone(), "" + a.id);
        var b = register(newPhone(), "");
        register(newPhone(), "" + b.id);
        register(newPhone(), "" + b.id);
        // The 13th phone of this test: a is 1, a's apprentices are 2–9, b is 10 and b's
        // apprentices are 11–12. So the nickname is "u" + "13800000013".substring(7) = u0013.
        var me = login();
        // One sign-in through the server gives me its 0.1 income.
        call("sign/submit", "uid", "" + me.id, "token", me.token);
        var act = start(InviteActivity.class);
        act.findViewById(R.id.tv_second_tab).performClick();
        waitFor(() -> act.findViewById(R.id.view_pager) != null);
        assertEquals("必转|热门排行|", texts(act.findViewById(R.id.tab_layout)));
        var pages = (FragmentPagerAdapter) ((ViewPager) act.findViewById(R.id.view_pager)).getAdapter();
        var money = pages.getItem(0);
        var count = pages.getItem(1);
        // Waits until both pages hold 11 rows and the header shows the income.
        waitFor(() -> count.getView() != null && list(money).getAdapter().getItemCount() == 11
                && list(count).getAdapter().getItemCount() == 11 && text(money.getView(), R.id.tv_income).equals("0.1元"));
        var h = money.getView();
        assertEquals("ID" + me.id + "：u0013|手机号码：13800000013", text(h, R.id.tv_nick_name) + "|" + text(h, R.id.tv_phone));
        var m = list(money);
        var c = list(count);
        // a (u0001) earned 8 from 8 invites and b (u0010) earned 2; in the count list u0002, an
        // apprentice of a with none of its own, is third.
        assertEquals("1. u0001  8元2. u0010  2元3. u0013  0.1元", row(m, 0) + row(m, 1) + row(m, 2));
        assertEquals("1. u0001  8人2. u0010  2人3. u0002  0人", row(c, 0) + row(c, 1) + row(c, 2));
        serverUp(false);
        // With the server down, binding position 10 fails the next-page request into the error
        // text; once it is back up, the retry brings 14 rows.
        row(c, 10);
        waitFor(() -> text(count.getView(), R.id.tv_error).startsWith("网络错误"));
        serverUp(true);
        row(c, 10);
        waitFor(() -> c.getAdapter().getItemCount() == 14);
        // Row 12 is the user logged in here, with no apprentices.
        assertEquals("13. u0013  0人", row(c, 12));
    }
}
