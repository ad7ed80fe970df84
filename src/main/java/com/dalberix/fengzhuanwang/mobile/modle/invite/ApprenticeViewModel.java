/*
 * Backs a screen of invite statistics. On setup it binds itself to the layout, styles the title
 * bar and posts the current user's id and token to the apprentice-info endpoint. The four returned
 * figures (apprentice count, grand-apprentice count, today's income and total income) are written
 * into text views as strings. A failed request shows its message, and error code 800 also signs
 * the user out locally and closes the screen. openApprentices opens the apprentice list.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.ApprenticeInfo;
import com.dalberix.fengzhuanwang.mobile.bean.BaseResponse;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.ActivityMyInviteBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.activity.ApprenticeListActivity;
import com.dalberix.fengzhuanwang.mobile.utils.AppUtils;
import com.dalberix.fengzhuanwang.mobile.utils.SpUtils;
import com.dalberix.fengzhuanwang.mobile.utils.StatusBarUtils;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;

public class ApprenticeViewModel extends BaseViewModle<ActivityMyInviteBinding> {
    @Override
    public void initView() {
        db.setViewModel(this);
        StatusBarUtils.setTitleBar(db.titleBar, act);
        // Loading starts here, so the figures are requested each time the view is set up and
        // nothing refreshes them afterwards.
        loadApprenticeInfo();
    }

    private void loadApprenticeInfo() {
        // The same user id goes out as both id and uid, along with the token. The trailing {}
        // after CallBackProxy makes an anonymous subclass, so the generic
        // BaseResponse<ApprenticeInfo> type stays in the class signature where reflection can read
        // it.
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/selectApprenticeInfo")
                .params("id", String.valueOf(AppUtils.getUser().id)).params("uid", String.valueOf(AppUtils.getUser().id))
                .params("token", String.valueOf(AppUtils.getUser().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResponse<ApprenticeInfo>, ApprenticeInfo>(new com.zhouyou.http.callback.SimpleCallBack<ApprenticeInfo>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Code 800 triggers a local sign-out: the login flag goes false, an empty
                        // UserInfo replaces the stored user, LoginEvent(false) is broadcast to
                        // subscribers and the screen finishes.
                        if (e.getCode() == 800) {
                            SpUtils.setLogin(false);
                            AppUtils.saveUser(new UserInfo());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(false));
                            act.finish();
                        }
                    }

                    @Override
                    public void onSuccess(ApprenticeInfo info) {
                        db.apprenticeCountText.setText(String.valueOf(info.apprenticeCount));
                        db.grandApprenticeCountText.setText(String.valueOf(info.grandApprenticeCount));
                        db.todayIncomeText.setText(String.valueOf(info.todayIncome));
                        db.totalIncomeText.setText(String.valueOf(info.totalIncome));
                    }
                }) {});
    }

    @Override
    public void release() {

    }

    public void openApprentices() {
        startActivity(ApprenticeListActivity.class);
    }
}
