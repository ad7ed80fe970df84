/*
 * Activity hosting one screen controller and forwarding its create and destroy hooks to it.
 */
package com.dalberix.feitianzhuan.mobile.base;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class PresenterActivity extends BaseActivity {
    private BaseFragment<?> presenter;

    protected <B extends BaseBinding> void show(BaseFragment<B> presenter, B binding) {
        this.presenter = presenter;
        // host attaches with a null fragment, so the controller's fragment field stays null here.
        host(presenter, binding);
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
