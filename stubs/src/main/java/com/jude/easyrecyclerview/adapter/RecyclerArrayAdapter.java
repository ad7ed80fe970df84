// Stand-in for the EasyRecyclerView library (not served): the array adapter, with a no-more footer and a
// load-more footer, whose showing calls OnMoreListener.onMoreShow(). A page that adds nothing shows the no-more footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnMoreListener {
        void onMoreShow();
    }

    private static final int MORE = -1, NO_MORE = -2;
    protected final Context context;
    protected final List<T> items = new ArrayList<>();
    private int moreLayout, noMoreLayout;
    private OnMoreListener moreListener;
    private boolean noMore;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

    protected abstract void onBindItem(RecyclerView.ViewHolder holder, T item);

    /**
     * The library's addAll notifies observers of the inserted range, but this stub notifies
     * nobody, and neither does clear().
     */
    public void addAll(Collection<? extends T> page) {
        noMore = page == null || page.isEmpty();
        if (page != null) items.addAll(page);
    }

    public void clear() {
        items.clear();
        noMore = false;
    }

    public void setNoMore(int layout) {
        noMoreLayout = layout;
    }

    public void setMore(int layout, OnMoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
    }

    private int footer() {
        if (items.isEmpty()) return 0;
        if (noMore) return noMoreLayout == 0 ? 0 : NO_MORE;
        return moreListener == null ? 0 : MORE;
    }

    @Override
    public int getItemCount() {
        return items.size() + (footer() == 0 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : footer();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) return onCreateItemHolder(parent);
        View v = LayoutInflater.from(context).inflate(viewType == MORE ? moreLayout : noMoreLayout, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) onBindItem(holder, items.get(position));
        else if (getItemViewType(position) == MORE) moreListener.onMoreShow();
    }
}
