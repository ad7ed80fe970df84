/*
 * Shows a short toast through the application context, so it works without an activity at hand.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.widget.Toast;

import com.dalberix.fengzhuanwang.mobile.App;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
