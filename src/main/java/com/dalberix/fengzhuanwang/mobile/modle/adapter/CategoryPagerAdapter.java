/*
 * Feeds a ViewPager from two parallel lists supplied by the caller, returning the fragment and the
 * title at the same index.
 */
package com.dalberix.fengzhuanwang.mobile.modle.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments with their tab titles. */
public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * The lists are kept as given rather than copied. titles needs an entry at every position that
     * fragments has.
     */
    public CategoryPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager manager, Context context) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from fragments; with three fragments and two titles, asking
        // for the third page's title throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
