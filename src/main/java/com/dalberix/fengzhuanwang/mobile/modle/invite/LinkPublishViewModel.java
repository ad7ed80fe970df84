/*
 * Lets the user paste a link and submit it for the current user, with a shortcut to the link
 * history screen. publishLink refuses empty input, then posts the text with the user id and token.
 * A result of 1 counts as success and clears the field; any other integer shows an error toast.
 * Request errors share the sign-out handling used by the other screens: code 800 clears the stored
 * user, broadcasts LoginEvent(false) and closes the screen.
 */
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
        // TextUtils.isEmpty treats both a null and a zero-length Editable as empty, so no request
        // is sent without text. Whitespace-only text has a nonzero length and still passes.
        if (TextUtils.isEmpty(db.linkEdit.getText())) {
            ToastUtils.show("请粘贴连接到输入框！");
            return;
        }
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/userAction/userInputLink")
                .params("link", db.linkEdit.getText().toString())
                .params("userId", String.valueOf(AppUtils.getUser().id)).params("uid", String.valueOf(AppUtils.getUser().id))
                .params("token", String.valueOf(AppUtils.getUser().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResponse<Integer>, Integer>(new com.zhouyou.http.callback.SimpleCallBack<Integer>() {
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

                    @Override
                    public void onSuccess(Integer result) {
                        // The Integer is unboxed for the comparison. Only exactly 1 is success, so
                        // values such as 0 or 2 both land in the else branch.
                        if (result == 1) {
                            ToastUtils.show("发布成功！");
                            db.linkEdit.setText("");
                        } else {
                            ToastUtils.show("内容提供错误！");
                        }
                    }
                }) {});
    }
}
