/*
 * Inflates the my-invite layout, keeps its title bar and four count and income text views, and
 * wires the apprentices button to the view model. Texts are left for the caller to fill.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.ApprenticeViewModel;

public class ActivityMyInviteBinding extends BaseBinding {
    public final View titleBar;
    public final TextView apprenticeCountText;
    public final TextView grandApprenticeCountText;
    public final TextView todayIncomeText;
    public final TextView totalIncomeText;

    /**
     * All views are looked up once, right after inflation, so the fields never change afterwards.
     */
    public ActivityMyInviteBinding(Context context) {
        super(context, R.layout.activity_my_invite);
        titleBar = find(R.id.title_bar);
        apprenticeCountText = find(R.id.apprentice_count_text);
        grandApprenticeCountText = find(R.id.grand_apprentice_count_text);
        todayIncomeText = find(R.id.today_income_text);
        totalIncomeText = find(R.id.total_income_text);
    }

    /**
     * The listener keeps the view model it is given, so a later call replaces the listener and
     * clicks go to the newer model.
     */
    public void setViewModel(final ApprenticeViewModel viewModel) {
        onClick(R.id.btn_apprentices, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.openApprentices();
            }
        });
    }
}
