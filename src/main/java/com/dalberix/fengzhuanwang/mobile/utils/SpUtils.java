package com.dalberix.fengzhuanwang.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberix.fengzhuanwang.mobile.App;

/**
 * The program's stored settings; holds the one login flag of the whole program.
 */
public class SpUtils {
    public static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("wzhuan", Context.MODE_PRIVATE);
    }

    public static SharedPreferences sp() {
        return sp(App.getContext());
    }

    public static void setLogin(boolean login) {
        sp().edit().putBoolean("login", login).apply();
    }

    public static boolean isLogin() {
        return sp().getBoolean("login", false);
    }
}
