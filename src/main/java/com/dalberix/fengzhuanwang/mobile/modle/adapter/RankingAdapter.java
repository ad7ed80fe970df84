/*
 * Shows ranking rows as one-line texts. Each line starts with its 1-based position and ends with
 * either income or a count, depending on the adapter's type.
 */
package com.dalberix.fengzhuanwang.mobile.modle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.bean.RankingItem;

public class RankingAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<RankingItem> {
    /**
     * Type 1 shows income followed by 元; any other value shows the apprentice count followed by 人.
     */
    private final int type;

    public RankingAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    /**
     * The rank comes from indexOf, so the same item object added twice shows the first position
     * both times. Example: the third item, nickname abc, income 5.20, type 1, reads "3. abc
     * 5.20元".
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, RankingItem item) {
        ((TextView) holder.itemView).setText((items.indexOf(item) + 1) + ". " + item.nickName + "  "
                + (type == 1 ? item.income + "元" : item.apprenticeCount + "人"));
    }
}
