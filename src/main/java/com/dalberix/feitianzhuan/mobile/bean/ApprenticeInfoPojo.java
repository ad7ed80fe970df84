/*
 * Apprentice figures plus today's count, a commission and an appointment price, the two sums as
 * BigDecimal.
 */
package com.dalberix.feitianzhuan.mobile.bean;

import com.dalberix.fengzhuanwang.mobile.bean.ApprenticeInfo;

import java.math.BigDecimal;

public class ApprenticeInfoPojo extends ApprenticeInfo {
    public int todayApprenticeCount;
    public BigDecimal apprenticeCommission;
    public BigDecimal appointmentPrice;
}
