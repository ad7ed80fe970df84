/*
 * Tab and pager binding under this package's name, passing only the context on.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;

import com.dalberix.fengzhuanwang.mobile.databinding.ViewPagerTabBinding;

public class RankTabsBinding extends ViewPagerTabBinding {
    public RankTabsBinding(Context context) {
        super(context);
    }
}
