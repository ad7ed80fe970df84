/*
 * Offers setupTitleBar as another name for StatusBarUtils.setTitleBar, with the same title and
 * back behaviour.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.app.Activity;
import android.view.View;

public class TitleBarUtil extends StatusBarUtils {
    public static void setupTitleBar(View titleBar, Activity act) {
        setTitleBar(titleBar, act);
    }
}
