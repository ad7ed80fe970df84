package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.text.TextUtils;

import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.BaseResponse;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.LinkPublishBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.activity.LinkHistoryActivity;
import com.dalberix.fengzhuanwang.mobile.utils.AppUtils;
import com.dalberix.fengzhuanwang.mobile.utils.SpUtils;
import com.dalberix.fengzhuanwang.mobile.utils.StatusBarUtils;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;

//发布外链
public class LinkPublishViewModel extends BaseViewModle<LinkPublishBinding> {
    @Override
    public void initView() {
        db.setViewModel(this);
        StatusBarUtils.setTitleBar(db.titleBar, act);
    }

    @Override
    public void release() {

    }

    public void openLinkList() {
        startActivity(LinkHistoryActivity.class);
    }

    public void publishLink() {
        if (TextUtils.isEmpty(db.linkEdit.getText())) {
            ToastUtils.show("请粘贴连接到输入框！");
            return;
        }
        com.zhouyou.http.b_2.d("https://203.0.113.10:8080/wzhuanApp/userAction/userInputLink")
                .d("link", db.linkEdit.getText().toString())
                .d("userId", String.valueOf(AppUtils.getUser().id)).d("uid", String.valueOf(AppUtils.getUser().id))
                .d("token", String.valueOf(AppUtils.getUser().token))
                .a(new com.zhouyou.http.c.b_2<BaseResponse<Integer>, Integer>(new com.zhouyou.http.c.g<Integer>() {
                    @Override
                    public void a(com.zhouyou.http.e.a_2 e) {
                        ToastUtils.show(e.getMessage());
                        if (e.getCode() == 800) {
                            SpUtils.setLogin(false);
                            AppUtils.saveUser(new UserInfo());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(false));
                            act.finish();
                        }
                    }

                    @Override
                    public void a(Integer msg) {
                        if (msg == 1) {
                            ToastUtils.show("发布成功！");
                            db.linkEdit.setText("");
                        } else {
                            ToastUtils.show("内容提供错误！");
                        }
                    }
                }) {});
    }
}
