package com.dalberix.fengzhuanwang.mobile.utils;

import android.content.Context;

public class WebShareUtils {
    /** Shares a web page (its title, description and url); the program has no image to attach. */
    public static void share(Context context, boolean withLogo, String url, String title, String description, String imageUrl) {
        ShareUtils.shareText(context, title, description, url);
    }
}
