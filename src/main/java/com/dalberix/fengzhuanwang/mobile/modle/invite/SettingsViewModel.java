/*
 * Wires up the settings screen. initView binds the view model, fills in the cache-size and version
 * subtitles, and attaches click handlers that clear the cache, open About, and open
 * RegisterActivity with 1 from the change-password item. logout posts the user id to the logout
 * endpoint. Whether that succeeds or fails with code 800, it performs the same local sign-out:
 * login flag off, an empty UserInfo stored, LoginEvent(false) posted and the screen finished. Any
 * other failure only shows a toast and leaves the user signed in.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.view.View;

import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.BaseResponse;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.SettingsBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.activity.AboutActivity;
import com.dalberix.fengzhuanwang.mobile.modle.activity.RegisterActivity;
import com.dalberix.fengzhuanwang.mobile.utils.AppUtils;
import com.dalberix.fengzhuanwang.mobile.utils.CacheManager;
import com.dalberix.fengzhuanwang.mobile.utils.SpUtils;
import com.dalberix.fengzhuanwang.mobile.utils.StatusBarUtils;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;
import com.dalberix.fengzhuanwang.mobile.utils.VersionUtils;

public class SettingsViewModel extends BaseViewModle<SettingsBinding> {

    @Override
    public void initView() {
        db.setViewModel(this);
        StatusBarUtils.setTitleBar(db.titleBar, act);
        // The cache size is read once, when the view is set up, and afterwards changes only
        // through the clear handler below.
        db.clearCacheItem.setSubtitle(CacheManager.getInstance().getCacheSize(act));
        db.clearCacheItem.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The subtitle is reset to a fixed zero text only after clearCache returns
                    // normally. If clearCache throws, the stack trace is printed and the old size
                    // stays on screen.
                    CacheManager.getInstance().clearCache(act);
                    db.clearCacheItem.setSubtitle("0.0Byte");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        db.updateItem.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        db.aboutItem.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.class);
            }
        });
        db.changePasswordItem.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 rather than 0, the value RegisterViewModel uses for registration;
                // RegisterViewModel sends any nonzero TYPE to its reset-password request.
                RegisterActivity.start(act, 1);
            }
        });
        db.versionItem.setSubtitle(VersionUtils.getVersionName(act));
    }

    @Override
    public void release() {

    }

    public void logout() {
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/loginOut")
                .params("id", String.valueOf(AppUtils.getUser().id))
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResponse<UserInfo>, UserInfo>(new com.zhouyou.http.callback.SimpleCallBack<UserInfo>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.show(e.getMessage());
                        if (e.getCode() == 800) {
                            SpUtils.setLogin(false);
                            AppUtils.saveUser(new UserInfo());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(false));
                            act.finish();
                        }
                    }

                    // Success signs out locally without reading the returned UserInfo, following
                    // the same steps as the code-800 error path.
                    @Override
                    public void onSuccess(UserInfo user) {
                        SpUtils.setLogin(false);
                        AppUtils.saveUser(new UserInfo());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(false));
                        act.finish();
                    }
                }) {});
    }
}
