/*
 * Shows the apprentice summary screen. onCreate binds this object to the layout, sets up the title
 * bar and posts the current user's id and token to the server at once. The four figures in the
 * reply fill four text views. Error code 800 logs the user out and closes the screen, and 505
 * restarts the app at TitlesActivity. The layout calls openDiscipleList to open the full list.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.content.Intent;

import com.dalberix.feitianzhuan.mobile.databinding.ApprenticeBinding;
import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.bean.ApprenticeInfoPojo;
import com.dalberix.feitianzhuan.mobile.bean.BaseResult;
import com.dalberix.feitianzhuan.mobile.bean.UserInfoPojo;
import com.dalberix.feitianzhuan.mobile.modle.activity.DiscipleAListctivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.TitlesActivity;
import com.dalberix.feitianzhuan.mobile.utils.SpUtils;
import com.dalberix.feitianzhuan.mobile.utils.ToastUtils;
import com.dalberix.feitianzhuan.mobile.utils.ViewInjector;
import com.dalberix.feitianzhuan.mobile.utils.UserManager;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:  徒弟中心
 */
public class ApprenticePresenter extends BaseFragment<ApprenticeBinding> {
    @Override public void onCreate() {
        // setPresenter runs first so that click handlers declared in the layout can reach
        // openDiscipleList before any data arrives.
        binding.setPresenter(this);
        ViewInjector.inject(binding.titleBar, activity);
        loadApprenticeInfo();
    }

    private void loadApprenticeInfo() {
        // The same user id is sent under both "id" and "uid". The token goes through
        // String.valueOf, so a null token is sent as the text "null".
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/selectApprenticeInfo")
                .params("id", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<ApprenticeInfoPojo>, ApprenticeInfoPojo>(new SimpleCallBack<ApprenticeInfoPojo>() {
                    @Override public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // On 800 the login flag is cleared and an empty UserInfoPojo replaces the
                        // stored user, not null. LoginEvent(false) is posted after that, and then
                        // the screen closes.
                        if(e.getCode()==800){
                            SpUtils.setLoggedIn(false);
                            UserManager.saveUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            activity.finish();
                        }
                        else if(e.getCode()==505){
                            Intent intent = new Intent(activity, TitlesActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // current task, this one included, so TitlesActivity becomes the only
                            // screen left.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    @Override public void onSuccess(ApprenticeInfoPojo info) {

                        binding.tvTodayApprenticeCount.setText(String.valueOf(info.todayApprenticeCount));
                        binding.tvApprenticeCount.setText(String.valueOf(info.apprenticeCount));
                        binding.tvApprenticeCommission.setText(String.valueOf(info.apprenticeCommission));
                        binding.tvAppointmentPrice.setText(String.valueOf(info.appointmentPrice));
                    }
                }) {});
    }

    @Override public void onDestroy() {}

    public void openDiscipleList() {
        openActivity(DiscipleAListctivity.class);
    }
}
