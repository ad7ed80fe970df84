/*
 * Adds shareWeb, which hands its context, logo flag, url, title, description and image url
 * unchanged to WebShareUtils.share.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import android.content.Context;

import com.dalberix.fengzhuanwang.mobile.utils.WebShareUtils;

public class ShareUtils extends com.dalberix.fengzhuanwang.mobile.utils.ShareUtils {
    public static void shareWeb(Context context, boolean withLogo, String url, String title, String description, String imageUrl) {
        WebShareUtils.share(context, withLogo, url, title, description, imageUrl);
    }
}
