/*
 * Writes any object as a debug log line under the tag "wzhuan"; null prints as "null".
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.util.Log;

public class LogUtils {
    public static void log(Object msg) {
        Log.d("wzhuan", String.valueOf(msg));
    }
}
