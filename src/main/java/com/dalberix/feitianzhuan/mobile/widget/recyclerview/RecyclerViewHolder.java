package com.dalberix.feitianzhuan.mobile.widget.recyclerview;

import android.view.View;

import com.dalberix.feitianzhuan.mobile.databinding.IncomeItemBinding;
import com.dalberix.fengzhuanwang.mobile.widget.recyclerview.ViewHolder;

/** An item of the program's one list layout, layout_item_incom. */
public class RecyclerViewHolder extends ViewHolder {
    public RecyclerViewHolder(View view) {
        super(new IncomeItemBinding(view));
    }
}
