/*
 * Checks UnbindActivity for a logged-in user who has a master. It checks the full info list, then
 * the item_wechat dialog showing a QR code of wxAuthUrl. The dialog's commit button saves the
 * image as wxsq.png under AppConstants.IMAGE_DIR and starts a share chooser for that file.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.config.AppConstants;
import com.dalberix.fengzhuanwang.mobile.modle.activity.UnbindActivity;
import com.dalberix.fengzhuanwang.mobile.utils.*;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProfileViewModelTest extends AppTest {
    @Test
    public void showsUserAndSharesTheSavedWechatCode() throws Exception {
        UserInfo m = register(newPhone(), "");
        UserInfo u = register(newPhone(), "" + m.id);
        SpUtils.setLogin(true);
        AppUtils.saveUser(u);
        // Granted before the activity starts, because the save step below writes a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = start(UnbindActivity.class);
        // A whole-screen match in view order; each '||' is a row whose value view has no text.
        waitFor(() -> texts(a.findViewById(android.R.id.content))
                .equals("返回|个人信息|头像||手机号|" + u.phone + "|地址||性别|女|用户ID|" + u.id + "|师傅ID|" + m.id + "|微信|未绑定|"));
        a.findViewById(R.id.item_wechat).performClick();
        var d = ShadowDialog.getLatestDialog();
        assertTrue(((BitmapDrawable) ((ImageView) d.findViewById(R.id.iv_code)).getDrawable()).getBitmap().sameAs(QrCodeUtils.createQrCode(u.wxAuthUrl, null)));
        d.findViewById(R.id.tv_commit).performClick();
        // The toast comes after the save, so the file is checked only once it appears.
        waitForToast("保存成功!\n保存路径为：手机相册目录下");
        File f = new File(AppConstants.IMAGE_DIR + "wxsq.png");
        assertTrue(f.exists());
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the send intent, whose EXTRA_STREAM is the saved file's Uri.
        assertEquals(Uri.fromFile(f), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
