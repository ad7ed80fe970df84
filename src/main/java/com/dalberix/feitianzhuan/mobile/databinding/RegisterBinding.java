/*
 * Binding for the ft_register layout: phone, code and password fields plus the send-code text,
 * with send-code and submit wired to the presenter.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.home.RegisterPresenter;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class RegisterBinding extends BaseBinding {
    public final View titleBar;
    public final EditText etPhone;
    public final EditText etCode;
    public final EditText etPassword;
    public final TextView tvSendCode;

    public RegisterBinding(Context context) {
        super(context, R.layout.ft_register);
        titleBar = find(R.id.title_bar);
        etPhone = find(R.id.et_phone);
        etCode = find(R.id.et_code);
        etPassword = find(R.id.et_password);
        tvSendCode = find(R.id.tv_send_code);
    }

    public void setPresenter(final RegisterPresenter presenter) {
        // The send-code text is a field, so its listener is set on it directly, while submit is
        // only reached by id through the base onClick.
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendCode();
            }
        });
        // btn_submit calls submit; reading the three fields is not done in this listener.
        onClick(R.id.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit();
            }
        });
    }
}
