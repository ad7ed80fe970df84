/*
 * Drives one form that either registers a new account or resets a password, chosen by the TYPE
 * intent extra read in initView. A value of 0, which is also the default when the extra is absent,
 * means register; any other value means reset. sendSmsCode validates the phone number, asks the
 * server for a code and, on success, starts a countdown that locks the send button, and release
 * cancels that countdown. submit validates every field, encrypts the password and posts to the
 * register or reset endpoint. Either success stores the returned user, marks the app logged in,
 * posts LoginEvent(true) and closes the screen.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.text.TextUtils;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.BaseResponse;
import com.dalberix.fengzhuanwang.mobile.bean.Notice;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.RegisterBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.utils.AppUtils;
import com.dalberix.fengzhuanwang.mobile.utils.EncryptUtils;
import com.dalberix.fengzhuanwang.mobile.utils.RxUtils;
import com.dalberix.fengzhuanwang.mobile.utils.SpUtils;
import com.dalberix.fengzhuanwang.mobile.utils.StatusBarUtils;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;

public class RegisterViewModel extends BaseViewModle<RegisterBinding> {


    /**
     * Held so that release can cancel a running countdown; it is replaced each time a new
     * countdown starts.
     */
    private rx.Subscription countdownSubscription;
    /**
     * Form mode: 0 registers and any other value resets the password.
     */
    public int type;

    @Override
    public void initView() {
        db.setViewModel(this);
        StatusBarUtils.setTitleBar(db.titleBar, act);
        type = act.getIntent().getIntExtra("TYPE", 0);
    }

    @Override
    public void release() {
        // Unsubscribing stops further button updates once the view is released. The null check
        // covers the case where no code was ever sent.
        if (countdownSubscription != null) countdownSubscription.unsubscribe();
    }

    //发送验证码
    public void sendSmsCode() {
        String phone = db.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
            return;
        } else if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.show("手机号码格式有误");
            return;
        }
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/sendPhoneCode")
                .params("phone", phone)
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResponse<Notice>, Notice>(new com.zhouyou.http.callback.SimpleCallBack<Notice>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Notice response) {
                        // The countdown starts only after the server accepts the send request, so
                        // a failed send leaves the button enabled for an immediate retry.
                        startCountdown();
                    }
                }) {});
    }

    private void startCountdown() {
        // Each value emitted by RxUtils.countdown(60) is shown as 重试(n) on a disabled grey button.
        // When the sequence completes or fails, the button returns to its enabled 再次发送 state with
        // the red background and text colour. Keeping the button disabled in between prevents
        // another send while a countdown is running.
        countdownSubscription = RxUtils.countdown(60)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new rx.Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer countDown) {
                        showCountdown(countDown);
                    }

                    @Override
                    public void onCompleted() {
                        db.sendCodeButton.setText("再次发送");
                        db.sendCodeButton.setBackgroundResource(R.drawable.shape_red22_radius20dp);
                        db.sendCodeButton.setTextColor(AppUtils.getColor(R.color.red23));
                        db.sendCodeButton.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        db.sendCodeButton.setText("再次发送");
                        db.sendCodeButton.setTextColor(AppUtils.getColor(R.color.red23));
                        db.sendCodeButton.setBackgroundResource(R.drawable.shape_red22_radius20dp);
                        db.sendCodeButton.setEnabled(true);
                    }

                    // Called from onNext on every tick, so the disabled styling is reapplied with
                    // each value rather than set only once.
                    public void showCountdown(Integer countDown) {
                        db.sendCodeButton.setText("重试(" + countDown + ")");
                        db.sendCodeButton.setTextColor(AppUtils.getColor(R.color.gray_999));
                        db.sendCodeButton.setBackgroundResource(R.drawable.shape_black22_radius20dp);
                        db.sendCodeButton.setEnabled(false);
                    }
                });
    }

    public void submit() {
        String phone = db.phoneEdit.getText().toString().trim();
        String password = db.passwordEdit.getText().toString().trim();
        String code = db.codeEdit.getText().toString().trim();
        String name = db.nicknameEdit.getText().toString().trim();
        // The password is encrypted before validation, and the encrypted value, not the typed
        // text, is what both requests send.
        String encryptPassword = EncryptUtils.encrypt(password);
        // The checks run in this order and stop at the first failure. They apply in both modes, so
        // a reset still needs a nickname even though the reset request doesn't send one.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
            return;
        } else if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.show("手机号码格式有误");
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入昵称");
            return;
        }
        // Registration sends phone, encrypted password, code and nickname; the reset branch sends
        // the same fields without the nickname.
        if (type == 0) {
            //注册
            com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/register")
                    .params("phone", phone).params("password", encryptPassword).params("code", code).params("nickName", name)
                    .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResponse<UserInfo>, UserInfo>(new com.zhouyou.http.callback.SimpleCallBack<UserInfo>() {
                        @Override
                        public void onError(com.zhouyou.http.exception.ApiException e) {
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onSuccess(UserInfo user) {
                            ToastUtils.show("注册成功");
                            SpUtils.setLogin(true);
                            AppUtils.saveUser(user);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(true));
                            act.finish();
                        }
                    }) {});
        } else {
            //修改密码
            com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/resetPassword")
                    .params("phone", phone).params("password", encryptPassword).params("code", code)
                    .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResponse<UserInfo>, UserInfo>(new com.zhouyou.http.callback.SimpleCallBack<UserInfo>() {
                        @Override
                        public void onError(com.zhouyou.http.exception.ApiException e) {
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onSuccess(UserInfo user) {
                            ToastUtils.show("修改成功");
                            // A successful reset is handled like a login: the returned user
                            // replaces the stored one and LoginEvent(true) is broadcast before the
                            // screen closes.
                            SpUtils.setLogin(true);
                            AppUtils.saveUser(user);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(true));
                            act.finish();
                        }
                    }) {});
        }
    }
}
