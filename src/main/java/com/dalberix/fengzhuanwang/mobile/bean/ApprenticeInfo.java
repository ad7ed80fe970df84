package com.dalberix.fengzhuanwang.mobile.bean;

import java.math.BigDecimal;

/** A master's apprentice figures (user/selectApprenticeInfo) and the invite rules (apprentice/howMakeMoney). */
public class ApprenticeInfo {
    public int apprenticeCount;
    public int grandApprenticeCount;
    public BigDecimal todayIncome;
    public BigDecimal totalIncome;
    public int inviteReward;
    public double directRate;
    public double teamRate;
    public int dailyIncome;
}
