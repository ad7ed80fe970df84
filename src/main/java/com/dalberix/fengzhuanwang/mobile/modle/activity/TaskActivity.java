/*
 * Hosts the link publishing screen. It pairs a LinkPublishViewModel with the activity_task
 * binding, initializes the views on create, and releases the model on destroy.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.LinkPublishBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.LinkPublishViewModel;

public class TaskActivity extends BaseActivity {
    private LinkPublishViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs only after host has tied the model to this binding.
        viewModel = host(new LinkPublishViewModel(), new LinkPublishBinding(this));
        viewModel.initView();
    }

    @Override
    protected void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }
}
