/*
 * Inflates the mine screen's layout, finds its views by id into public final fields, and routes
 * clicks on eight items to a MineViewModel. The constructor must run first, because it inflates
 * the root that find and onClick search. setViewModel is then called to wire the listeners. A
 * single shared listener picks the view model action from the clicked view's id, so the id array
 * and the branches must stay in step.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.MineViewModel;
import com.dalberix.fengzhuanwang.mobile.widget.SettingItem;

public class ActivityMineBinding extends BaseBinding {
    public final View titleBar;
    public final View layoutUserInfo;
    public final View layoutNotLogin;
    public final ImageView ivAvatar;
    public final TextView tvUserName;
    public final TextView tvMasterId;
    public final TextView tvBalance;
    public final TextView tvIncome;
    public final TextView tvTodayIncome;
    public final TextView tvNotice;
    public final SettingItem itemGuideToggle;
    public final RecyclerView rvGuide;
    public final SettingItem itemNewbieGuide;
    public final SettingItem itemContactUs;
    public final SettingItem itemActivity;

    /**
     * Inflation happens in the super call, so every find below searches the new root; a field is
     * null when its id is absent from this layout.
     */
    public ActivityMineBinding(Context context) {
        super(context, R.layout.activity_mine);
        titleBar = find(R.id.title_bar);
        layoutUserInfo = find(R.id.layout_user_info);
        layoutNotLogin = find(R.id.layout_not_login);
        ivAvatar = find(R.id.iv_avatar);
        tvUserName = find(R.id.tv_user_name);
        tvMasterId = find(R.id.tv_master_id);
        tvBalance = find(R.id.tv_balance);
        tvIncome = find(R.id.tv_income);
        tvTodayIncome = find(R.id.tv_today_income);
        tvNotice = find(R.id.tv_notice);
        itemGuideToggle = find(R.id.item_guide_toggle);
        rvGuide = find(R.id.rv_guide);
        itemNewbieGuide = find(R.id.item_newbie_guide);
        itemContactUs = find(R.id.item_contact_us);
        itemActivity = find(R.id.item_activity);
    }

    /**
     * Calling this again puts a new listener on each of the eight views, so clicks then go to the
     * newer view model.
     */
    public void setViewModel(final MineViewModel viewModel) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seven ids map to their own page openers; any other id reaches the last branch,
                // which joins the QQ group with the fixed key "wzhuan". In the loop below that id
                // is only item_qq.
                int id = v.getId();
                if (id == R.id.item_unbind) viewModel.openUnbindPage();
                else if (id == R.id.item_account) viewModel.openAccountPage();
                else if (id == R.id.item_wallet) viewModel.openWalletPage();
                else if (id == R.id.item_message) viewModel.openMessagePage();
                else if (id == R.id.item_task) viewModel.openTaskPage();
                else if (id == R.id.item_sign) viewModel.openSignInPage();
                else if (id == R.id.item_withdraw) viewModel.openWithdrawPage();
                else viewModel.joinQqGroup("wzhuan");
            }
        };
        // Each id here must exist in the layout, because onClick calls setOnClickListener on the
        // found view. An id added without its own branch above would fall through to the QQ
        // action.
        for (int id : new int[]{R.id.item_unbind, R.id.item_account, R.id.item_wallet, R.id.item_message,
                R.id.item_task, R.id.item_sign, R.id.item_withdraw, R.id.item_qq}) {
            onClick(id, listener);
        }
    }
}
