/*
 * Binds an already inflated row view to one ExtInfo by setting its guide text and action label.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.bean.ExtInfo;

public class ItemExtInfoBinding extends BaseBinding {
    public final TextView tvAction;

    public ItemExtInfoBinding(View root) {
        super(root);
        tvAction = find(R.id.tv_action);
    }

    /**
     * The guide text view is searched on every call instead of being kept in a field; item must be
     * non-null.
     */
    public void setItem(ExtInfo item) {
        ((TextView) find(R.id.tv_guide_text)).setText(item.guideText);
        tvAction.setText(item.buttonText);
    }
}
