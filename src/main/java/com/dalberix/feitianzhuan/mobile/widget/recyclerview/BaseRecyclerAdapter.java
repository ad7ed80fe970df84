/*
 * Base adapter type for RecyclerViewHolder rows.
 */
package com.dalberix.feitianzhuan.mobile.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Gets the whole list and a position, not the item itself.
     */
    public interface OnBindViewListener<T> {
        void onBindView(RecyclerViewHolder holder, int position, int itemType, List<T> list);
    }
}
