/*
 * Inflates the activity_task layout, exposes the link editor, and wires the publish and link-list
 * buttons to the view model's two actions.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.LinkPublishViewModel;

public class LinkPublishBinding extends BaseBinding {
    public final View titleBar;
    public final EditText linkEdit;

    public LinkPublishBinding(Context context) {
        super(context, R.layout.activity_task);
        titleBar = find(R.id.title_bar);
        linkEdit = find(R.id.link_edit);
    }

    /**
     * Each button gets its own listener. Neither listener reads linkEdit, so the view model has to
     * fetch the link itself, and a second call replaces both listeners.
     */
    public void setViewModel(final LinkPublishViewModel viewModel) {
        onClick(R.id.btn_publish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.publishLink();
            }
        });
        onClick(R.id.btn_link_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.openLinkList();
            }
        });
    }
}
