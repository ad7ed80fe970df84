/*
 * Lays tag views out in a four-column grid. setAdapter replaces all children with one view per
 * adapter item, and each view reports its position to the click listener.
 */
package com.dalberix.fengzhuanwang.mobile.widget.tagcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ListAdapter;

public class TagCloudLayout extends GridLayout {
    public interface OnTagClickListener {
        void onItemClick(int tagPos);
    }

    private OnTagClickListener listener;

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    public void setItemClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the loop index, so each click handler keeps its own position.
            final int pos = i;
            // Passing null as convertView builds every tag fresh on each setAdapter.
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set after setAdapter, but a
                    // click with no listener set fails.
                    listener.onItemClick(pos);
                }
            });
            addView(tag);
        }
    }
}
