package com.dalberix.fengzhuanwang.mobile.utils;

import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.google.gson.Gson;

/**
 * Holds the one stored user of the whole program (as JSON, so each package reads it as its own bean).
 */
public class UserManager {
    protected static <T> T getUser(Class<T> cls) {
        return new Gson().fromJson(SpUtils.sp().getString("user", "{}"), cls);
    }

    public static UserInfo getUser() {
        return getUser(UserInfo.class);
    }

    public static void setUser(UserInfo user) {
        SpUtils.sp().edit().putString("user", new Gson().toJson(user)).apply();
    }

    public static UserInfo getUserInfo() {
        return getUser();
    }

    public static void setUserInfo(UserInfo user) {
        setUser(user);
    }
}
