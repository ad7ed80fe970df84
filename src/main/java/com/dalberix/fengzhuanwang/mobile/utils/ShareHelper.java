/*
 * Shares a ShareInfo's title, description and url through the system share sheet, and tells the
 * listener of the start and the result around the launch.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.app.Activity;

import com.dalberix.fengzhuanwang.mobile.bean.ShareInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareHelper {
    public static void share(Activity act, SHARE_MEDIA media, ShareInfo info, UMShareListener listener) {
        listener.onStart(media);
        ShareUtils.shareText(act, info.title, info.description, info.url);
        listener.onResult(media);
    }
}
