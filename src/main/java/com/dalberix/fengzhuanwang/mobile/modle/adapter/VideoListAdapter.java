/*
 * Lists video entries as one-line rows, each showing its title in the platform's simple list item
 * layout.
 */
package com.dalberix.fengzhuanwang.mobile.modle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.bean.VideoItem;

public class VideoListAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<VideoItem> {
    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        // The root of simple_list_item_1 is a TextView, which is why onBindItem can cast itemView
        // directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    /**
     * A null title leaves the row showing empty text.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, VideoItem item) {
        ((TextView) holder.itemView).setText(item.title);
    }
}
