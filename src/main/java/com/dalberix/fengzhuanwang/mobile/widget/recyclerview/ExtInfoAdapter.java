/*
 * A RecyclerView adapter over a list of ExtInfo. Each row inflates the given layout into an
 * ItemExtInfoBinding and gets its item set, then the item binder can adjust the row.
 */
package com.dalberix.fengzhuanwang.mobile.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalberix.fengzhuanwang.mobile.bean.ExtInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.ItemExtInfoBinding;

import java.util.List;

public class ExtInfoAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final List<ExtInfo> data;
    private final int layout;
    /**
     * Must be set before rows bind, because onBindViewHolder calls it without a null check.
     */
    private AdapterCallback.ItemBinder<ExtInfo> binder;

    public ExtInfoAdapter(Context context, List<ExtInfo> data, int layout) {
        this.context = context;
        // The list is held by reference, so changes to it show only after the adapter is notified.
        this.data = data;
        this.layout = layout;
    }

    public void setItemBinder(AdapterCallback.ItemBinder<ExtInfo> binder) {
        this.binder = binder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the layout's params apply and the
        // RecyclerView adds the view itself.
        return new ViewHolder(new ItemExtInfoBinding(LayoutInflater.from(context).inflate(layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((ItemExtInfoBinding) holder.getBinding()).setItem(data.get(position));
        binder.onBind(holder, position, getItemCount(), data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
