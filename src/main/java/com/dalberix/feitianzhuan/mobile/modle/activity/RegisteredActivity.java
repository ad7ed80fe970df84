/*
 * Registration screen pairing a RegisterPresenter with a RegisterBinding; start opens it with an
 * int under the extra key TYPE.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalberix.feitianzhuan.mobile.base.PresenterActivity;
import com.dalberix.feitianzhuan.mobile.databinding.RegisterBinding;
import com.dalberix.feitianzhuan.mobile.modle.home.RegisterPresenter;

public class RegisteredActivity extends PresenterActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, RegisteredActivity.class).putExtra("TYPE", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration and login share this setup, since LoginActivity extends this class without
        // changes.
        show(new RegisterPresenter(), new RegisterBinding(this));
    }
}
