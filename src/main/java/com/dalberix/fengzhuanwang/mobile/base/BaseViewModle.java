package com.dalberix.fengzhuanwang.mobile.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * The controller of one screen: its host (an activity or a fragment) attaches itself and the
 * screen's binding, then calls the controller's start, resume and end hooks.
 */
public class BaseViewModle<B> {
    public B b;
    public B db;
    public B binding;
    public FragmentActivity act;
    public Fragment frag;

    public void attach(FragmentActivity act, Fragment frag, B binding) {
        this.act = act;
        this.frag = frag;
        this.b = this.db = this.binding = binding;
    }

    public Context getContext() {
        return act;
    }

    public void startActivity(Class<?> cls) {
        act.startActivity(new Intent(act, cls));
    }

    public void initView() {
    }

    public void release() {
    }

    public void refreshData() {
    }

    public void onResume() {
    }

    public void onDestory() {
    }
}
