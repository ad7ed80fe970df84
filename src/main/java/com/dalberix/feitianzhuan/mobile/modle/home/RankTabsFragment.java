/*
 * Hosts a two-page tabbed pager of RankListFragment instances. Titles and fragments are kept in
 * two parallel lists that CategoryPagerAdapter pairs by index, and the tab strip takes its labels
 * from the pager.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.support.v4.app.Fragment;

import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.databinding.RankTabsBinding;
import com.dalberix.feitianzhuan.mobile.modle.adapter.CategoryPagerAdapter;
import com.dalberix.feitianzhuan.mobile.modle.fragment.RankListFragment;

import java.util.ArrayList;
import java.util.List;

public class RankTabsFragment extends BaseFragment<RankTabsBinding> {

    private List<String> tabTitles;
    private List<Fragment> tabFragments;

    @Override
    public void onInitView () {
        tabTitles = new ArrayList<>();
        tabTitles.add("必转");
        tabTitles.add("热门排行");
        tabFragments = new ArrayList<>();
        // Index 0 pairs the first title with type 1, and index 1 pairs the second title with type
        // 2, so the two lists must stay in the same order.
        tabFragments.add(RankListFragment.newInstance(1));
        tabFragments.add(RankListFragment.newInstance(2));
        binding.viewPager.setAdapter(new CategoryPagerAdapter(tabFragments, tabTitles, fragment.getChildFragmentManager(), context));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept alive.
        binding.viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onStart () {

    }
}
