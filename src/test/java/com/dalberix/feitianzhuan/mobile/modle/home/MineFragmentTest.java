/*
 * Drives the main screen's third tab under Robolectric, first logged out and then logged in, and
 * checks which activity each button starts. mine() builds a fresh MainActivity, selects the tab
 * and waits until the nickname view exists. open() clicks a view and reads the next intent the
 * application recorded. Users registered on AppTest's server supply the figures the tab shows.
 * LoginEvent posts on the EventBus switch the nickname text in an already built view.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.dalberix.feitianzhuan.mobile.modle.activity.*;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

public class MineFragmentTest extends AppTest {
    /**
     * Button ids in the same order as the activity classes checked later; the first five pair with
     * those classes, and the sixth, btn_reward, opens a dialog when logged in.
     */
    static int[] PAGES = {R.id.btn_withdrawal, R.id.btn_income_details, R.id.btn_settings, R.id.btn_sign_in, R.id.iv_avatar, R.id.btn_reward};

    static View mine() {
        var a = start(MainActivity.class);
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The tab's content is filled after the select, so the looper runs until the nickname view
        // is inflated.
        waitFor(() -> a.findViewById(R.id.tv_nickname) != null);
        return a.findViewById(android.R.id.content);
    }

    static Intent open(View v, int id) {
        v.findViewById(id).performClick();
        // Null when the click started no activity, which would make the callers' getComponent or
        // getStringExtra throw.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsUserIncomePagesOrLogin() throws Exception {
        var v = mine();
        assertNotNull(((android.widget.ImageView) v.findViewById(R.id.iv_avatar)).getDrawable());
        for (int id : PAGES) {
            // Logged out, every button in PAGES leads to the login screen instead of its own page.
            assertTrue(open(v, id).getComponent().getClassName().endsWith(".LoginActivity"));
        }
        var u = login();
        // Registers a second user with u as master, so the server has an invite-reward entry for u
        // dated today.
        register(newPhone(), "" + u.id);
        String name = u.nickName + "(ID：" + u.id + ")", out = "未登录，请先登录";
        // The view was built before login() and no event has been posted yet, so it still shows
        // the logged-out text.
        assertEquals(out, text(v, R.id.tv_nickname));
        EventBus.getDefault().post(new LoginEvent(true));
        assertEquals(name, text(v, R.id.tv_nickname));
        EventBus.getDefault().post(new LoginEvent(false));
        assertEquals(out, text(v, R.id.tv_nickname));
        // A new MainActivity built after login, so it loads the user's figures from the server.
        var w = mine();
        // texts() joins every TextView with '|', so this waits until the rows from the server are
        // shown and the contact_us handler is set.
        waitFor(() -> texts(w).contains("|+100.0|") && w.findViewById(R.id.contact_us).hasOnClickListeners());
        String all = texts(w);
        assertTrue(all.contains(name + "|余额(元)|1|奖励(元)|1|") && all.contains("|邀请好友奖励|" + java.time.LocalDate.now()));
        assertTrue(all.contains("|+1.0|完成新手操作奖励100元|"));
        assertTrue(open(w, R.id.contact_us).getStringExtra("url").endsWith("/contact"));
        assertTrue(open(w, R.id.newbie_guide).getStringExtra("url").endsWith("/income"));
        Class<?>[] pages = {WithdrawalActivity.class, IncomeDetailsActivity.class, SettingActivity.class, SignInActivity.class, UserInfoActivity.class};
        // Only the first five ids; PAGES[5] is btn_reward, which is handled below through its
        // dialog.
        for (int i = 0; i < 5; i++) {
            w.findViewById(PAGES[i]).performClick();
            assertEquals(pages[i], nextStarted());
        }
        w.findViewById(R.id.btn_reward).performClick();
        var d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_commit).performClick();
        assertFalse(d.isShowing());
        // Saves the user with an empty token; starting SignInActivity must then bring the existing
        // tab back to the logged-out text.
        u.token = "";
        com.dalberix.feitianzhuan.mobile.utils.UserManager.saveUser(u);
        start(SignInActivity.class);
        waitFor(() -> text(w, R.id.tv_nickname).equals(out));
    }
}
