/*
 * Hosts the sign-in screen: pairs a SignViewModel with its binding, runs init on create, and
 * notifies the model on destroy.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.SignViewBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.SignViewModel;

public class SignInActivity2 extends BaseActivity {
    private SignViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = host(new SignViewModel(), new SignViewBinding(this));
        viewModel.init();
    }

    @Override
    protected void onDestroy() {
        // This model is torn down through onDestroy rather than a release method, before the
        // superclass teardown.
        viewModel.onDestroy();
        super.onDestroy();
    }
}
