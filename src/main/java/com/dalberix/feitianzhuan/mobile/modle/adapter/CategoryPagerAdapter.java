/*
 * Pager adapter under this package's name; the constructor hands fragments, titles, manager and
 * context straight to the parent adapter.
 */
package com.dalberix.feitianzhuan.mobile.modle.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class CategoryPagerAdapter extends com.dalberix.fengzhuanwang.mobile.modle.adapter.CategoryPagerAdapter {
    public CategoryPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager manager, Context context) {
        super(fragments, titles, manager, context);
    }
}
