/*
 * User data extended with a reward sum, a creation time, a step, a flag and a response message.
 */
package com.dalberix.feitianzhuan.mobile.bean;

import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;

import java.math.BigDecimal;

public class UserInfoPojo extends UserInfo {
    public BigDecimal reward;
    public long createTime;
    public int step;
    public int flag;
    public String respMessage;
}
