/*
 * Tests ProfileActivity logged in and logged out. Logged in as a user with both a master and an
 * apprentice, it checks the figures, the guide rows that each start an activity, the dialog texts
 * of three items, and that a logout event resets the balance. Logged out, it checks that the user
 * panel is hidden, that the items lead to LoginActivity2, and the toast shown when an activity
 * can't be resolved.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.dalberix.fengzhuanwang.mobile.*;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.activity.*;
import com.dalberix.fengzhuanwang.mobile.utils.*;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

public class MineViewModelTest extends AppTest {
    private View v;

    /**
     * Clicks the view and asserts that the next started activity is opens.
     */
    private void click(int id, Class<?> opens) throws Exception {
        v.findViewById(id).performClick();
        assertEquals(opens, nextStarted());
    }

    @Test
    public void loggedInShowsFiguresGuideAndTexts() throws Exception {
        var g = register(newPhone(), "");
        var m = register(newPhone(), "" + g.id);
        register(newPhone(), "" + m.id);
        SpUtils.setLogin(true);
        // m is the logged-in user, with g as its master and one apprentice of its own.
        AppUtils.saveUser(m);
        var a = start(ProfileActivity.class);
        v = a.getWindow().getDecorView();
        RecyclerView rv = v.findViewById(R.id.rv_guide);
        waitFor(() -> text(v, R.id.tv_balance).equals("1") && rv.getAdapter() != null
                && text(v, R.id.tv_notice).startsWith("每日签到领红包"));
        // Four texts joined: the name line, an income of 1, today's income of 1, then the master
        // id.
        assertEquals("ID：" + m.id + "11师傅ID：" + g.id, text(v, R.id.tv_user_name) + text(v, R.id.tv_income)
                + text(v, R.id.tv_today_income) + text(v, R.id.tv_master_id));

        v.findViewById(R.id.item_guide_toggle).performClick();
        assertEquals(VISIBLE, rv.getVisibility());
        var ad = rv.getAdapter();
        String rows = "";
        // Each row is bound and its action clicked in turn; the asserts below take the started
        // activities back in reverse of row order.
        for (int i = 0; i < ad.getItemCount(); i++) {
            var h = ad.createViewHolder(rv, 0);
            ad.bindViewHolder(h, i);
            rows += texts(h.itemView);
            h.itemView.findViewById(R.id.tv_action).performClick();
        }
        assertEquals("绑定微信，提现更方便|去绑定|每日签到领红包|去签到|分享文章给好友|去分享|", rows);
        assertEquals(InviteActivity.class, nextStarted());
        assertEquals(SignInActivity2.class, nextStarted());
        assertEquals(UnbindActivity.class, nextStarted());
        // One of the row actions also finishes the profile screen.
        assertTrue(a.isFinishing());
        v.findViewById(R.id.item_guide_toggle).performClick();
        assertEquals(GONE, rv.getVisibility());

        String says = "";
        // Each item opens an alert dialog, and their messages are joined for one check.
        for (int id : new int[]{R.id.item_newbie_guide, R.id.item_contact_us, R.id.item_activity}) {
            v.findViewById(id).performClick();
            says += shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
        }
        assertEquals("完成新手任务赚零花钱客服微信：wzhuan_kf邀请好友得奖励", says);
        click(R.id.item_account, AccountActivity.class);

        // A logout event alone resets the shown balance to 0.
        EventBus.getDefault().post(new LoginEvent(false));
        assertEquals("0", text(v, R.id.tv_balance));
    }

    @Test
    public void loggedOutShowsPanelAndAsksToLogIn() throws Exception {
        v = start(ProfileActivity.class).getWindow().getDecorView();
        assertEquals(GONE, v.findViewById(R.id.layout_user_info).getVisibility());
        // Waits for the two toasts shown when the screen starts logged out.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        for (int id : new int[]{R.id.item_guide_toggle, R.id.item_newbie_guide, R.id.item_withdraw}) {
            click(id, LoginActivity2.class);
        }
        // Makes starting an unresolvable activity fail, so item_qq takes its not-installed path
        // and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        v.findViewById(R.id.item_qq).performClick();
        assertTrue(ShadowToast.showedToast("未安装手Q或安装的版本不支持"));
    }
}
