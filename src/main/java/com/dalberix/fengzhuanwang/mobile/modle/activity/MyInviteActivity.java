/*
 * Hosts the my-invite screen. It pairs an ApprenticeViewModel with its binding, initializes the
 * views on create, and releases the model on destroy.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.ActivityMyInviteBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.ApprenticeViewModel;

public class MyInviteActivity extends BaseActivity {
    private ApprenticeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView is called only after host has paired the model with this binding.
        viewModel = host(new ApprenticeViewModel(), new ActivityMyInviteBinding(this));
        viewModel.initView();
    }

    @Override
    protected void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }
}
