/*
 * View holder for the ft_identity layout, exposing the title bar, a name field, an id-number field
 * and the submit button.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class IdentityBinding extends BaseBinding {
    public final View titleBar;
    public final EditText etName;
    public final EditText etIdNo;
    public final View btnSubmit;

    public IdentityBinding(Context context) {
        super(context, R.layout.ft_identity);
        titleBar = find(R.id.title_bar);
        etName = find(R.id.et_name);
        etIdNo = find(R.id.et_id_no);
        // btnSubmit gets no listener here; whoever uses this binding attaches one.
        btnSubmit = find(R.id.btn_submit);
    }
}
