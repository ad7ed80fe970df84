package com.dalberix.feitianzhuan.mobile.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalberix.feitianzhuan.mobile.databinding.IncomeItemBinding;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

/** An item of the program's one list layout, layout_item_incom. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final BaseBinding binding;

    public RecyclerViewHolder(View view) {
        super(view);
        binding = new IncomeItemBinding(view);
    }

    public BaseBinding getBinding() {
        return binding;
    }
}
