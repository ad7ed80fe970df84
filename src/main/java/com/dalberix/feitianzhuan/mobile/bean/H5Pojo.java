/*
 * Holder of three public string fields: contactWe, incomeGuide and url.
 */
package com.dalberix.feitianzhuan.mobile.bean;

public class H5Pojo {
    public String contactWe;
    public String incomeGuide;
    public String url;
}
