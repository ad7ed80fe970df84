/*
 * Fills a ViewPager with two ranking pages, made by RankingFragmentFactory with 1 and 2 and titled
 * in the same order, then links the TabLayout to the pager so the tabs follow it.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import android.support.v4.app.Fragment;

import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.databinding.ViewPagerTabBinding;
import com.dalberix.fengzhuanwang.mobile.modle.adapter.CategoryPagerAdapter;
import com.dalberix.fengzhuanwang.mobile.modle.fragment.RankingFragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class TabViewModel extends BaseViewModle<ViewPagerTabBinding> {
    private List<String> tabTitles;
    private List<Fragment> tabFragments;

    @Override
    public void refreshData() {

    }

    /**
     * The titles and fragments are paired by index, so both lists must grow together; the child
     * fragment manager is handed to the adapter along with them.
     */
    public void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add("必转");
        tabTitles.add("热门排行");
        tabFragments = new ArrayList<>();
        tabFragments.add(RankingFragmentFactory.newInstance(1));
        tabFragments.add(RankingFragmentFactory.newInstance(2));

        b.viewPager.setAdapter(new CategoryPagerAdapter(tabFragments, tabTitles, frag.getChildFragmentManager(), act));
        b.tabLayout.setupWithViewPager(b.viewPager);
        b.viewPager.setOffscreenPageLimit(0);
    }
}
