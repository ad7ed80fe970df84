/*
 * Sets the status bar colour of the activity's window directly, a call that needs API 21 or later.
 */
package com.dalberix.fengzhuanwang.mobile.widget;

import android.app.Activity;

public class StatusBarTint {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
