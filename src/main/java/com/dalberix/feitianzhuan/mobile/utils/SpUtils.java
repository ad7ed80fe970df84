/*
 * Reads and writes step, newUser, masterId and createTime in the store from AccountStore's sp.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;

public class SpUtils extends AccountStore {
    public static void setStep(int step) {
        // apply updates memory at once and the file later, so reads right after already see the
        // value.
        sp().edit().putInt("step", step).apply();
    }

    public static void setNewUser(boolean newUser) {
        sp().edit().putBoolean("newUser", newUser).apply();
    }

    public static String getMasterId() {
        return sp().getString("masterId", "");
    }

    public static long getCreateTime() {
        return sp().getLong("createTime", 0);
    }

    public static void setCreateTime(long createTime) {
        sp().edit().putLong("createTime", createTime).apply();
    }
}
