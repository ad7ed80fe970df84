/*
 * Hosts the apprentice screen: an ApprenticePresenter with an ApprenticeBinding, created in
 * onCreate.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.feitianzhuan.mobile.base.PresenterActivity;
import com.dalberix.feitianzhuan.mobile.databinding.ApprenticeBinding;
import com.dalberix.feitianzhuan.mobile.modle.home.ApprenticePresenter;

public class codeActivity extends PresenterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new presenter and binding are built on every onCreate, including after recreation.
        show(new ApprenticePresenter(), new ApprenticeBinding(this));
    }
}
