/*
 * Lets the logged-in user paste a link and publish it to the server; openLinkList, called from the
 * layout, opens the list of links. publishLink rejects an empty field and otherwise posts the link
 * with the user id and token. A reply of 1 counts as success and clears the field; any other reply
 * shows a content error.
 */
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
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:  连接发布
 */
public class LinkPresenter extends BaseFragment<LinkBinding> {
    @Override public void onCreate() {
        // The binding needs this presenter so that layout clicks can call publishLink and
        // openLinkList.
        binding.setPresenter(this);
        ViewInjector.inject(binding.titleBar, activity);
    }

    @Override public void onDestroy() {}

    public void openLinkList() {
        openActivity(linkListActivity.class);
    }

    public void publishLink() {
        // Only a zero-length field is rejected. The text is not trimmed, so whitespace alone is
        // posted as is.
        if (TextUtils.isEmpty(binding.etLink.getText())) {
            ToastUtils.show("请粘贴连接到输入框！");
        } else {
            com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/userAction/userInputLink")
                    .params("link", binding.etLink.getText().toString())
                    .params("userId", String.valueOf(UserManager.getUser().id))
                    .params("uid", String.valueOf(UserManager.getUser().id))
                    .params("token", String.valueOf(UserManager.getUser().token))
                    .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<Integer>, Integer>(new SimpleCallBack<Integer>() {
                        @Override public void onError(ApiException e) {
                            ToastUtils.show(e.getMessage());
                            // Only code 800 is acted on here (reset login state, post
                            // LoginEvent(false), close). Every other code, 505 included, only
                            // shows its message.
                            if(e.getCode()==800){
                                SpUtils.setLoggedIn(false);
                                UserManager.saveUser(new UserInfoPojo());

                                EventBus.getDefault().post(new LoginEvent(false));
                                activity.finish();
                            }
                        }

                        @Override public void onSuccess(final Integer result) {
                            // The field is cleared only on success, so a rejected link stays in
                            // place to edit. For example, a reply of 0 shows the error toast and
                            // keeps the text.
                            if (result == 1) {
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
