/*
 * Returns the stored user through AppUtils.getUser, typed as UserInfoPojo.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import com.dalberix.feitianzhuan.mobile.bean.UserInfoPojo;
import com.dalberix.fengzhuanwang.mobile.utils.AppUtils;

public class UserManager extends AppUtils {
    public static UserInfoPojo getUserInfo() {
        return getUser(UserInfoPojo.class);
    }
}
