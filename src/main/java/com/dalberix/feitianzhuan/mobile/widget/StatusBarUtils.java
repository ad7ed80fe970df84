/*
 * Sets the status bar color; the context is cast to Activity, so other contexts throw
 * ClassCastException.
 */
package com.dalberix.feitianzhuan.mobile.widget;

import android.app.Activity;
import android.content.Context;

import com.dalberix.fengzhuanwang.mobile.widget.StatusBarTint;

public class StatusBarUtils {
    public static void setColor(Context context, int color) {
        StatusBarTint.setColor((Activity) context, color);
    }
}
