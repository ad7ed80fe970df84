/*
 * Backs the profile screen bound to ActivityMineBinding. It shows either the logged-in block or
 * the not-logged-in block, and fills them from three HTTP POST requests, each sending the stored
 * user id and token. Taps on rows and buttons go to other activities, or to the login activity
 * when AccountStore says no one is logged in. The AccountStore login flag and the UserManager user
 * are read at the moment of each call or tap rather than cached. init must run first, because it
 * binds the layout and registers with EventBus, and release unregisters. A LoginEvent, including
 * one this class posts itself when any request fails with code 800, drives the switch between the
 * two layouts.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.ExtInfo;
import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.ActivityMineBinding;
import com.dalberix.fengzhuanwang.mobile.databinding.ItemExtInfoBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.activity.AccountActivity;
import com.dalberix.fengzhuanwang.mobile.modle.activity.InviteActivity;
import com.dalberix.fengzhuanwang.mobile.modle.activity.LoginActivity2;
import com.dalberix.fengzhuanwang.mobile.modle.activity.MessageActivity;
import com.dalberix.fengzhuanwang.mobile.modle.activity.SignInActivity2;
import com.dalberix.fengzhuanwang.mobile.modle.activity.TaskActivity;
import com.dalberix.fengzhuanwang.mobile.modle.activity.UnbindActivity;
import com.dalberix.fengzhuanwang.mobile.modle.activity.WalletActivity;
import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;
import com.dalberix.fengzhuanwang.mobile.utils.ImageLoader;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;
import com.dalberix.fengzhuanwang.mobile.widget.DialogUtils;
import com.dalberix.fengzhuanwang.mobile.widget.recyclerview.AdapterCallback;
import com.dalberix.fengzhuanwang.mobile.widget.recyclerview.ExtInfoAdapter;
import com.dalberix.fengzhuanwang.mobile.widget.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineViewModel extends BaseViewModle<ActivityMineBinding> {

    List<String> items = new ArrayList<>();

    private ExtInfoAdapter adapter;

    /**
     * Whether the guide list rvGuide is shown; it starts false, so the list stays hidden until a
     * logged-in user taps the toggle. onLoginEvent(false) hides the list but leaves this flag as
     * it is, so after a later login setupViews shows the list again if the flag was still true.
     */
    private boolean expanded = false;

    public void init() {
        b.setViewModel(this);
        b.tvNotice.setSelected(true);
        // EventBus throws if the same subscriber is registered twice, so the check lets init run
        // again on the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        b.itemGuideToggle.setIVgo(R.mipmap.down);
        setupViews();

        // Exactly one of the two layouts is made visible. The name here is only the ID, while
        // onLoginEvent also adds the nickname when there is one.
        if (AccountStore.isLoggedIn()) {
            b.layoutUserInfo.setVisibility(View.VISIBLE);
            b.layoutNotLogin.setVisibility(View.GONE);

            b.tvUserName.setText("ID：" + UserManager.getUser().id);
            ImageLoader.displayRoundAvatar(act, b.ivAvatar, UserManager.getUser().avatarUrl);
        } else {
            b.layoutUserInfo.setVisibility(View.GONE);
            b.layoutNotLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both loads are asynchronous and only start their requests here; the visibility and toggle
     * listener below are set right away. Because init and onLoginEvent(true) both call this, each
     * call replaces the toggle listener and starts new requests.
     */
    private void setupViews() {
        loadExtInfo();
        loadGuide();

        // 引导条
        if (!expanded) {
            b.rvGuide.setVisibility(View.GONE);
        } else {
            b.rvGuide.setVisibility(View.VISIBLE);
        }
        b.itemGuideToggle.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, a tap opens login and leaves expanded unchanged, so the list
                // keeps its previous state.
                if (AccountStore.isLoggedIn()) {
                    if (expanded) {
                        expanded = false;
                        b.rvGuide.setVisibility(View.GONE);
                    } else {
                        expanded = true;
                        b.rvGuide.setVisibility(View.VISIBLE);
                    }
                } else {
                    startActivity(LoginActivity2.class);
                }
            }
        });

    }

    /**
     * Sends the user id twice, under userId and uid, plus the token. CallBackProxy unwraps the
     * HttpResponse around the list, so SimpleCallBack receives the bare List of ExtInfo.
     */
    private void loadGuide() {
        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/guide")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token));
        request.execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<List<ExtInfo>>, List<ExtInfo>>(new com.zhouyou.http.callback.SimpleCallBack<List<ExtInfo>>(){
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                ToastUtils.show(e.getMessage());
                // Code 800 clears the login flag and replaces the user with an empty UserInfo. The
                // LoginEvent(false) posted next comes back to onLoginEvent in this object, which
                // switches to the not-logged-in layout.
                if (e.getCode() == 800) {
                    AccountStore.setLoggedIn(false);
                    UserManager.setUser(new UserInfo());
                    EventBus.getDefault().post(new LoginEvent(false));
                }
            }

            @Override
            public void onSuccess(List<ExtInfo> extInfos) {
                // A new adapter is built on every success. loadGuide runs from setupViews and from
                // loadUserInfo, and the last response to arrive decides what the list shows.
                adapter = new ExtInfoAdapter(act,extInfos,R.layout.item_extinfo) ;
                adapter.setItemBinder(new AdapterCallback.ItemBinder<ExtInfo>() {
                    @Override
                    public void onBind(ViewHolder holder, int position, int itemCount, final List<ExtInfo> data) {
                        ItemExtInfoBinding binding = (ItemExtInfoBinding)holder.getBinding();
                        // Taken as final so the click listener below uses the row it was bound
                        // for.
                        final ExtInfo info = data.get(position);
                        binding.tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Compares the exact button text against four fixed labels, and
                                // any other text does nothing on tap. Two of the labels open
                                // InviteActivity and finish the current activity, while the others
                                // leave it on the back stack.
                                if(info.buttonText.equals("去绑定")){
                                    startActivity(UnbindActivity.class);
                                }else if(info.buttonText.equals("去分享")){
                                    startActivity(InviteActivity.class);
                                    act.finish();
                                }else if(info.buttonText.equals("去收徒")){
                                    startActivity(InviteActivity.class);
                                    act.finish();
                                }else if(info.buttonText.equals("去签到")){
                                    startActivity(SignInActivity2.class);
                                }
                            }
                        });
                    }
                });
                b.rvGuide.setAdapter(adapter);
                b.rvGuide.setLayoutManager(new LinearLayoutManager(act));
            }
        }){});
    }

    /**
     * Fetches a single ExtInfo with the same id, uid and token parameters. Its texts feed three
     * dialog rows and the notice line.
     */
    private void loadExtInfo() {
        com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/extInfo")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token));
        request.execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<ExtInfo>, ExtInfo>(new com.zhouyou.http.callback.SimpleCallBack<ExtInfo>(){
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                ToastUtils.show(e.getMessage());
                if (e.getCode() == 800) {
                    AccountStore.setLoggedIn(false);
                    UserManager.setUser(new UserInfo());
                    EventBus.getDefault().post(new LoginEvent(false));

                    // On code 800 there is no ExtInfo text to show, so the three rows are pointed
                    // straight at login.
                    b.itemNewbieGuide.setButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(LoginActivity2.class);
                        }
                    });
                    b.itemContactUs.setButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(LoginActivity2.class);
                        }
                    });
                    b.itemActivity.setButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(LoginActivity2.class);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ExtInfo extInfo) {
                // The listeners keep extInfo, but they still check login at tap time because the
                // user may log out after this response arrives.
                b.itemNewbieGuide.setButtonListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (AccountStore.isLoggedIn()) {
                            DialogUtils.showTextDialog(act, "新手指导",extInfo.guideText);
                        } else {
                            startActivity(LoginActivity2.class);
                        }
                    }
                });
                b.itemContactUs.setButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AccountStore.isLoggedIn()) {
                            DialogUtils.showContentDialog(act, "联系我们",extInfo.contactText,"");
                        } else {
                            startActivity(LoginActivity2.class);
                        }
                    }
                });
                b.itemActivity.setButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AccountStore.isLoggedIn()) {
                            DialogUtils.showContentDialog(act, "活动",extInfo.activityText,"");
                        } else {
                            startActivity(LoginActivity2.class);
                        }
                    }
                });
                // The notice arrives as HTML and is shown as formatted text through Html.fromHtml.
                b.tvNotice.setText(Html.fromHtml(extInfo.noticeHtml));
            }
        }) {
        });
    }

    public void reset() {
    }

    /**
     * Runs the base teardown first and then unregisters. After this, LoginEvents no longer reach
     * this object.
     */
    public void release() {
        super.onDestory();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every open method follows the same rule: the login flag is checked when the method is
     * called, and the target page opens only when it is set; otherwise login opens.
     */
    public void openUnbindPage() {
        if (AccountStore.isLoggedIn()) {
            startActivity(UnbindActivity.class);
        } else {
            startActivity(LoginActivity2.class);
        }
    }
    public void openAccountPage() {
        if (AccountStore.isLoggedIn()) {
            startActivity(AccountActivity.class);
        } else {
            startActivity(LoginActivity2.class);
        }
    }

    public void openWalletPage() {
        if (AccountStore.isLoggedIn()) {
            startActivity(WalletActivity.class);
        } else {
            startActivity(LoginActivity2.class);
        }
    }
    public void openMessagePage() {
        if (AccountStore.isLoggedIn()) {
            startActivity(MessageActivity.class);
        } else {
            startActivity(LoginActivity2.class);
        }
    }
    public void openTaskPage() {
        if (AccountStore.isLoggedIn()) {
            startActivity(TaskActivity.class);
        } else {
            startActivity(LoginActivity2.class);
        }
    }
    public void openSignInPage() {
        if (AccountStore.isLoggedIn()) {
            startActivity(SignInActivity2.class);
        } else {
            startActivity(LoginActivity2.class);
        }
    }


    /**
     * The MAIN thread mode makes EventBus deliver on the main thread even when the event is posted
     * elsewhere, so the view updates here are allowed. On login the name becomes nickname plus ID,
     * for example nickName "A" and id 7 give "A(ID：7)"; without a nickname only "ID：7" is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void onLoginEvent(LoginEvent event) {
        if (event.loggedIn) {
            b.layoutUserInfo.setVisibility(View.VISIBLE);
            b.layoutNotLogin.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(UserManager.getUser().nickName)) {
                b.tvUserName.setText(UserManager.getUser().nickName+"(ID："+UserManager.getUser().id +")");
            } else {
                b.tvUserName.setText("ID：" + UserManager.getUser().id);
            }
            ImageLoader.displayRoundAvatar(act, b.ivAvatar, UserManager.getUser().avatarUrl);

            // Refetches the extra info and the guide list with the new user's id and token.
            setupViews();
        } else {
            b.layoutUserInfo.setVisibility(View.GONE);
            b.layoutNotLogin.setVisibility(View.VISIBLE);
            // On logout the avatar goes back to the bundled default and the three figures read 0,
            // so no earlier user's numbers stay on screen.
            ImageLoader.displayRound(act, b.ivAvatar, R.mipmap.avatar);
            b.tvBalance.setText(String.valueOf(0));
            b.tvIncome.setText(String.valueOf(0));
            b.tvTodayIncome.setText(String.valueOf(0));

            b.rvGuide.setVisibility(View.GONE);

        }
    }

    /**
     * Runs the base onResume first. The requests are sent only when logged in; otherwise nothing
     * else happens.
     */
    public void loadUserInfo() {
        super.onResume();
        if (AccountStore.isLoggedIn()) {
            com.zhouyou.http.request.PostRequest request = com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/getUserInfor")
                    .params("userId", String.valueOf(UserManager.getUser().id))
                    .params("uid", String.valueOf(UserManager.getUser().id))
                    .params("token", String.valueOf(UserManager.getUser().token));
            request.execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<UserInfo>, UserInfo>(new com.zhouyou.http.callback.SimpleCallBack<UserInfo>() {
                @Override
                public void onError(com.zhouyou.http.exception.ApiException e) {
                    ToastUtils.show(e.getMessage());
                    if (e.getCode() == 800) {
                        AccountStore.setLoggedIn(false);
                        UserManager.setUser(new UserInfo());
                        EventBus.getDefault().post(new LoginEvent(false));
                    }
                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    b.tvBalance.setText(String.valueOf(userInfo.balance));
                    b.tvIncome.setText(String.valueOf(userInfo.income));
                    b.tvTodayIncome.setText(String.valueOf(userInfo.todayIncome));

                    // Name and avatar are replaced only when openid is not empty; otherwise the
                    // text set by init or onLoginEvent stays.
                    if (!TextUtils.isEmpty(userInfo.openid)) {
                        b.tvUserName.setText(userInfo.nickName+"(ID:"+userInfo.id+")");
                        ImageLoader.displayRoundAvatar(act, b.ivAvatar, userInfo.avatarUrl);
                    }
                    // A masterid of 0 hides the line; for example 12 shows the prefix followed by
                    // "12".
                    if (userInfo.masterid!=0){
                        b.tvMasterId.setVisibility(View.VISIBLE);
                        b.tvMasterId.setText("师傅ID："+String.valueOf(userInfo.masterid));
                    }else{
                        b.tvMasterId.setVisibility(View.GONE);
                    }
                }
            }) {
            });


            // Starts at the same time as the user info request, not after it, so the two can
            // finish in either order.
            loadGuide();
        }
    }

    public void openWithdrawPage() {
        if (AccountStore.isLoggedIn()) {
            // Opens the wallet through its own start method with 1, instead of the plain
            // startActivity used by openWalletPage.
            WalletActivity.start(act, 1);
        } else {
            startActivity(LoginActivity2.class);
        }
    }

    /****************
     *
     * 发起手Q客户端申请加群
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQqGroup(String key) {
        // The intent carries only a data URI, so Android chooses the target from the URI scheme.
        // The key is added as-is without encoding, so characters that are reserved in URIs change
        // the resulting URI.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // If no installed app handles the URI, startActivity throws, and the catch turns that
            // into false.
            act.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtils.show("未安装手Q或安装的版本不支持");
            return false;
        }
    }
}
