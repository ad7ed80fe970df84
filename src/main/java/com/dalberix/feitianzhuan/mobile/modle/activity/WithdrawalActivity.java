/*
 * Shows the identity form, an IdentityPresenter with an IdentityBinding, as this activity's only
 * content.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.feitianzhuan.mobile.base.PresenterActivity;
import com.dalberix.feitianzhuan.mobile.databinding.IdentityBinding;
import com.dalberix.feitianzhuan.mobile.modle.home.IdentityPresenter;

public class WithdrawalActivity extends PresenterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's onCreate runs once show has attached the binding.
        show(new IdentityPresenter(), new IdentityBinding(this));
    }
}
