/*
 * Loads a paged list of videos for one category into a refreshable recycler view. init reads the
 * category from the fragment arguments, installs the error, empty, no-more and load-more views,
 * and requests page 1. Pull-to-refresh resets pageNo to 1 and reloads. Each load-more callback
 * advances pageNo and then requests the next page of 10. pageNo is shared by both paths: a
 * successful page 1 replaces the items, later pages append, and a failure steps pageNo back so
 * that the same page is requested again.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.bean.VideoPage;
import com.dalberix.fengzhuanwang.mobile.databinding.VideoListViewBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.adapter.VideoListAdapter;
import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;

public class VideoListViewModel extends BaseViewModle<VideoListViewBinding> implements SwipeRefreshLayout.OnRefreshListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnMoreListener {

    private VideoListAdapter                                                  adapter;
    /**
     * 1-based page index sent with every request; changed by onRefresh, by onMoreShow and by the
     * error rollback.
     */
    private int                                                               pageNo    = 1;
    private LinearLayout                                                      errorLayout;
    private TextView                                                          errorText;

    public  int                                                               type;

    public void init() {
        // A missing TYPE argument falls back to category 0, but the arguments bundle itself must
        // be present.
        type = frag.getArguments().getInt("TYPE", 0);
        binding.recyclerView.setErrorView(R.layout.view_error);
        binding.recyclerView.setEmptyView(R.layout.view_empty);
        // The error view has to be set before it is fetched and cast; its tv_error child later
        // shows the request's error message.
        errorLayout = (LinearLayout) binding.recyclerView.getErrorView();
        errorText = errorLayout.findViewById(R.id.tv_error);
        adapter = new VideoListAdapter(act);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(act));
        binding.recyclerView.setRefreshingColorResources(R.color.red23);
        binding.recyclerView.setAdapterWithProgress(adapter);
        loadVideos(type);
        binding.recyclerView.setRefreshListener(this);

        adapter.setNoMore(R.layout.view_nomore);
        // Registers this instance as the load-more listener, so reaching the footer calls
        // onMoreShow.
        adapter.setMore(R.layout.view_more, this);
    }

    public void onDestroy() {

    }

    private void loadVideos(int type) {
        EasyHttp.post("https://203.0.113.1:8080/wzhuanApp/video/getContentListByType")
                .params("categoryId", String.valueOf(type))
                .params("pageNo", String.valueOf(pageNo))
                .params("pageSize", String.valueOf(10))
                .params("userId", String.valueOf(UserManager.getUser().id))
                .execute(new com.zhouyou.http.callback.CallBackProxy<HttpResponse<VideoPage>, VideoPage>(new com.zhouyou.http.callback.SimpleCallBack<VideoPage>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        // Undoes the increment made by onMoreShow. For example, a failed page 3
                        // leaves pageNo at 2, so the next load-more asks for page 3 again; page 1
                        // is never decremented. The error view is shown whichever page failed.
                        if (pageNo > 1) pageNo--;
                        errorText.setText(e.getMessage());
                        binding.recyclerView.showError();
                        // Code 800: clear the stored account and close the screen
                        if (e.getCode() == 800) {
                            AccountStore.setLoggedIn(false);
                            UserManager.setUser(new UserInfo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            act.finish();
                        }
                    }

                    @Override
                    public void onSuccess(VideoPage info) {
                        // The first page replaces the current items
                        if (pageNo == 1) {
                            // Clearing only on page 1 means that after onRefresh the old items
                            // stay visible until the new first page arrives.
                            adapter.clear();
                        }
                        adapter.addAll(info.list);
                        adapter.notifyDataSetChanged();
                    }
                }) {
                });
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadVideos(type);
    }

    @Override
    public void onMoreShow() {
        // Incremented before the request, so loadVideos sends the next page; onError rolls it back
        // if that request fails.
        pageNo++;
        loadVideos(type);
    }

}
