/*
 * Hands a title bar and its activity to StatusBarUtils.setTitleBar, adding nothing.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import android.app.Activity;
import android.view.View;

import com.dalberix.fengzhuanwang.mobile.utils.StatusBarUtils;

public class ViewInjector {
    public static void inject(View titleBar, Activity activity) {
        StatusBarUtils.setTitleBar(titleBar, activity);
    }
}
