package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class RankTabsBinding extends BaseBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public RankTabsBinding(Context context) {
        super(context, R.layout.ft_tabs);
        tabLayout = find(R.id.tab_layout);
        viewPager = find(R.id.view_pager);
    }
}
