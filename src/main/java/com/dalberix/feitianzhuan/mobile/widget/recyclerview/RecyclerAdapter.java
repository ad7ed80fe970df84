/*
 * Adapter that inflates one layout per row and leaves all binding to a listener.
 */
package com.dalberix.feitianzhuan.mobile.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    private final List<T> list;
    private final int layout;
    /**
     * Must be set before any row is bound, since onBindViewHolder calls it without a check.
     */
    private OnBindViewListener<T> listener;

    public RecyclerAdapter(Context context, List<T> list, int layout) {
        this.list = list;
        this.layout = layout;
    }

    public void setOnBindViewListener(OnBindViewListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        listener.onBindView(holder, position, getItemViewType(position), list);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so its size is read live.
        return list.size();
    }
}
