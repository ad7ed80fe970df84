/*
 * Passes a password through EncryptUtils.encrypt and returns the result unchanged.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import com.dalberix.fengzhuanwang.mobile.utils.EncryptUtils;

public class PasswordHelper {
    public static String encode(String password) {
        return EncryptUtils.encrypt(password);
    }
}
