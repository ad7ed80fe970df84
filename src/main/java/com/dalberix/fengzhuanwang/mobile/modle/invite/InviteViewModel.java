/*
 * Runs the invite screen, which has a two-tab container, a share dialog and an invite-code QR
 * dialog; sharing, the code dialog and the second tab all require a login and open the login
 * activity otherwise. setupFragments must run first, because it creates both tab fragments that
 * switchTab later swaps into the container. It also reads and clears the stored first-run flag
 * that showShareDialog uses to show or hide its close icon. Both dialogs are built lazily and kept
 * in fields, so later calls reuse the same instance and rebind its click listeners. showInviteCode
 * fetches a URL from the server and turns it into a QR bitmap carrying the user's id, and it
 * clears the stored login when the server returns code 800.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.ExtInfo;
import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;
import com.dalberix.fengzhuanwang.mobile.bean.ShareInfo;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.ApprenticeBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.activity.LoginActivity2;
import com.dalberix.fengzhuanwang.mobile.modle.activity.MyInviteActivity;
import com.dalberix.fengzhuanwang.mobile.modle.fragment.ApprenticeFragment;
import com.dalberix.fengzhuanwang.mobile.modle.fragment.RankingFragment;
import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;
import com.dalberix.fengzhuanwang.mobile.utils.DialogUtils;
import com.dalberix.fengzhuanwang.mobile.utils.LogUtils;
import com.dalberix.fengzhuanwang.mobile.utils.QrCodeUtils;
import com.dalberix.fengzhuanwang.mobile.utils.ShareHelper;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;
import com.dalberix.fengzhuanwang.mobile.utils.WebShareUtils;

public class InviteViewModel extends BaseViewModle<ApprenticeBinding> {
    /**
     * Both tab fragments are null until setupFragments creates them; switchTab then reuses these
     * same instances, so a tab keeps its fragment object across switches.
     */
    public ApprenticeFragment firstFragment;
    public RankingFragment secondFragment;
    private Dialog shareDialog;
    private Dialog codeDialog;
    private Bitmap qrBitmap;
    /**
     * Starts true but is overwritten from AccountStore in setupFragments; showShareDialog reads
     * it, so the close icon shows only in the session where the stored flag was still unset or
     * true.
     */
    private boolean firstRun = true;

    @Override
    public void refreshData() {

    }

    /**
     * Puts the first tab in the container at once, then on a first run writes false back before
     * opening the share dialog, so the automatic dialog opens at most once for each stored flag.
     */
    public void setupFragments() {
        b.setViewModel(this);
        firstFragment = new ApprenticeFragment();
        secondFragment = new RankingFragment();
        frag.getChildFragmentManager().beginTransaction().replace(b.container.getId(), firstFragment).commit();
        // A missing key counts as a first run because the default is true; e.g. on a fresh install
        // it reads true, stores false and opens the dialog, and on the next launch it reads false
        // and opens nothing.
        firstRun = AccountStore.getBoolean(act,"IS_FIRST_RUN",true);
        if (firstRun) {
            AccountStore.putBoolean(act,"IS_FIRST_RUN", false);
            //添加dialog
            showShareDialog();
        }
    }


    //loadBannerUrl
    private void loadBannerUrl(){
        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/apprentice/getBannerUrl");
        request.execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<ExtInfo>, ExtInfo>(new com.zhouyou.http.callback.SimpleCallBack<ExtInfo>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException exception) {
                ToastUtils.show(exception.getMessage());
            }

            @Override
            public void onSuccess(ExtInfo extInfo) {

            }
        }) {
        });
    }
    /**
     * Reopens the cached share dialog on demand; the close icon still follows the firstRun value
     * read in setupFragments.
     */
    public void refreshShareDialog() {
        showShareDialog();
    }

    private void showShareDialog() {
        // The dialog is built only once; later calls skip creation but still look up the views and
        // set each listener again, which replaces the earlier listeners rather than adding to
        // them.
        if (shareDialog == null) {
            shareDialog = DialogUtils.createDialog(R.layout.dialog_share_item, getContext());
        }

        TextView tv_friend = shareDialog.findViewById(R.id.tv_friend);
        TextView tv_code = shareDialog.findViewById(R.id.tv_code);
        TextView tv_group = shareDialog.findViewById(R.id.tv_group);
        ImageView iv_share_tubiao = shareDialog.findViewById(R.id.iv_share_tubiao);
        // The close icon is offered only when firstRun is true and is hidden otherwise.
        if (firstRun) {
            iv_share_tubiao.setVisibility(View.VISIBLE);
        } else {
            iv_share_tubiao.setVisibility(View.GONE);
        }
        iv_share_tubiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        tv_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, so a logout after the dialog was built still
                // sends the user to the login activity.
                if (AccountStore.isLogin()) {
                    ShareInfo info = new ShareInfo();
                    info.title = "恭喜你：收到9.88元新人红包！点击领取>>";
                    info.description = "是真现金，可秒提现，即将过期！";
                    // The link embeds the current user's id as the masterId query value.
                    info.url = "http://www.app-share.example/index2/apprentice.html?masterId=" + UserManager.getUserInfo().id;
                    info.imageUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg";
                    // This option shares to SHARE_MEDIA.WEIXIN; the group option below sends the
                    // same title, text, link and image to WEIXIN_CIRCLE.
                    ShareHelper.share(act, SHARE_MEDIA.WEIXIN, info, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // A successful share only logs the platform and shows no toast.
                            LogUtils.log("platform" + share_media);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.show("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.show("分享取消了");
                        }
                    });
                } else {
                    startActivity(LoginActivity2.class);
                }
            }
        });

        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountStore.isLogin()) {
                    // The code option only opens the invite activity; the QR dialog is built in
                    // showInviteCode, not here.
                    startActivity(MyInviteActivity.class);
                } else {
                    startActivity(LoginActivity2.class);
                }
            }
        });

        tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountStore.isLogin()) {
                    ShareInfo info = new ShareInfo();
                    info.title = "恭喜你：收到9.88元新人红包！点击领取>>";
                    info.description = "是真现金，可秒提现，即将过期！";
                    info.url = "http://www.app-share.example/index2/apprentice.html?masterId=" + UserManager.getUserInfo().id;
                    info.imageUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg";
                    // The content matches the friend option above; only the target platform
                    // differs.
                    ShareHelper.share(act, SHARE_MEDIA.WEIXIN_CIRCLE, info, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LogUtils.log("platform" + share_media);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.show("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.show("分享取消了");
                        }
                    });
                } else {
                    startActivity(LoginActivity2.class);
                }
            }
        });

        // The dialog is shown only after every listener is attached.
        shareDialog.show();
    }

    /**
     * An id of 1 selects the first tab and any other value is treated as the second tab, which
     * needs a login. The highlight colours swap between the two labels and the container's
     * fragment is replaced. When logged out, neither the labels nor the fragment change and the
     * login activity opens instead. The fragments must already exist from setupFragments.
     */
    public void switchTab(int id) {
        if (id == 1) {
            b.tvFirstTab.setTextColor(act.getResources().getColor(R.color.colorPrimary));
            b.tvFirstTab.setBackgroundResource(R.color.red23);
            b.tvSecondTab.setTextColor(act.getResources().getColor(R.color.gray_333));
            b.tvSecondTab.setBackgroundResource(R.color.gray_eee);
            frag.getChildFragmentManager().beginTransaction().replace(b.container.getId(), firstFragment).commit();
        } else {
            if (AccountStore.isLogin()) {
                b.tvSecondTab.setTextColor(act.getResources().getColor(R.color.colorPrimary));
                b.tvSecondTab.setBackgroundResource(R.color.red23);
                b.tvFirstTab.setTextColor(act.getResources().getColor(R.color.gray_333));
                b.tvFirstTab.setBackgroundResource(R.color.gray_eee);
                frag.getChildFragmentManager().beginTransaction().replace(b.container.getId(), secondFragment).commit();
            } else {
                startActivity(LoginActivity2.class);
            }
        }
    }


    /**
     * Passes true as the second argument, where shareInviteWithoutLogo passes false; apart from
     * that, both send the same link, title, description and image to WebShareUtils.
     */
    public void shareInviteWithLogo() {
        if (AccountStore.isLogin()) {
            WebShareUtils.share(act, true, "http://www.app-share.example/index2/apprentice.html?masterId=" + UserManager.getUserInfo().id,
                    "恭喜你：收到9.88元新人红包！点击领取>>",
                    "是真现金，可秒提现，即将过期！",
                    "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg");
        } else {
            startActivity(LoginActivity2.class);
        }

    }

    /**
     * When logged in, posts the user's id and token, and on success opens the code dialog with a
     * QR image built from the returned URL; when logged out, it opens the login activity instead.
     */
    public void showInviteCode() {
        if (AccountStore.isLogin()) {
            // userId and uid both carry the same user id, alongside the stored token.
            com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/apprentice/getApprentUrl")
                    .params("userId", String.valueOf(UserManager.getUserInfo().id))
                    .params("uid", String.valueOf(UserManager.getUserInfo().id))
                    .params("token", String.valueOf(UserManager.getUserInfo().token));
            request.execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<ExtInfo>, ExtInfo>(new com.zhouyou.http.callback.SimpleCallBack<ExtInfo>() {
                @Override
                public void onError(com.zhouyou.http.exception.ApiException exception) {
                    ToastUtils.show(exception.getMessage());
                    // 800: the login is no longer valid, so log the user out
                    if (exception.getCode() == 800) {
                        // Clears the login flag and replaces the user info with an empty UserInfo,
                        // then posts LoginEvent(false) on the default EventBus so subscribers see
                        // the logout.
                        AccountStore.setLogin(false);
                        UserManager.setUserInfo(new UserInfo());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(false));
                    }
                }

                @Override
                public void onSuccess(ExtInfo extInfo) {
                    // The code dialog is built once from act and kept, so each success reuses it.
                    if (codeDialog == null) {
                        codeDialog = DialogUtils.buildDialog(R.layout.dialog_code_selecter, act);
                    }
                    codeDialog.show();

                    TextView tv_commit = codeDialog.findViewById(R.id.tv_commit);
                    ImageView iv_code = codeDialog.findViewById(R.id.iv_code);
                    // The QR payload is the returned URL with "?masterId=" and the user id
                    // appended; e.g. url u and id 42 give u?masterId=42.
                    qrBitmap = QrCodeUtils.createQrCode(extInfo.url + "?masterId=" + UserManager.getUserInfo().id, null);
                    // A null bitmap leaves the image view as it was, so the reused dialog still
                    // opens and may show the QR from an earlier call.
                    if (qrBitmap != null) {

                        iv_code.setImageBitmap(qrBitmap);
                    }
                    // The listener is set again on each success, replacing the previous one, so
                    // repeated calls do not stack handlers.
                    tv_commit.setOnClickListener(new View.OnClickListener(

                    ) {
                        @Override
                        public void onClick(View v) {
                            startActivity(MyInviteActivity.class);
                        }
                    });
                }
            }) {
            });
        } else {
            startActivity(LoginActivity2.class);
        }

    }


    /**
     * Mirrors shareInviteWithLogo but passes false as the second argument; when logged out, it
     * opens the login activity.
     */
    public void  shareInviteWithoutLogo(){
        if(AccountStore.isLogin()) {
            WebShareUtils.share(act,false,"http://www.app-share.example/index2/apprentice.html?masterId="+
                            UserManager.getUserInfo().id,
                    "恭喜你：收到9.88元新人红包！点击领取>>",
                    "是真现金，可秒提现，即将过期！",
                    "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg");
        }else startActivity(LoginActivity2.class);
    }

}
