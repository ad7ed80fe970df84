/*
 * Inflates the make_money layout and holds ten text views for invite, direct and team figures: a
 * reward and two rates, three formulas, three monthly values and one monthly total. No clicks are
 * wired, and every text is filled by the caller.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;

public class MakeMoneyBinding extends BaseBinding {
    public final TextView tvInviteReward;
    public final TextView tvDirectRate;
    public final TextView tvTeamRate;
    public final TextView tvInviteFormula;
    public final TextView tvDirectFormula;
    public final TextView tvTeamFormula;
    public final TextView tvInviteMonthly;
    public final TextView tvDirectMonthly;
    public final TextView tvTeamMonthly;
    public final TextView tvMonthlyIncome;

    /**
     * Each lookup happens once here, so later code reads the fields instead of searching the view
     * tree again.
     */
    public MakeMoneyBinding(Context context) {
        super(context, R.layout.make_money);
        tvInviteReward = find(R.id.tv_invite_reward);
        tvDirectRate = find(R.id.tv_direct_rate);
        tvTeamRate = find(R.id.tv_team_rate);
        tvInviteFormula = find(R.id.tv_invite_formula);
        tvDirectFormula = find(R.id.tv_direct_formula);
        tvTeamFormula = find(R.id.tv_team_formula);
        tvInviteMonthly = find(R.id.tv_invite_monthly);
        tvDirectMonthly = find(R.id.tv_direct_monthly);
        tvTeamMonthly = find(R.id.tv_team_monthly);
        tvMonthlyIncome = find(R.id.tv_monthly_income);
    }
}
