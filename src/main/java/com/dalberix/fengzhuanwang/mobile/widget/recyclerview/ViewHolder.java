/*
 * Keeps a row's binding with its root view, so adapters get the binding back at bind time instead
 * of finding the views again.
 */
package com.dalberix.fengzhuanwang.mobile.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final BaseBinding binding;

    public ViewHolder(BaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BaseBinding getBinding() {
        return binding;
    }
}
