/*
 * Settings screen: a SettingsPresenter shown with a SettingsBinding right after super.onCreate.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.feitianzhuan.mobile.base.PresenterActivity;
import com.dalberix.feitianzhuan.mobile.databinding.SettingsBinding;
import com.dalberix.feitianzhuan.mobile.modle.home.SettingsPresenter;

public class SettingActivity extends PresenterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show sets the binding's root as the content and then calls the presenter's onCreate.
        show(new SettingsPresenter(), new SettingsBinding(this));
    }
}
