/*
 * One income record of a time, an amount and a text, filled in by its constructor.
 */
package com.dalberix.feitianzhuan.mobile.bean;

public class IncomeInfoPojo {
    public long createTime;
    public double money;
    public String intro;

    public IncomeInfoPojo(long createTime, double money, String intro) {
        this.createTime = createTime;
        this.money = money;
        this.intro = intro;
    }
}
