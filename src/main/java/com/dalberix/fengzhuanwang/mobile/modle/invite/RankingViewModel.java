/*
 * Shows one paged leaderboard plus a header with the current user's details. The fragment argument
 * TYPE picks the list: 1 requests the money ranking, and any other value requests the apprentice
 * ranking. Rows are requested 10 per page by pageNo. Refresh resets pageNo to 1 and the load-more
 * footer advances it; page 1 replaces the adapter contents while later pages are appended. A
 * separate request fills the nickname, phone and income header, and the avatar comes from the
 * cached user.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;
import com.dalberix.fengzhuanwang.mobile.bean.RankingPage;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.RankingBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.adapter.RankingAdapter;
import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;
import com.dalberix.fengzhuanwang.mobile.utils.ImageLoader;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

public class RankingViewModel extends BaseViewModle<RankingBinding> implements SwipeRefreshLayout.OnRefreshListener,
        com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnMoreListener {
    /**
     * Read once in initView and reused by every refresh and load-more, so the list kind stays
     * fixed for this instance.
     */
    public int type;
    private LinearLayout errorView;
    private TextView errorText;
    private RankingAdapter adapter;
    /**
     * One-based page counter shared by refresh, load-more and both response callbacks; it holds
     * the page being requested or last loaded.
     */
    private int pageNo = 1;

    public void initView() {
        b.setViewModel(this);
        type = frag.getArguments().getInt("TYPE");
        // The error and empty views are set before getErrorView is called. errorText must exist
        // before loadRankings runs, because the error callback writes into it.
        b.recyclerView.setErrorView(R.layout.view_error);
        b.recyclerView.setEmptyView(R.layout.view_empty);
        errorView = (LinearLayout) b.recyclerView.getErrorView();
        errorText = errorView.findViewById(R.id.tv_error);

        // The adapter is created and attached before the first load because the success callback
        // fills it.
        adapter = new RankingAdapter(act,type);
        b.recyclerView.setLayoutManager(new LinearLayoutManager(act));
        b.recyclerView.setRefreshingColorResources(R.color.red23);
        b.recyclerView.setAdapterWithProgress(adapter);
        loadRankings(type);
        b.recyclerView.setRefreshListener(this);
        adapter.setNoMore(R.layout.view_nomore);
        // The load-more footer calls onMoreShow on this object when it comes into view.
        adapter.setMore(R.layout.view_more, this);
        loadUserInfo();
        // The avatar uses the locally cached user, while the other header fields come from the
        // server response.
        ImageLoader.displayRound(act, b.ivAvatar, UserManager.getUser().headImgURL);
    }

    /**
     * The cached user's id is sent as both id and uid, together with its token.
     */
    private void loadUserInfo() {
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/userInfo")
                .params("id", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<UserInfo>, UserInfo>(
                        new com.zhouyou.http.callback.SimpleCallBack<UserInfo>() {

                            @Override
                            public void onSuccess(UserInfo user) {
                                // With a nickname the header reads like ID12：name; without one it
                                // is just ID12.
                                if(!TextUtils.isEmpty(user.nickName)){
                                    b.tvNickName.setText("ID"+user.id+"："+user.nickName);
                                }else{
                                    b.tvNickName.setText("ID"+user.id);
                                }
                                b.tvPhone.setText("手机号码："+user.phone);
                                b.tvIncome.setText(String.valueOf(user.income)+"元");
                            }

                            @Override
                            public void onError(com.zhouyou.http.exception.ApiException e) {
                                if (e.getCode() == 800) {
                                    AccountStore.setLoggedIn(false);
                                    UserManager.setUser(new UserInfo());
                                    EventBus.getDefault().post(new LoginEvent(false));
                                    act.finish();
                                }
                            }
                        }) {
                });
    }

    /**
     * Both branches send the same parameters and handle success the same way. They differ in the
     * endpoint, and only the type 1 branch clears the login and closes the activity on code 800.
     */
    private void loadRankings(int type) {
        if(type == 1){
            com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/profit/moneyRankingList")
                    .params("id", String.valueOf(UserManager.getUser().id))
                    .params("uid", String.valueOf(UserManager.getUser().id))
                    .params("token", String.valueOf(UserManager.getUser().token))
                    .params("pageNo", String.valueOf(pageNo))
                    .params("pageSize", String.valueOf(10))
                    .execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<RankingPage>, RankingPage>(
                            new com.zhouyou.http.callback.SimpleCallBack<RankingPage>() {

                                @Override
                                public void onSuccess(RankingPage page) {
                                    // Clearing on page 1 makes a pull-to-refresh replace the rows
                                    // instead of duplicating them.
                                    if (pageNo == 1) {
                                        adapter.clear();
                                    }
                                    adapter.addAll(page.list);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(com.zhouyou.http.exception.ApiException e) {
                                    // Undoing the increment from onMoreShow makes the next
                                    // load-more ask for the same page again. For example, if page
                                    // 3 fails, pageNo drops back to 2 and the retry requests 3
                                    // again. The guard keeps pageNo from going below 1 when the
                                    // first page fails.
                                    if (pageNo > 1) pageNo--;
                                    errorText.setText(e.getMessage());
                                    b.recyclerView.showError();
                                    if (e.getCode() == 800) {
                                        AccountStore.setLoggedIn(false);
                                        UserManager.setUser(new UserInfo());
                                        EventBus.getDefault().post(new LoginEvent(false));
                                        act.finish();
                                    }
                                }
                            }) {
                    });
        }else{
            com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/profit/apprenticeRankingList")
                    .params("id", String.valueOf(UserManager.getUser().id))
                    .params("uid", String.valueOf(UserManager.getUser().id))
                    .params("token", String.valueOf(UserManager.getUser().token))
                    .params("pageNo", String.valueOf(pageNo))
                    .params("pageSize", String.valueOf(10))
                    .execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<RankingPage>, RankingPage>(
                            new com.zhouyou.http.callback.SimpleCallBack<RankingPage>() {

                                @Override
                                public void onSuccess(RankingPage page) {
                                    if (pageNo == 1) {
                                        adapter.clear();
                                    }
                                    adapter.addAll(page.list);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(com.zhouyou.http.exception.ApiException e) {
                                    // This is the same page rollback as in the type 1 branch; here
                                    // an error only shows the error view.
                                    if (pageNo > 1) pageNo--;
                                    errorText.setText(e.getMessage());
                                    b.recyclerView.showError();
                                }
                            }) {
                    });
        }
    }

    public void onHide() {

    }

    @Override
    public void onRefresh() {
        // Resetting pageNo before loading makes the success callback clear the old rows.
        pageNo = 1;
        loadRankings(type);
    }

    @Override
    public void onMoreShow() {
        // pageNo is advanced before the request so that the new page number is sent; the error
        // callback rolls it back if the request fails.
        pageNo++;
        loadRankings(type);
    }
}
