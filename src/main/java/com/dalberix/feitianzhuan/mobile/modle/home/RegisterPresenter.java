/*
 * Serves both sign-up and password reset on one form; type, read from the launching intent, picks
 * the mode. sendCode validates the phone, requests an SMS code, and on success starts a countdown
 * that disables the send button. submit validates phone, code and password in that order, then
 * posts to register or to resetPassword depending on type. Both successful paths store the
 * returned user, mark the app logged in, post LoginEvent(true) and close. Registration also saves
 * the step and sets the new-user flag. onDestroy unsubscribes the countdown.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.text.TextUtils;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.databinding.RegisterBinding;
import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.bean.BaseResult;
import com.dalberix.feitianzhuan.mobile.bean.PhonePojo;
import com.dalberix.feitianzhuan.mobile.bean.UserInfoPojo;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.dalberix.feitianzhuan.mobile.utils.PasswordHelper;
import com.dalberix.feitianzhuan.mobile.utils.SpUtils;
import com.dalberix.feitianzhuan.mobile.utils.Countdown;
import com.dalberix.feitianzhuan.mobile.utils.ToastUtils;
import com.dalberix.feitianzhuan.mobile.utils.ViewInjector;
import com.dalberix.feitianzhuan.mobile.utils.UserManager;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends BaseFragment<RegisterBinding>{
    /**
     * Holds the running countdown so onDestroy can unsubscribe it. It stays null until the first
     * code request succeeds, which is why onDestroy checks for null.
     */
    private rx.Subscription countdown;
    // 0 = register, any other value = reset password
    public int type;
    @Override public void onCreate() {
        binding.setPresenter(this);
        ViewInjector.inject(binding.titleBar,activity);
        // A missing "TYPE" extra defaults to 0, so a plain launch opens in register mode.
        type = activity.getIntent().getIntExtra("TYPE", 0);
    }

    public void sendCode(){
       String phone =binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
        } else if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.show("手机号码格式有误");
        } else {
            com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/sendPhoneCode")
                    .params("phone",phone)
                    .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<PhonePojo>, PhonePojo>(new SimpleCallBack<PhonePojo>() {
                        @Override public void onError(ApiException e) {
                            ToastUtils.show(e.getMessage());
                        }
                        @Override public void onSuccess(final PhonePojo pojo) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button enabled for another try.
                            startCountdown();

                        }
                    }) {});
        }
    }

    private void startCountdown() {
        countdown = Countdown.start(60)
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override public void call() {}
                })
                .subscribe(new rx.Subscriber<Integer>() {

            @Override public void onCompleted() {
                binding.tvSendCode.setText("再次发送");
                binding.tvSendCode.setBackgroundResource(R.drawable.shape_red22_radius20dp);
                binding.tvSendCode.setTextColor(UserManager.getColor(R.color.red23));
                binding.tvSendCode.setEnabled(true);
            }

            @Override public void onError(Throwable e) {
                binding.tvSendCode.setText("再次发送");
                binding.tvSendCode.setTextColor(UserManager.getColor(R.color.red23));
                binding.tvSendCode.setBackgroundResource(R.drawable.shape_red22_radius20dp);
                binding.tvSendCode.setEnabled(true);
            }

            @Override public void onNext(Integer integer) {
                // Each emitted value becomes the label, for example 42 shows 重试(42), with grey
                // text, a dark background and the button disabled. Completion or an error restores
                // the red 再次发送 state and enables the button again.
                binding.tvSendCode.setText("重试(" + integer + ")");
                binding.tvSendCode.setTextColor(UserManager.getColor(R.color.gray_999));
                binding.tvSendCode.setBackgroundResource(R.drawable.shape_black22_radius20dp);
                binding.tvSendCode.setEnabled(false);
            }
        });
    }


    @Override public void onDestroy() {
        if (countdown != null) countdown.unsubscribe();
    }

    public void submit() {
         String phone=binding.etPhone.getText().toString().trim();
         String password = binding.etPassword.getText().toString().trim();
         String code = binding.etCode.getText().toString().trim();
         // The password is trimmed before encoding, so leading or trailing spaces never reach the
         // server. It is encoded before the checks run, but pwEncode is sent only once every check
         // has passed.
         String pwEncode = PasswordHelper.encode(password);
         // Checks run phone, then code, then password, so only the first failing field is
         // reported.
         if(TextUtils.isEmpty(phone)){
             ToastUtils.show("请输入手机号码");
         }else if(!phone.startsWith("1") || phone.length() != 11){
             ToastUtils.show("手机号码格式有误");
         }else if(TextUtils.isEmpty(code)){
             ToastUtils.show("请输入验证码");
         }
         else if(TextUtils.isEmpty(password)){
             ToastUtils.show("请输入密码");
         }
         else {
             if(type==0){
                 com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/register")
                         .params("phone",phone)
                         .params("password",pwEncode)
                         .params("code",code)
                         .params("masterId", SpUtils.getMasterId())
                         .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                             @Override public void onError(ApiException e) {
                                 ToastUtils.show(e.getMessage());
                             }

                             @Override public void onSuccess(final UserInfoPojo pojo) {
                                 ToastUtils.show("注册成功");
                                 // Registration saves the server's step before setting the login
                                 // flag and the user. setNewUser(true) comes after finish(), which
                                 // only schedules the close, so it still runs.
                                 SpUtils.setStep(pojo.step);
                                 SpUtils.setLoggedIn(true);
                                 UserManager.saveUser(pojo);
                                 EventBus.getDefault().post(new LoginEvent(true));
                                 activity.finish();
                                 SpUtils.setNewUser(true);
                             }
                         }) {});

             }else{
                 com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/resetPassword")
                         .params("phone",phone)
                         .params("password",pwEncode)
                         .params("code",code)
                         .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                             @Override public void onError(ApiException e) {
                                 ToastUtils.show(e.getMessage());
                             }

                             @Override public void onSuccess(final UserInfoPojo pojo) {
                                 ToastUtils.show("修改成功");
                                 // A reset logs the user straight in with the returned user.
                                 // Unlike registration, it leaves the step and the new-user flag
                                 // untouched.
                                 SpUtils.setLoggedIn(true);
                                 UserManager.saveUser(pojo);
                                 EventBus.getDefault().post(new LoginEvent(true));
                                 activity.finish();
                             }
                         }) {});

             }

         }

    }
}
