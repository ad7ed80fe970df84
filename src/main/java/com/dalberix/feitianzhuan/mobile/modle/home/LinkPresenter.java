package com.dalberix.feitianzhuan.mobile.modle.home;

import android.text.TextUtils;

import com.dalberix.feitianzhuan.mobile.databinding.LinkBinding;
import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.bean.BaseResult;
import com.dalberix.feitianzhuan.mobile.bean.UserInfoPojo;
import com.dalberix.feitianzhuan.mobile.modle.activity.linkListActivity;
import com.dalberix.feitianzhuan.mobile.utils.SpUtils;
import com.dalberix.feitianzhuan.mobile.utils.ToastUtils;
import com.dalberix.feitianzhuan.mobile.utils.ViewInjector;
import com.dalberix.feitianzhuan.mobile.utils.UserManager;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.zhouyou.http.c.g;
import com.zhouyou.http.e.a_2;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:  连接发布
 */
public class LinkPresenter extends BaseFragment<LinkBinding> {
    @Override public void onCreate() {
        binding.setPresenter(this);
        ViewInjector.inject(binding.titleBar, activity);
    }

    @Override public void onDestroy() {}

    public void openLinkList() {
        openActivity(linkListActivity.class);
    }

    public void publishLink() {
        if (TextUtils.isEmpty(binding.etLink.getText())) {
            ToastUtils.show("请粘贴连接到输入框！");
        } else {
            com.zhouyou.http.b_2.d("https://203.0.113.10:8080/wzhuanApp/userAction/userInputLink")
                    .d("link", binding.etLink.getText().toString())
                    .d("userId", String.valueOf(UserManager.getUser().id))
                    .d("uid", String.valueOf(UserManager.getUser().id))
                    .d("token", String.valueOf(UserManager.getUser().token))
                    .a(new com.zhouyou.http.c.b_2<BaseResult<Integer>, Integer>(new g<Integer>() {
                        @Override public void a(a_2 e) {
                            ToastUtils.show(e.getMessage());
                            if(e.getCode()==800){
                                SpUtils.setLoggedIn(false);
                                UserManager.saveUser(new UserInfoPojo());

                                EventBus.getDefault().post(new LoginEvent(false));
                                activity.finish();
                            }
                        }

                        @Override public void a(final Integer point) {
                            if (point == 1) {
                                ToastUtils.show("发布成功！");
                                binding.etLink.setText("");
                            } else {
                                ToastUtils.show("内容提供错误！");
                            }
                        }
                    }) {});

        }
    }
}
