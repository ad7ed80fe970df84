/*
 * Inflates the register layout, holds the title bar, four input fields and the send-code button,
 * and wires send-code and submit clicks to the view model.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.RegisterViewModel;

public class RegisterBinding extends BaseBinding {
    public final View titleBar;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final EditText passwordEdit;
    public final EditText nicknameEdit;
    public final TextView sendCodeButton;

    /**
     * The send-code button is kept as a field so the view model can change its text or state, for
     * example during a countdown.
     */
    public RegisterBinding(Context context) {
        super(context, R.layout.activity_register);
        titleBar = find(R.id.title_bar);
        phoneEdit = find(R.id.phone_edit);
        codeEdit = find(R.id.code_edit);
        passwordEdit = find(R.id.password_edit);
        nicknameEdit = find(R.id.nickname_edit);
        sendCodeButton = find(R.id.send_code_button);
    }

    /**
     * Send-code is wired through its field and submit by its id. Both listeners only forward the
     * click and pass no input values, so the view model must read the edit fields itself.
     */
    public void setViewModel(final RegisterViewModel viewModel) {
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.sendSmsCode();
            }
        });
        onClick(R.id.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.submit();
            }
        });
    }
}
