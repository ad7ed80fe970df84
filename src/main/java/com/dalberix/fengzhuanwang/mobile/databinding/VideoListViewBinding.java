/*
 * Inflates the video list layout and exposes its single recycler view; it wires no clicks.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;

import com.dalberix.fengzhuanwang.mobile.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class VideoListViewBinding extends BaseBinding {
    public final EasyRecyclerView recyclerView;

    public VideoListViewBinding(Context context) {
        super(context, R.layout.video_list_view);
        recyclerView = find(R.id.recycler_view);
    }
}
