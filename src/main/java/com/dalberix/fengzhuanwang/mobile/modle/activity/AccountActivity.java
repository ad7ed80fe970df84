/*
 * Hosts the settings screen: creates a settings view model with its binding, initializes its
 * views, and releases the model when the activity is destroyed.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.SettingsBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.SettingsViewModel;

public class AccountActivity extends BaseActivity {
    private SettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = host(new SettingsViewModel(), new SettingsBinding(this));
        viewModel.initView();
    }

    @Override
    protected void onDestroy() {
        // The model is released before the superclass teardown, the reverse of the order in which
        // it was set up.
        viewModel.release();
        super.onDestroy();
    }
}
