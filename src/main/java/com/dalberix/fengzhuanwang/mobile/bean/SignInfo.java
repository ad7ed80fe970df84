/*
 * Holds sign-in figures as public fields: total and today's amounts, the day count, a base reward
 * and a daily increase.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

import java.math.BigDecimal;

public class SignInfo {
    public BigDecimal totalAmount;
    public int signDays;
    public BigDecimal todayAmount;
    public BigDecimal baseReward;
    public BigDecimal dailyIncrease;
}
