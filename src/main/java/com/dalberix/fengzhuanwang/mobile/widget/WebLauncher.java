/*
 * Opens a web page screen with a title and a url by passing them to WBViewActivity.open.
 */
package com.dalberix.fengzhuanwang.mobile.widget;

import android.content.Context;

import com.dalberix.feitianzhuan.mobile.widget.WBViewActivity;

public class WebLauncher {
    public static void open(Context context, String title, String url) {
        WBViewActivity.open(context, title, url);
    }
}
