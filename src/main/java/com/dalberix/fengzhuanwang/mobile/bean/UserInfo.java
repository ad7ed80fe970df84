/*
 * Holds a user's profile and account figures as public fields: ids and token, contact and avatar
 * fields, a second long id named masterid, and BigDecimal balance, income and today's income.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

import java.math.BigDecimal;

public class UserInfo {
    public long id;
    public String token;
    public String nickName;
    public String phone;
    public String address;
    public int sex;
    public String avatarUrl;
    public String headImgURL;
    public String openid;
    public String wxAuthUrl;
    public long masterid;
    public BigDecimal balance;
    public BigDecimal income;
    public BigDecimal todayIncome;
}
