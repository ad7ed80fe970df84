// Stand-in for the EasyRecyclerView library (not served): a RecyclerView inside a SwipeRefreshLayout,
// with an error view (shown in place of the list by showError() until the adapter changes) and an empty view
// (shown when the adapter has no items).
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refresh;
    private final RecyclerView list;
    private View errorView;
    private View emptyView;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh = new SwipeRefreshLayout(context);
        list = new RecyclerView(context);
        refresh.addView(list);
        addView(refresh);
    }

    public void setErrorView(int layout) {
        errorView = inflate(getContext(), layout, null);
        errorView.setVisibility(GONE);
        addView(errorView);
    }

    public View getErrorView() {
        return errorView;
    }

    public void showError() {
        refresh.setRefreshing(false);
        list.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public void setEmptyView(int layout) {
        emptyView = inflate(getContext(), layout, null);
        emptyView.setVisibility(GONE);
        addView(emptyView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        list.setLayoutManager(manager);
    }

    public void setRefreshingColorResources(int... colors) {
        refresh.setColorSchemeResources(colors);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refresh.setOnRefreshListener(listener);
    }

    public void setAdapterWithProgress(final RecyclerView.Adapter adapter) {
        list.setAdapter(adapter);
        refresh.setRefreshing(true);
        // Only onChanged() updates the views in this stub; the library's observer also reacts to
        // range inserts, removals and moves.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh.setRefreshing(false);
                list.setVisibility(VISIBLE);
                if (errorView != null) errorView.setVisibility(GONE);
                if (emptyView != null) emptyView.setVisibility(adapter.getItemCount() == 0 ? VISIBLE : GONE);
            }
        });
    }
}
