/*
 * Holds the time, intro and money text views of one list row.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class IncomeItemBinding extends BaseBinding {
    public final TextView tvTime;
    public final TextView tvIntro;
    public final TextView tvMoney;

    public IncomeItemBinding(View root) {
        // Takes an already inflated row view instead of a layout id; RecyclerViewHolder passes
        // each row it wraps.
        super(root);
        tvTime = find(R.id.tv_time);
        tvIntro = find(R.id.tv_intro);
        tvMoney = find(R.id.tv_money);
    }
}
