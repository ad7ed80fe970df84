/*
 * start launches this screen with a type in the TYPE extra. onCreate pairs a RegisterViewModel
 * with its binding and initializes the views, and onDestroy releases the model.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.RegisterBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.RegisterViewModel;

/** Register (TYPE 0) or reset the password (TYPE 1). */
public class RegisterActivity extends BaseActivity {
    private RegisterViewModel viewModel;

    /**
     * This class never reads the TYPE extra itself, so whatever uses the type must read it from
     * the intent.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, RegisterActivity.class).putExtra("TYPE", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = host(new RegisterViewModel(), new RegisterBinding(this));
        viewModel.initView();
    }

    @Override
    protected void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }
}
