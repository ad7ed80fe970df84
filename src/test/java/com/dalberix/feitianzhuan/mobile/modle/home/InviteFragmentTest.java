/*
 * Tests the invite tab's four buttons. Logged out, each button opens the login screen. Logged in,
 * both share buttons send text that ends in the user's invite url. The code button shows a dialog
 * with the matching QR image, and its commit view opens the code screen. The disciples button
 * opens the list.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.activity.*;
import com.dalberix.feitianzhuan.mobile.utils.QrCodeUtils;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

public class InviteFragmentTest extends AppTest {
    /**
     * The first two entries are the share buttons; the second loop below relies on this order.
     */
    static int[] BUTTONS = {R.id.btn_share, R.id.btn_share_plain, R.id.btn_code, R.id.btn_disciples};

    @Test
    public void sharesShowsCodeOpensListsOrLogin() throws Exception {
        var a = start(MainActivity.class);
        for (int id : BUTTONS) {
            a.findViewById(id).performClick();
            assertEquals(LoginActivity.class, nextStarted());
        }
        // login returns the user whose id becomes the masterId in the invite url.
        String url = "apprentice.html?masterId=" + login().id;
        for (int i = 0; i < 2; i++) {
            a.findViewById(BUTTONS[i]).performClick();
            // The chooser intent carries the real send intent as its EXTRA_INTENT.
            Intent send = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
        }
        a.findViewById(R.id.btn_code).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        var d = ShadowDialog.getLatestDialog();
        // Compares pixels with a QR code built the same way from the full invite url, so the
        // screen must add exactly that prefix.
        assertTrue(((BitmapDrawable) ((ImageView) d.findViewById(R.id.iv_code)).getDrawable()).getBitmap()
                .sameAs(QrCodeUtils.createQrCode("http://invite.example/index2/" + url, null)));
        // Tapping the dialog's commit view must open the code screen.
        d.findViewById(R.id.tv_commit).performClick();
        assertEquals(codeActivity.class, nextStarted());
        a.findViewById(R.id.btn_disciples).performClick();
        assertEquals(DiscipleAListctivity.class, nextStarted());
    }
}
