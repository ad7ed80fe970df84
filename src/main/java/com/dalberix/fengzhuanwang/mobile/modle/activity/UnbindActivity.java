/*
 * Hosts the profile screen from ProfileViewModel and ProfileViewBinding. It runs init on create
 * and forwards each pause to the model.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.ProfileViewBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.ProfileViewModel;

public class UnbindActivity extends BaseActivity {
    private ProfileViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = host(new ProfileViewModel(), new ProfileViewBinding(this));
        viewModel.init();
    }

    @Override
    protected void onPause() {
        // The model sees the pause before the superclass does. This screen gives the model no
        // destroy hook.
        viewModel.onPause();
        super.onPause();
    }
}
