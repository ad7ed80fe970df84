package com.dalberix.fengzhuanwang.mobile.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dalberix.fengzhuanwang.mobile.R;

/**
 * Shows avatars. The program has no image library: a picture at a url shows as the avatar placeholder.
 */
public class ImageLoader {
    public static void displayRound(Context context, ImageView view, int res) {
        view.setImageResource(res);
    }

    public static void displayRound(Context context, ImageView view, String url) {
        displayRound(context, view, R.mipmap.avatar);
    }

    public static void displayRoundAvatar(Context context, ImageView view, String url) {
        displayRound(context, view, url);
    }
}
