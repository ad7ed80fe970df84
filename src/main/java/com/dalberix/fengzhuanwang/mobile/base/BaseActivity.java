package com.dalberix.fengzhuanwang.mobile.base;

import android.support.v7.app.AppCompatActivity;

import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

/**
 * Host of one screen's controller: shows the binding's views and attaches the controller.
 */
public class BaseActivity extends AppCompatActivity {
    protected <B extends BaseBinding, V extends BaseViewModle<B>> V host(V viewModel, B binding) {
        setContentView(binding.getRoot());
        viewModel.attach(this, null, binding);
        return viewModel;
    }
}
