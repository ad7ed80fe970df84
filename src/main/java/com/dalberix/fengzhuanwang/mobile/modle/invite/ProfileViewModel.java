/*
 * Fills a profile screen from a user-info request and, when no WeChat account is bound, lets the
 * user open a QR-code dialog and save the image. init sets up the title bar and starts
 * loadUserInfo. Its success callback writes each returned field into the bound rows and, for an
 * unbound account, attaches a click listener to the WeChat row. That listener shows a lazily
 * created dialog, draws the QR from the cached user's auth URL, and wires the dialog's commit text
 * to saveQrImage, which asks for storage permission before saving and sharing. A failure with code
 * 800 signs the user out and finishes the activity.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.config.AppConstants;
import com.dalberix.fengzhuanwang.mobile.databinding.ProfileViewBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;
import com.dalberix.fengzhuanwang.mobile.utils.DialogUtils;
import com.dalberix.fengzhuanwang.mobile.utils.QrCodeUtils;
import com.dalberix.fengzhuanwang.mobile.utils.ShareUtils;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;
import com.dalberix.fengzhuanwang.mobile.utils.TitleBarUtil;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;
import com.dalberix.fengzhuanwang.mobile.utils.ViewSaveUtils;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class ProfileViewModel extends BaseViewModle<ProfileViewBinding> {

    /**
     * Created on the first click of the WeChat row and reused after that, so every later click
     * shows the same dialog instance.
     */
    private Dialog dialog;
    /**
     * Path handed to the share call after a successful save; built from the same base name that is
     * passed to ViewSaveUtils.saveImage.
     */
    private String qrImagePath = AppConstants.IMAGE_DIR + "wxsq.png";

    public void init() {
        TitleBarUtil.setupTitleBar(binding.titleBar, act);
        loadUserInfo();
    }

    /**
     * Emits one item so that, through observeOn, the permission request runs on the main thread.
     * Saving happens only inside permissionGranted. A successful save shows a toast and shares the
     * file at qrImagePath, while a failed save shows a retry toast and shares nothing.
     */
    private void saveQrImage(ImageView qrCode) {
        Observable.just(new Object()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                PermissionsUtil.requestPermission(act, new PermissionListener() {
                    @Override
                    public void permissionGranted(@android.support.annotation.NonNull String[] permissions) {
                        if (ViewSaveUtils.saveImage(qrCode, "wxsq")) {
                            ToastUtils.show("保存成功!\n保存路径为：手机相册目录下");
                            ShareUtils.share(act, qrImagePath);
                        } else {
                            ToastUtils.show("保存失败，请稍后再试。");
                        }
                    }

                    @Override
                    public void permissionDenied(@android.support.annotation.NonNull String[] permissions) {

                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });

    }

    public void onPause() {

    }

    private void loadUserInfo() {
        // Sends the cached user's id twice, as userId and as uid, together with its token;
        // CallBackProxy unwraps the HttpResponse so the callbacks receive the UserInfo directly.
        EasyHttp.post("https://203.0.113.1:8080/wzhuanApp/user/getUserInfor")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<UserInfo>, UserInfo>(new com.zhouyou.http.callback.SimpleCallBack<UserInfo>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Code 800: clear the stored account and close the screen
                        if (e.getCode() == 800) {
                            // The login flag and a blank UserInfo are stored before the logout
                            // event is posted, so the cleared state is already in place when the
                            // event goes out; the activity is closed last.
                            AccountStore.setLoggedIn(false);
                            UserManager.setUser(new UserInfo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            act.finish();
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo info) {
                        if (!TextUtils.isEmpty(info.openid))
                            binding.itemWechat.setSubtitle("已绑定");
                        if (!TextUtils.isEmpty(info.phone))
                            binding.itemPhone.setSubtitle(info.phone);
                        if (!TextUtils.isEmpty(info.address))
                            binding.itemAddress.setSubtitle(info.address);
                        // Any sex value other than 1, including an unset 0, shows the second
                        // label.
                        if (info.sex ==1)
                            binding.itemSex.setSubtitle("男");
                        else
                            binding.itemSex.setSubtitle("女");
                        if (!TextUtils.isEmpty(info.avatarUrl))
                            binding.itemAvatar.setLogo(info.avatarUrl);
                        // An id of 0 leaves the row's existing subtitle untouched, whereas a
                        // masterid of 0 overwrites it with a single space.
                        if (info.id != 0)
                            binding.itemUserId.setSubtitle(String.valueOf(info.id));
                        if (info.masterid != 0)
                            binding.itemMasterId.setSubtitle(String.valueOf(info.masterid));
                        else
                            binding.itemMasterId.setSubtitle(" ");

                        // This second openid check chooses between the bound label and the QR
                        // flow; the click listener is attached only when openid is empty.
                        if (!TextUtils.isEmpty(info.openid))
                            binding.itemWechat.setSubtitle("已绑定");
                        else {
                            binding.itemWechat.setSubtitle("未绑定");
                            // Not bound yet: show a dialog with the authorization QR code
                            binding.itemWechat.setButtonListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog == null)
                                        dialog = DialogUtils.createDialog(R.layout.dialog_wx, act);
                                    dialog.show();
                                    ImageView qrCode = dialog.findViewById(R.id.iv_code);
                                    TextView commitView = dialog.findViewById(R.id.tv_commit);
                                    // The QR bitmap is regenerated on each click from
                                    // UserManager's cached wxAuthUrl rather than from the info
                                    // just fetched, with null as the second createQrCode argument.
                                    qrCode.setImageBitmap(QrCodeUtils.createQrCode(UserManager.getUser().wxAuthUrl, null));
                                    // The commit listener is replaced each time the dialog opens,
                                    // so it always saves the ImageView looked up for that showing.
                                    commitView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            saveQrImage(qrCode);
                                        }
                                    });
                                }
                            });
                        }
                    }
                }) {
                });
    }

}
