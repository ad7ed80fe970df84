/*
 * Inflates the home layout and exposes its title bar, pager and tab strip. One listener that
 * branches on the view id routes clicks on four views to the home view model.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.HomeViewModel;

public class HomeBinding extends BaseBinding {
    public final View titleBar;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public HomeBinding(Context context) {
        super(context, R.layout.activity_home);
        titleBar = find(R.id.title_bar);
        viewPager = find(R.id.view_pager);
        tabLayout = find(R.id.tab_layout);
    }

    /**
     * Sets no pager adapter and does not link the tabs to the pager; it only wires clicks.
     */
    public void setViewModel(final HomeViewModel viewModel) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_guide shows the newbie guide, tv_category the popup, and tv_notice reloads.
                // Any other id opens the account; in the loop that is only tv_account.
                int id = v.getId();
                if (id == R.id.tv_guide) viewModel.showNewbieGuide();
                else if (id == R.id.tv_category) viewModel.showPopup();
                else if (id == R.id.tv_notice) viewModel.reload();
                else viewModel.openAccount();
            }
        };
        // Each of these ids must be present in activity_home, because the listener is set directly
        // on the found view.
        for (int id : new int[]{R.id.tv_guide, R.id.tv_category, R.id.tv_notice, R.id.tv_account}) onClick(id, listener);
    }
}
