/*
 * Inflates the activity_sign_in2 layout and holds text views for the total amount, the sign-in
 * days, today's amount and seven day slots. The sign button is wired to the view model.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.SignViewModel;

public class SignViewBinding extends BaseBinding {
    public final View titleBar;
    public final TextView tvTotalAmount;
    public final TextView tvSignDays;
    public final TextView tvTodayAmount;
    public final TextView tvDay1;
    public final TextView tvDay2;
    public final TextView tvDay3;
    public final TextView tvDay4;
    public final TextView tvDay5;
    public final TextView tvDay6;
    public final TextView tvDay7;

    /**
     * The seven day views are separate fields, tvDay1 through tvDay7. Code that fills them has to
     * name each one, because there is no array or index to loop over.
     */
    public SignViewBinding(Context context) {
        super(context, R.layout.activity_sign_in2);
        titleBar = find(R.id.title_bar);
        tvTotalAmount = find(R.id.tv_total_amount);
        tvSignDays = find(R.id.tv_sign_days);
        tvTodayAmount = find(R.id.tv_today_amount);
        tvDay1 = find(R.id.tv_day1);
        tvDay2 = find(R.id.tv_day2);
        tvDay3 = find(R.id.tv_day3);
        tvDay4 = find(R.id.tv_day4);
        tvDay5 = find(R.id.tv_day5);
        tvDay6 = find(R.id.tv_day6);
        tvDay7 = find(R.id.tv_day7);
    }

    /**
     * Every tap calls signIn; nothing here stops repeated taps, so any guard against them belongs
     * in the view model.
     */
    public void setViewModel(final SignViewModel viewModel) {
        onClick(R.id.btn_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.signIn();
            }
        });
    }
}
