/*
 * Inflates the apprentice layout with a container and two tab labels. A single listener, branching
 * on the view id, sends clicks on six views to an InviteViewModel.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.InviteViewModel;

public class ApprenticeBinding extends BaseBinding {
    public final View titleBar;
    public final View container;
    public final TextView tvFirstTab;
    public final TextView tvSecondTab;

    /**
     * The container and the two tab labels are found once, so the caller can style or swap them
     * through these fields.
     */
    public ApprenticeBinding(Context context) {
        super(context, R.layout.apprentice);
        titleBar = find(R.id.title_bar);
        container = find(R.id.container);
        tvFirstTab = find(R.id.tv_first_tab);
        tvSecondTab = find(R.id.tv_second_tab);
    }

    public void setViewModel(final InviteViewModel viewModel) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tabs call switchTab with 1 and 2, and the next three ids trigger the
                // share actions. Any other id shows the invite code; in the loop below that is
                // only tv_invite_code.
                int id = v.getId();
                if (id == R.id.tv_first_tab) viewModel.switchTab(1);
                else if (id == R.id.tv_second_tab) viewModel.switchTab(2);
                else if (id == R.id.tv_share) viewModel.refreshShareDialog();
                else if (id == R.id.tv_share_logo) viewModel.shareInviteWithLogo();
                else if (id == R.id.tv_share_plain) viewModel.shareInviteWithoutLogo();
                else viewModel.showInviteCode();
            }
        };
        // Every id here needs a branch above or it falls through to showInviteCode. Each id must
        // also exist in the layout, because the listener is set on the found view.
        for (int id : new int[]{R.id.tv_first_tab, R.id.tv_second_tab, R.id.tv_share, R.id.tv_share_logo,
                R.id.tv_share_plain, R.id.tv_invite_code}) {
            onClick(id, listener);
        }
    }
}
