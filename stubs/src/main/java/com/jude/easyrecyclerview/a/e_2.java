// Stand-in for the EasyRecyclerView library (not served): the array adapter under the names the app calls:
// a(Collection) adds, n() clears, f() notifies, i(layout) sets the no-more footer and a(layout, f_2) the
// load-more footer, whose showing calls f_2.b(). A page that adds nothing shows the no-more footer.
package com.jude.easyrecyclerview.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class e_2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface f_2 {
        void b();
    }

    private static final int MORE = -1, NO_MORE = -2;
    protected final Context context;
    protected final List<T> items = new ArrayList<>();
    private int moreLayout, noMoreLayout;
    private f_2 moreListener;
    private boolean noMore;

    public e_2(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

    protected abstract void onBindItem(RecyclerView.ViewHolder holder, T item);

    public void a(Collection<? extends T> page) {
        noMore = page == null || page.isEmpty();
        if (page != null) items.addAll(page);
    }

    public void n() {
        items.clear();
        noMore = false;
    }

    public void f() {
        notifyDataSetChanged();
    }

    public void i(int layout) {
        noMoreLayout = layout;
    }

    public void a(int layout, f_2 listener) {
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
        else if (getItemViewType(position) == MORE) moreListener.b();
    }
}
