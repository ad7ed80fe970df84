/*
 * Screen controller over the shown base controller: attach also fills activity, context and
 * fragment, and empty hooks give hosts named lifecycle points.
 */
package com.dalberix.feitianzhuan.mobile.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;

/**
 * The controller of one screen or page, under the names this package uses.
 */
public class BaseFragment<B> extends BaseViewModle<B> {
    public FragmentActivity activity;
    public Context context;
    public Fragment fragment;

    @Override
    public void attach(FragmentActivity act, Fragment frag, B binding) {
        // Both openActivity and gotoActivity reach the base startActivity, which builds its Intent
        // from the act set here, so attach must come first.
        super.attach(act, frag, binding);
        activity = act;
        context = act;
        fragment = frag;
    }

    public void openActivity(Class<?> cls) {
        startActivity(cls);
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(cls);
    }

    public void onCreate() {
    }

    public void onInitView() {
    }

    public void onStart() {
    }

    public void onDestroy() {
    }
}
