/*
 * Adapts category items to the framework's simple_list_item_1 rows and shows each item's name.
 */
package com.dalberix.fengzhuanwang.mobile.widget.tagcloud;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.bean.CategoryItem;

import java.util.List;

public class TagCloudAdapter extends ArrayAdapter<CategoryItem> {
    public TagCloudAdapter(Context context, List<CategoryItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // That row layout is a single TextView, so the cast holds, and a recycled convertView is
        // reused.
        TextView tag = (TextView) super.getView(position, convertView, parent);
        // Sets the name explicitly and so replaces the toString text that ArrayAdapter puts in.
        tag.setText(getItem(position).name);
        return tag;
    }
}
