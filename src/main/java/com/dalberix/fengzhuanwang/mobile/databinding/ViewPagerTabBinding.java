/*
 * Inflates the view_pager_tab layout and exposes its pager and tab strip. It sets no adapter and
 * does not link the tabs to the pager.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dalberix.fengzhuanwang.mobile.R;

public class ViewPagerTabBinding extends BaseBinding {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public ViewPagerTabBinding(Context context) {
        super(context, R.layout.view_pager_tab);
        viewPager = find(R.id.view_pager);
        tabLayout = find(R.id.tab_layout);
    }
}
