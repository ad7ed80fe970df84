package com.dalberix.fengzhuanwang.mobile.utils;

import android.content.Context;

/**
 * The login flag and other stored flags, under the names the screens use.
 */
public class AccountStore extends SpUtils {
    public static void setLoggedIn(boolean loggedIn) {
        setLogin(loggedIn);
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
