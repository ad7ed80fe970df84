/*
 * Holds one ranking row: a nickname, an income amount and a count.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

import java.math.BigDecimal;

public class RankingItem {
    public String nickName;
    public BigDecimal income;
    public int apprenticeCount;
}
