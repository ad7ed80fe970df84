/*
 * Builds the profile tab: a header with nickname and avatar, balance and reward figures, a short
 * income list, and two links whose targets come from the server. onInitView fills the header from
 * the cached UserManager data and registers for EventBus. onLoginEvent redraws the header whenever
 * a LoginEvent is posted, including posts from this fragment's own error handlers, and onDestroy
 * unregisters. Each onResume while logged in fires three independent POSTs carrying the user's id
 * and token, and their callbacks update the binding in whatever order they return. The menu
 * methods gate on the stored login flag and send logged-out users to LoginActivity.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.bean.BaseResult;
import com.dalberix.feitianzhuan.mobile.bean.H5Pojo;
import com.dalberix.feitianzhuan.mobile.bean.IncomeInfoPojo;
import com.dalberix.feitianzhuan.mobile.bean.UserInfoPojo;
import com.dalberix.feitianzhuan.mobile.databinding.IncomeItemBinding;
import com.dalberix.feitianzhuan.mobile.databinding.MineBinding;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.dalberix.feitianzhuan.mobile.modle.activity.IncomeDetailsActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.LoginActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.SettingActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.SignInActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.TitlesActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.UserInfoActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.WithdrawalActivity;
import com.dalberix.feitianzhuan.mobile.utils.ImageLoader;
import com.dalberix.feitianzhuan.mobile.utils.SpUtils;
import com.dalberix.feitianzhuan.mobile.utils.DateUtils;
import com.dalberix.feitianzhuan.mobile.utils.ToastUtils;
import com.dalberix.feitianzhuan.mobile.utils.UserManager;
import com.dalberix.feitianzhuan.mobile.utils.DialogUtils;
import com.dalberix.feitianzhuan.mobile.widget.StatusBarUtils;
import com.dalberix.feitianzhuan.mobile.widget.WBViewActivity;
import com.dalberix.feitianzhuan.mobile.widget.recyclerview.BaseRecyclerAdapter;
import com.dalberix.feitianzhuan.mobile.widget.recyclerview.RecyclerAdapter;
import com.dalberix.feitianzhuan.mobile.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineBinding> {

    /**
     * A new dialog is stored here on every showRewardDialog call; its close button dismisses the
     * dialog that was just shown.
     */
    private Dialog rewardDialog;
   /**
    * Rebuilt from scratch on every successful income load.
    */
   private RecyclerAdapter incomeAdapter;

    @Override
    public void onInitView () {
        binding.setFragment(this);
        StatusBarUtils.setColor(context, context.getResources().getColor(R.color.red23));
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onInitView call from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if(SpUtils.isLogin()){
            // Formats the header as nickname followed by the id, for example "Ann(ID：42)", using a
            // full-width colon.
            binding.tvNickname.setText(UserManager.getUserInfo().nickName+"(ID："+String.valueOf(UserManager.getUserInfo().id)+")");
            ImageLoader.displayRoundAvatar(context,binding.ivAvatar, UserManager.getUserInfo().avatarUrl);
            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(UserInfoActivity.class);
                }
            });
        }else{
            // Logged out: the header shows a fixed prompt, and tapping the avatar opens login
            // instead of the profile.
            binding.tvNickname.setText("未登录，请先登录");
            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(LoginActivity.class);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onInitView; after this, login events no
        // longer reach the binding.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart () {

    }

    public void gotoWithdrawal(){
        if(SpUtils.isLogin()){
            gotoActivity(WithdrawalActivity.class);
        }else{
            gotoActivity(LoginActivity.class);
        }

    }
    public void showRewardDialog(){
        if(SpUtils.isLogin()){
            // DialogUtils.showDialog returns the shown dialog, whose close button is looked up and
            // wired straight away.
            rewardDialog = DialogUtils.showDialog(R.layout.reward_dialog, context);
            TextView view = rewardDialog.findViewById(R.id.tv_commit);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardDialog.dismiss();
                }
            });
        }else{
            gotoActivity(LoginActivity.class);
        }
    }
    public void gotoIncomeDetails(){
        if(SpUtils.isLogin()){
            gotoActivity(IncomeDetailsActivity.class);
        }else{
            gotoActivity(LoginActivity.class);
        }
    }
    public void gotoSettings(){
        if(SpUtils.isLogin()){
            gotoActivity(SettingActivity.class);
        }else{
            gotoActivity(LoginActivity.class);
        }
    }
    public void gotoSignIn(){
        if(SpUtils.isLogin()){
            gotoActivity(SignInActivity.class);
        }else{
            gotoActivity(LoginActivity.class);
        }

    }
    /**
     * MAIN thread mode delivers the event on the UI thread, because the handler writes to views
     * even when the event is posted from a network callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void onLoginEvent(LoginEvent event) {
        if (event.loggedIn) {
            binding.tvNickname.setVisibility(View.VISIBLE);
            // An empty nickname produces only "ID：42"; a non-empty one produces "Ann(ID：42)".
            if(!TextUtils.isEmpty(UserManager.getUserInfo().nickName)){
                binding.tvNickname.setText(UserManager.getUserInfo().nickName+"(ID："+String.valueOf(UserManager.getUserInfo().id)+")");
            }else{
                binding.tvNickname.setText("ID："+String.valueOf(UserManager.getUserInfo().id));
            }
            ImageLoader.displayRoundAvatar(context,binding.ivAvatar, UserManager.getUserInfo().avatarUrl);
            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(UserInfoActivity.class);
                }
            });
        } else {
            binding.tvNickname.setVisibility(View.VISIBLE);
            binding.tvNickname.setText("未登录，请先登录");
            // Logout puts the bundled default avatar back in place of the downloaded one.
            ImageLoader.displayRound(context,binding.ivAvatar,R.mipmap.avatar);
            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(LoginActivity.class);
                }
            });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The three loads are independent requests, not a chain, so no response waits for another.
        if(SpUtils.isLogin()){
            loadUserInfo();
            loadIncomeList();
            loadExtInfo();
        }

    }

    /**
     * Fetches the user's income entries and rebuilds the list adapter from the response each time.
     */
    private void loadIncomeList() {
        com.zhouyou.http.EasyHttp.post("https://203.0.113.1:8080/wzhuanApp/profit/getUserTopProfitList")
                .params("userId", String.valueOf(UserManager.getUserInfo().id))
                .params("uid", String.valueOf(UserManager.getUserInfo().id))
                .params("token", String.valueOf(UserManager.getUserInfo().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<List<IncomeInfoPojo>>, List<IncomeInfoPojo>>(new com.zhouyou.http.callback.SimpleCallBack<List<IncomeInfoPojo>>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        // The error branches match loadUserInfo: 800 clears the local login, and
                        // 505 restarts at TitlesActivity.
                        ToastUtils.show(e.getMessage());
                        // 800: the login is no longer valid, log out locally
                        if(e.getCode()== 800){
                            SpUtils.setLogin(false);
                            UserManager.setUserInfo(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                        }else if(e.getCode()==505){
                            Intent intent = new Intent(context, TitlesActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(List<IncomeInfoPojo> result) {
                        // A fixed entry with amount 100, dated by the stored account creation
                        // time, is appended to the end of the server list. That time is written by
                        // loadUserInfo, which runs in parallel, so this may read the value stored
                        // on an earlier resume.
                        result.add(new IncomeInfoPojo(SpUtils.getCreateTime(),100,"完成新手操作奖励100元"));
                        // A new adapter is created on every load, so each refresh replaces the old
                        // list rather than adding to it.
                        incomeAdapter = new RecyclerAdapter(context,result, R.layout.layout_item_incom);
                        incomeAdapter.setOnBindViewListener(new BaseRecyclerAdapter.OnBindViewListener<IncomeInfoPojo>() {
                            @Override
                            public void onBindView(RecyclerViewHolder holder, int position, int itemType, List<IncomeInfoPojo> list) {
                                IncomeItemBinding binding = (IncomeItemBinding)holder.getBinding();
                                binding.tvTime.setText(DateUtils.formatTime(list.get(position).createTime));
                                binding.tvIntro.setText(list.get(position).intro);
                                // Non-negative amounts get an explicit plus sign: 5 shows "+5", 0
                                // shows "+0", and -3 shows "-3" because the minus comes from the
                                // number itself.
                                if(list.get(position).money >= 0) {
                                    binding.tvMoney.setText("+"+list.get(position).money);
                                }else {
                                    binding.tvMoney.setText(String.valueOf(list.get(position).money));
                                }
                            }
                        });
                        binding.rvIncome.setAdapter(incomeAdapter);
                        // With nested scrolling off, the list moves with its scrolling parent
                        // rather than scrolling on its own.
                        binding.rvIncome.setNestedScrollingEnabled(false);
                        binding.rvIncome.setLayoutManager(new LinearLayoutManager(context));
                    }
                }){});
    }

    /**
     * Fetches the two link targets and wires the contact and guide entries to them.
     */
    private void loadExtInfo() {
        com.zhouyou.http.EasyHttp.post("https://203.0.113.1:8080/wzhuanApp/user/extInfo")
                .params("userId", String.valueOf(UserManager.getUserInfo().id))
                .params("uid", String.valueOf(UserManager.getUserInfo().id))
                .params("token", String.valueOf(UserManager.getUserInfo().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<H5Pojo>, H5Pojo>(new com.zhouyou.http.callback.SimpleCallBack<H5Pojo>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // 800: the login is no longer valid, log out locally
                        if(e.getCode()== 800) {
                            SpUtils.setLogin(false);
                            UserManager.setUserInfo(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            // After an 800 error both entries open login, replacing any listeners
                            // left by an earlier successful load.
                            binding.contactUs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoActivity(LoginActivity.class);
                                }
                            });
                            binding.newbieGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoActivity(LoginActivity.class);
                                }
                            });
                        }else if(e.getCode()==505){
                            Intent intent = new Intent(context, TitlesActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(H5Pojo result) {
                        // The listener keeps the response, and the login flag is checked again at
                        // tap time because the session may end after the links load.
                        binding.contactUs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(SpUtils.isLogin()){
                                    WBViewActivity.start(context, "联系我们", result.contactWe, "");
                                } else {
                                    gotoActivity(LoginActivity.class);
                                }
                            }
                        });
                        binding.newbieGuide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(SpUtils.isLogin()){
                                    WBViewActivity.open(context, "新手指导", result.incomeGuide);
                                } else {
                                    gotoActivity(LoginActivity.class);
                                }
                            }
                        });
                    }
                }){});
    }
    /**
     * Refreshes the balance and reward figures and the header from the server copy of the user,
     * and stores the creation time.
     */
    private void loadUserInfo(){
        com.zhouyou.http.EasyHttp.post("https://203.0.113.1:8080/wzhuanApp/user/getUserInfor")
                .params("userId", String.valueOf(UserManager.getUserInfo().id))
                .params("uid", String.valueOf(UserManager.getUserInfo().id))
                .params("token", String.valueOf(UserManager.getUserInfo().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new com.zhouyou.http.callback.SimpleCallBack<UserInfoPojo>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // 800: the login is no longer valid, log out locally
                        if(e.getCode()== 800){
                            SpUtils.setLogin(false);
                            UserManager.setUserInfo(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                        }else if(e.getCode()==505){
                            Intent intent = new Intent(context, TitlesActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfoPojo result) {
                        binding.tvBalance.setText(String.valueOf(result.balance));
                        binding.tvReward.setText(String.valueOf(result.reward));
                        // The header is rewritten only when openid is non-empty; otherwise it
                        // keeps the text set by onInitView or onLoginEvent. This format uses an
                        // ASCII colon, for example "Ann(ID:42)".
                        if(!TextUtils.isEmpty(result.openid)){
                            binding.tvNickname.setText(result.nickName+"(ID:"+String.valueOf(result.id)+")");
                            ImageLoader.displayRoundAvatar(context,binding.ivAvatar, result.avatarUrl);
                        }
                        // Stored so that loadIncomeList can date its appended fixed entry.
                        SpUtils.setCreateTime(result.createTime);
                    }
                }){});
    }
}
