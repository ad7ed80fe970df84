/*
 * Drives the home screen: on init it tints the status bar, binds itself to the layout, and sends
 * two POST requests, one for the category list and one for a notice. The category response fills
 * parallel title, id and item lists. It also creates one fragment per category and hands them to a
 * pager that the tab layout mirrors. A drop-down popup shows the same categories as a tag cloud,
 * and tapping a tag moves the pager to that index, so the popup depends on the list order built
 * when the tabs were set up. The notice response is shown as HTML inside a dialog.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.Category;
import com.dalberix.fengzhuanwang.mobile.bean.CategoryItem;
import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;
import com.dalberix.fengzhuanwang.mobile.bean.Notice;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.HomeBinding;
import com.dalberix.fengzhuanwang.mobile.databinding.TagCloudPopupBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.modle.activity.LoginActivity2;
import com.dalberix.fengzhuanwang.mobile.modle.activity.ProfileActivity;
import com.dalberix.fengzhuanwang.mobile.modle.adapter.CategoryPagerAdapter;
import com.dalberix.fengzhuanwang.mobile.modle.fragment.CategoryFragmentFactory;
import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;
import com.dalberix.fengzhuanwang.mobile.utils.DialogShowHelper;
import com.dalberix.fengzhuanwang.mobile.utils.DialogUtils;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;
import com.dalberix.fengzhuanwang.mobile.widget.SimplePopup;
import com.dalberix.fengzhuanwang.mobile.widget.StatusBarTint;
import com.dalberix.fengzhuanwang.mobile.widget.WebLauncher;
import com.dalberix.fengzhuanwang.mobile.widget.tagcloud.TagCloudAdapter;
import com.dalberix.fengzhuanwang.mobile.widget.tagcloud.TagCloudLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own popup inflate listener, so the tag cloud is wired up in onViewInflated each time
 * a new popup is built.
 */
public class HomeViewModel extends BaseViewModle<HomeBinding> implements SimplePopup.PopupInflateListener {
    private List<String> titles;
    private List<Integer> categoryIds;
    private List<Fragment> fragments;
    private List<CategoryItem> categories;
    private SimplePopup popup;
    /**
     * Holds only the last CategoryItem built in setupTabs; each loop pass overwrites it.
     */
    private CategoryItem category;

    public void init() {
        StatusBarTint.setColor(act, act.getResources().getColor(R.color.red23));
        b.setViewModel(this);
        loadCategories();
        loadNotice();
    }
    /**
     * 新手指导
     */
    public void showNewbieGuide(){
        WebLauncher.open(act,"新手指导","http://www.guide.example/index2/answer.html");
    }

    /**
     * Errors other than code 800 are ignored here. With 800 the stored login flag is cleared, an
     * empty user is set, a logged-out event is posted and the hosting activity is closed.
     */
    private void loadCategories() {
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/content/getCategorys").execute(
                new com.zhouyou.http.callback.CallBackProxy<HttpResponse<List<Category>>, List<Category>>(
                        new com.zhouyou.http.callback.SimpleCallBack<List<Category>>() {

                            @Override
                            public void onSuccess(List<Category> list) {
                                setupTabs(list);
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
     * Rebuilds all four lists from scratch, so a second call replaces the pager contents rather
     * than appending. Entry i of titles, categoryIds, categories and fragments describes the same
     * category: for a response [A, B], tab 0 shows A's fragment under A's name. An empty list
     * yields a pager with no pages.
     */
    private void setupTabs(List<Category> list) {
        titles = new ArrayList<>();
        categories = new ArrayList<>();
        categoryIds = new ArrayList<>();
        for (Category item : list) {
            titles.add(item.name);
            categoryIds.add(item.id);
            category = new CategoryItem(item.name, item.id);
            categories.add(category);
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            fragments.add(CategoryFragmentFactory.newInstance(categories.get(i).id));
        }
        // The tab layout is attached after the adapter is set because it takes its tabs and titles
        // from the pager's adapter.
        b.viewPager.setAdapter(new CategoryPagerAdapter(fragments, titles, act.getSupportFragmentManager(), act));
        b.tabLayout.setupWithViewPager(b.viewPager);
        b.viewPager.setOffscreenPageLimit(0);
    }

    public void onShow() {

    }

    /**
     * A new popup is built whenever none exists or the previous one is no longer showing. While
     * one is showing the call does nothing, so repeated taps don't stack popups.
     */
    public void showPopup() {
        if (popup == null || !popup.isShowing()) {
            popup = new SimplePopup.SimplePopupBuilder(act)
                    .setView(R.layout.moment_pop_layout)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setBackgroundAlpha(0.5f)
                    .setInflateListener(this)
                    .setOutsideTouchable(true)
                    .create();
            popup.showAsDropDown(b.titleBar);
        }
    }

    @Override
    public void onViewInflated(View view, int layoutId) {
        // The layout id check keeps this handler from acting on any other layout passed to the
        // same listener.
        if (layoutId == R.layout.moment_pop_layout) {
            TagCloudPopupBinding popupBinding = TagCloudPopupBinding.bind(view);
            TagCloudAdapter adapter = new TagCloudAdapter(act, categories);
            popupBinding.tagCloud.setItemClickListener(new TagCloudLayout.OnTagClickListener() {
                @Override
                public void onItemClick(int tagPos) {
                    // tagPos is used directly as a pager position. This works because the tag
                    // cloud adapter gets the same categories list whose order built the pages.
                    popup.dismiss();
                    b.viewPager.setCurrentItem(tagPos);
                }
            });
            popupBinding.tagCloud.setAdapter(adapter);
        }
    }

    /**
     * The destination depends only on the stored login flag: the profile screen when logged in,
     * the login screen otherwise.
     */
    public void openAccount() {
        if (AccountStore.isLoggedIn()) {
            startActivity(ProfileActivity.class);
        } else {
            startActivity(LoginActivity2.class);
        }
    }
    /**
     * Only the notice is fetched again; the categories stay as first loaded.
     */
    public void reload() {
        loadNotice();
    }

    /**
     * Each successful response builds and shows a new dialog, so every call from init or reload
     * can show the notice again.
     */
    private void loadNotice() {
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/user/notice").execute(
                new com.zhouyou.http.callback.CallBackProxy<HttpResponse<Notice>, Notice>(
                        new com.zhouyou.http.callback.SimpleCallBack<Notice>() {

                            @Override
                            public void onSuccess(Notice notice) {
                                final Dialog dialog = DialogUtils.createDialog(R.layout.notice_dialog, act);
                                WebView tvNotice = dialog.findViewById(R.id.tv_notice);
                                TextView tvConfirm = dialog.findViewById(R.id.tv_commit);
                                // The notice content is rendered as HTML in UTF-8 with no base
                                // URL.
                                tvNotice.loadDataWithBaseURL(null, notice.content, "text/html", "UTF-8", null);
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                new DialogShowHelper().show(dialog,1);
                            }

                            @Override
                            public void onError(com.zhouyou.http.exception.ApiException e) {
                                // Failures only show the error message; the login state is left
                                // untouched here.
                                ToastUtils.show(e.getMessage());
                            }
                        }) {
                });
    }
}
