/*
 * Holds the text of one notice as a plain public field.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

public class Notice {
    public String content;
}
