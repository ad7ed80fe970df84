/*
 * Adds to UserManager a saveUser name for storing the user, and a colour lookup through the
 * application context, so callers need no Context of their own.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.support.v4.content.ContextCompat;

import com.dalberix.fengzhuanwang.mobile.App;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;

public class AppUtils extends UserManager {
    public static void saveUser(UserInfo user) {
        setUser(user);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(App.getContext(), id);
    }
}
