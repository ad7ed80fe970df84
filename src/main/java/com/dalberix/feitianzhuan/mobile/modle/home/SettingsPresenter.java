/*
 * Builds the settings screen. onCreate fills the cache-size and version subtitles and wires row
 * buttons to clear the cache, open feedback and open the password-change screen; logout is reached
 * through the layout binding. logout posts only the user id. Success and error code 800 both reset
 * the login flag and the stored user, post LoginEvent(false) and close; 505 restarts at
 * TitlesActivity.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.content.Intent;
import android.view.View;

import com.dalberix.feitianzhuan.mobile.databinding.SettingsBinding;
import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.bean.BaseResult;
import com.dalberix.feitianzhuan.mobile.bean.UserInfoPojo;
import com.dalberix.feitianzhuan.mobile.modle.activity.FeedBackActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.RegisteredActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.TitlesActivity;
import com.dalberix.feitianzhuan.mobile.utils.CacheManager;
import com.dalberix.feitianzhuan.mobile.utils.SpUtils;
import com.dalberix.feitianzhuan.mobile.utils.ToastUtils;
import com.dalberix.feitianzhuan.mobile.utils.ViewInjector;
import com.dalberix.feitianzhuan.mobile.utils.UserManager;
import com.dalberix.feitianzhuan.mobile.utils.AppInfoUtils;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:  设置页
 */
public class SettingsPresenter extends BaseFragment<SettingsBinding>{
    @Override public void onCreate() {
        binding.setPresenter(this);
        ViewInjector.inject(binding.titleBar,activity);
        // The cache size is read only once, here, so while the screen stays open only the clear
        // button changes this subtitle.
        binding.itemCache.setSubtitle(CacheManager.getInstance().getTotalCacheSize(activity));
        binding.itemCache.setButtonListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    // If clearing throws, the catch skips the subtitle update and the old size
                    // stays visible. On success the label is set to "0.0Byte" directly instead of
                    // being measured again.
                    CacheManager.getInstance().clearAllCache(activity);
                    binding.itemCache.setSubtitle("0.0Byte");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.itemAbout.setButtonListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
        binding.itemFeedback.setButtonListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openActivity(FeedBackActivity.class);
            }
        });
        binding.itemChangePassword.setButtonListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                RegisteredActivity.start(activity, 1);
            }
        });
        binding.itemVersion.setSubtitle(AppInfoUtils.getVersionName(activity));
    }

    @Override public void onDestroy() {}

    public void logout() {
        // Only the id is sent, without the uid and token that the other requests carry.
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/loginOut")
                .params("id", String.valueOf(UserManager.getUser().id))
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                    @Override public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // A failed logout with code 800 ends in the same local logged-out state as
                        // a successful one.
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
                    @Override public void onSuccess(final UserInfoPojo user) {
                        // Success also resets step to 0, a value that registration otherwise takes
                        // from the server. The stored user becomes an empty UserInfoPojo, not
                        // null.
                        SpUtils.setLoggedIn(false);
                        SpUtils.setStep(0);
                        UserManager.saveUser(new UserInfoPojo());
                        EventBus.getDefault().post(new LoginEvent(false));
                        activity.finish();
                    }
                }) {});
    }
}
