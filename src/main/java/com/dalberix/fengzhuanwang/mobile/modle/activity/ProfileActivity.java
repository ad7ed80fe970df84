/*
 * Hosts the mine screen. It pairs MineViewModel with ActivityMineBinding, passes the title bar to
 * StatusBarUtils, runs init once, reloads user info on each resume, and releases the model on
 * destroy.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.ActivityMineBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.MineViewModel;
import com.dalberix.fengzhuanwang.mobile.utils.StatusBarUtils;

public class ProfileActivity extends BaseActivity {
    private MineViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept in a local variable so its title bar can still be handed on after
        // host.
        ActivityMineBinding binding = new ActivityMineBinding(this);
        viewModel = host(new MineViewModel(), binding);
        StatusBarUtils.setTitleBar(binding.titleBar, this);
        viewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after init, so user info is reloaded
        // whenever the user returns from another page.
        viewModel.loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }
}
