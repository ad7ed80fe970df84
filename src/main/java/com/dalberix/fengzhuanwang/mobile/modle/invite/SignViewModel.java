/*
 * Shows sign-in totals and a seven-day reward table, and submits a daily sign-in. init binds this
 * instance into the layout, sets up the title bar and calls loadSignInfo, which writes the
 * returned totals and day rewards into text views. signIn posts the submit request and, on
 * success, shows a toast and calls loadSignInfo again so the screen reflects the new totals. Both
 * requests send the cached user's id as userId and uid plus its token, and both handle error code
 * 800 by clearing the account and finishing the activity.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;
import com.dalberix.fengzhuanwang.mobile.bean.SignInfo;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.SignViewBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;
import com.dalberix.fengzhuanwang.mobile.utils.TitleBarUtil;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

public class SignViewModel extends BaseViewModle<SignViewBinding> {

    private boolean                initialized = false;

    public void init() {
        // Passes this instance to the layout's data-binding variable, so binding expressions can
        // reach public members such as signIn.
        binding.setViewModel(this);
        TitleBarUtil.setupTitleBar(binding.titleBar, act);
        loadSignInfo();
    }

    private void loadSignInfo() {
        EasyHttp.post("https://203.0.113.1:8080/wzhuanApp/sign/info")
                .params("userId",String.valueOf(UserManager.getUser().id))
                .params("uid",String.valueOf(UserManager.getUser().id))
                .params("token",String.valueOf(UserManager.getUser().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<SignInfo>, SignInfo>(new com.zhouyou.http.callback.SimpleCallBack<SignInfo>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Code 800: clear the stored account and close the screen
                        if (e.getCode() == 800) {
                            AccountStore.setLoggedIn(false);
                            UserManager.setUser(new UserInfo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            act.finish();
                        }
                    }

                    @Override
                    public void onSuccess(SignInfo info) {
                        // BigDecimal values are concatenated through toString, so the server's
                        // scale is kept; for example, 1.50 prints as 1.50元.
                        binding.tvTotalAmount.setText(info.totalAmount +"元");
                        binding.tvSignDays.setText(String.valueOf(info.signDays)+"天");
                        binding.tvTodayAmount.setText(info.todayAmount+"元");

                        // Reward for day n is the base reward plus (n - 1) daily increases
                        binding.tvDay1.setText(info.baseReward+"元");
                        // baseReward and dailyIncrease must be non-null, because add and multiply
                        // are called on them. Example: a base of 0.50 and an increase of 0.10 give
                        // day 3 as 0.50 + 0.10 × 2 = 0.70 and day 7 as 0.50 + 0.10 × 6 = 1.10.
                        binding.tvDay2.setText(info.baseReward.add(info.dailyIncrease)+"元");
                        binding.tvDay3.setText(info.baseReward.add(info.dailyIncrease.multiply(BigDecimal.valueOf(2)))+"元");
                        binding.tvDay4.setText(info.baseReward.add(info.dailyIncrease.multiply(BigDecimal.valueOf(3)))+"元");
                        binding.tvDay5.setText(info.baseReward.add(info.dailyIncrease.multiply(BigDecimal.valueOf(4)))+"元");
                        binding.tvDay6.setText(info.baseReward.add(info.dailyIncrease.multiply(BigDecimal.valueOf(5)))+"元");
                        binding.tvDay7.setText(info.baseReward.add(info.dailyIncrease.multiply(BigDecimal.valueOf(6)))+"元");

                    }
                }) {
                });
    }

    public void signIn() {
        EasyHttp.post("https://203.0.113.1:8080/wzhuanApp/sign/submit")
                .params("userId",String.valueOf(UserManager.getUser().id))
                .params("uid",String.valueOf(UserManager.getUser().id))
                .params("token",String.valueOf(UserManager.getUser().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<SignInfo>, SignInfo>(new com.zhouyou.http.callback.SimpleCallBack<SignInfo>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Same 800 handling as in loadSignInfo, so a sign-in rejected with that
                        // code also signs the user out.
                        if (e.getCode() == 800) {
                            AccountStore.setLoggedIn(false);
                            UserManager.setUser(new UserInfo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            act.finish();
                        }
                    }

                    @Override
                    public void onSuccess(SignInfo info) {
                        ToastUtils.show("签到成功!");
                        // Reloads instead of reading the returned info, so every displayed value
                        // comes from the info endpoint.
                        loadSignInfo();
                    }
                }) {
                });
    }

    public void onDestroy() {

    }
}
