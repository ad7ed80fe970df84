/*
 * Collects a name and an ID number for real-name verification and submits them for the logged-in
 * user. The submit button checks the name first, then the ID number. Only when both are non-empty
 * does it call submitIdentity, which reads the same fields again while building the request. The
 * reply's flag decides whether the screen stays open. Errors are handled as on the other home
 * screens: 800 logs out and closes, and 505 restarts at TitlesActivity.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.content.Intent;
import android.text.TextUtils;

import com.dalberix.feitianzhuan.mobile.databinding.IdentityBinding;
import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.bean.BaseResult;
import com.dalberix.feitianzhuan.mobile.bean.UserInfoPojo;
import com.dalberix.feitianzhuan.mobile.modle.activity.TitlesActivity;
import com.dalberix.feitianzhuan.mobile.utils.SpUtils;
import com.dalberix.feitianzhuan.mobile.utils.ToastUtils;
import com.dalberix.feitianzhuan.mobile.utils.ViewInjector;
import com.dalberix.feitianzhuan.mobile.utils.UserManager;
import com.dalberix.feitianzhuan.mobile.utils.DebouncedClickListener;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:  实名审核
 */
public class IdentityPresenter extends BaseFragment<IdentityBinding> {
    @Override public void onCreate() {
        ViewInjector.inject(binding.titleBar, activity);
        // Only onSingleClick can reach submitIdentity; onFastClick just shows a wait toast.
        binding.btnSubmit.setOnClickListener(new DebouncedClickListener() {
            @Override protected void onSingleClick() {
                // Fields are checked without trimming, so a name made only of spaces passes the
                // check and is sent as typed.
                if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                    ToastUtils.show("请输入姓名");
                } else if (TextUtils.isEmpty(binding.etIdNo.getText().toString())) {
                    ToastUtils.show("请输入身份证号码");
                } else {
                    submitIdentity();
                }
            }

            @Override protected void onFastClick() {
                ToastUtils.show("请等待...");
            }
        });
    }

    private void submitIdentity() {
        // Besides the session fields, the request carries the ID number and the name exactly as
        // they appear in the edit texts when the request is built.
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/cash/userIdentify")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("idNo", binding.etIdNo.getText().toString())
                .params("name", binding.etName.getText().toString())
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                    @Override public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Code 800 resets the login flag and the stored user, announces
                        // LoginEvent(false) and closes the screen. Other codes only show their
                        // message, except 505 below.
                        if(e.getCode()==800){
                            SpUtils.setLoggedIn(false);
                            UserManager.saveUser(new UserInfoPojo());

                            EventBus.getDefault().post(new LoginEvent(false));
                            activity.finish();
                        }
                        else if(e.getCode()==505){
                            Intent intent = new Intent(activity, TitlesActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    @Override public void onSuccess(UserInfoPojo user) {
                        // Both branches show the server's respMessage. Flag 2 keeps the form open
                        // with the entered values; any other flag closes the screen.
                        if (user.flag == 2) {
                            ToastUtils.show(user.respMessage);
                        } else {
                            ToastUtils.show(user.respMessage);
                            activity.finish();
                        }
                    }
                }) {});
    }

    @Override public void onDestroy() {}
}
