/*
 * Screen that pairs a new LinkPresenter with a LinkBinding; show runs after super.onCreate so the
 * activity is ready for setContentView.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import android.os.Bundle;

import com.dalberix.feitianzhuan.mobile.base.PresenterActivity;
import com.dalberix.feitianzhuan.mobile.databinding.LinkBinding;
import com.dalberix.feitianzhuan.mobile.modle.home.LinkPresenter;

public class LinkActivity extends PresenterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(new LinkPresenter(), new LinkBinding(this));
    }
}
