/*
 * Binding for the ft_link layout: keeps the title bar and link input, and sends the publish and
 * list buttons to the presenter.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.home.LinkPresenter;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class LinkBinding extends BaseBinding {
    public final View titleBar;
    public final EditText etLink;

    public LinkBinding(Context context) {
        super(context, R.layout.ft_link);
        titleBar = find(R.id.title_bar);
        etLink = find(R.id.et_link);
    }

    /**
     * btn_publish calls publishLink and btn_list calls openLinkList on the captured presenter;
     * neither listener reads etLink itself.
     */
    public void setPresenter(final LinkPresenter presenter) {
        onClick(R.id.btn_publish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.publishLink();
            }
        });
        onClick(R.id.btn_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openLinkList();
            }
        });
    }
}
