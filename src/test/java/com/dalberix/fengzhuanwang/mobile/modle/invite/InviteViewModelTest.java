/*
 * Tests InviteActivity logged in and logged out. On its first start the activity shows a share
 * dialog, and click() reaches ids in that dialog or in the window. Logged in, each share button
 * starts a chooser carrying the invite link with the user's id. The code dialog shows a QR bitmap
 * of a similar link, and the tab buttons swap the fragment in R.id.container. Logged out, each
 * action leads to LoginActivity2 instead.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import com.dalberix.fengzhuanwang.mobile.*;
import com.dalberix.fengzhuanwang.mobile.modle.activity.*;
import com.dalberix.fengzhuanwang.mobile.modle.fragment.*;
import com.dalberix.fengzhuanwang.mobile.utils.QrCodeUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class InviteViewModelTest extends AppTest {
    private View v;
    private Dialog share;

    /**
     * Looks in the dialog first, so an id present in both places is clicked in the dialog.
     */
    private void click(int id) {
        (share.findViewById(id) != null ? share.findViewById(id) : v.findViewById(id)).performClick();
    }

    @Test
    public void loggedInSharesInviteShowsCodeAndSwitchesTabs() throws Exception {
        long id = login().id;
        var a = start(InviteActivity.class);
        v = a.getWindow().getDecorView();
        share = ShadowDialog.getLatestDialog();
        for (int b : new int[]{R.id.tv_friend, R.id.tv_group, R.id.tv_share_logo, R.id.tv_share_plain}) {
            click(b);
            // Each share goes through a chooser whose EXTRA_INTENT holds the send intent with the
            // subject and the text.
            Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("恭喜你：收到9.88元新人红包！点击领取>>是真现金，可秒提现，即将过期！\nhttp://www.app-share.example/index2/"
                    + "apprentice.html?masterId=" + id, s.getStringExtra(Intent.EXTRA_SUBJECT) + s.getStringExtra(Intent.EXTRA_TEXT));
        }
        click(R.id.tv_code);
        assertEquals(MyInviteActivity.class, nextStarted());

        click(R.id.tv_invite_code);
        // The code dialog is a new dialog, so this waits until the latest dialog is no longer the
        // share dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != share);
        var code = ShadowDialog.getLatestDialog();
        // Compared pixel for pixel with a QR code built from the expected link.
        assertTrue(((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap()
                .sameAs(QrCodeUtils.createQrCode("http://invite.example/index2/apprentice.html?masterId=" + id, null)));
        code.findViewById(R.id.tv_commit).performClick();
        assertEquals(MyInviteActivity.class, nextStarted());

        // The tab fragments live in the child manager of the activity's first fragment.
        var fm = a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        click(R.id.tv_second_tab);
        waitFor(() -> fm.findFragmentById(R.id.container) instanceof RankingFragment);
        click(R.id.tv_first_tab);
        waitFor(() -> fm.findFragmentById(R.id.container) instanceof ApprenticeFragment);
    }

    @Test
    public void shareDialogOpensOnFirstRunOnlyAndLoggedOutAsksToLogIn() throws Exception {
        v = start(InviteActivity.class).getWindow().getDecorView();
        share = ShadowDialog.getLatestDialog();
        // Logged out, each of these starts LoginActivity2 instead of its action.
        for (int id : new int[]{R.id.tv_friend, R.id.tv_code, R.id.tv_second_tab, R.id.tv_share_logo, R.id.tv_invite_code}) {
            click(id);
            assertEquals(LoginActivity2.class, nextStarted());
        }
        // The share icon closes the dialog.
        click(R.id.iv_share_tubiao);
        assertFalse(share.isShowing());

        v = start(InviteActivity.class).getWindow().getDecorView();
        // On the second start no new dialog is shown, so the latest dialog is still the one from
        // the first run.
        assertSame(share, ShadowDialog.getLatestDialog());
        click(R.id.tv_share);
        // When the dialog is opened with tv_share, it hides its share icon.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_tubiao).getVisibility());
    }
}
