/*
 * Binding for the ft_mine layout: avatar, name, balance, reward, two entry views and the income
 * list are kept as fields, and five buttons go to the fragment through one listener.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.home.MineFragment;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class MineBinding extends BaseBinding {
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvBalance;
    public final TextView tvReward;
    public final View contactUs;
    public final View newbieGuide;
    /**
     * No adapter or layout manager is set on this list here.
     */
    public final RecyclerView rvIncome;

    public MineBinding(Context context) {
        super(context, R.layout.ft_mine);
        ivAvatar = find(R.id.iv_avatar);
        tvNickname = find(R.id.tv_nickname);
        tvBalance = find(R.id.tv_balance);
        tvReward = find(R.id.tv_reward);
        contactUs = find(R.id.contact_us);
        newbieGuide = find(R.id.newbie_guide);
        rvIncome = find(R.id.rv_income);
    }

    /**
     * contactUs and newbieGuide get no listener in this method; only the five ids in the loop do.
     */
    public void setFragment(final MineFragment fragment) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Chosen by id: btn_withdrawal, btn_reward, btn_income_details and btn_settings
                // each have a branch, and every other id, here btn_sign_in, calls gotoSignIn.
                if (id == R.id.btn_withdrawal) fragment.gotoWithdrawal();
                else if (id == R.id.btn_reward) fragment.showRewardDialog();
                else if (id == R.id.btn_income_details) fragment.gotoIncomeDetails();
                else if (id == R.id.btn_settings) fragment.gotoSettings();
                else fragment.gotoSignIn();
            }
        };
        for (int id : new int[]{R.id.btn_withdrawal, R.id.btn_reward, R.id.btn_income_details, R.id.btn_settings, R.id.btn_sign_in}) {
            onClick(id, click);
        }
    }
}
