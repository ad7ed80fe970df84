/*
 * Formats epoch milliseconds as year-month-day and 24-hour hours:minutes.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import android.text.format.DateFormat;

public class DateUtils {
    public static String formatTime(long millis) {
        return DateFormat.format("yyyy-MM-dd HH:mm", millis).toString();
    }
}
