/*
 * Hosts the home screen. On create it builds the home view model and binding and runs init once;
 * it calls onShow each time the activity resumes.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.HomeBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.HomeViewModel;

public class MainActivity extends BaseActivity {
    private HomeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = host(new HomeViewModel(), new HomeBinding(this));
        viewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume follows onCreate, this first runs right after init, and then again on
        // every return to the screen.
        viewModel.onShow();
    }
}
