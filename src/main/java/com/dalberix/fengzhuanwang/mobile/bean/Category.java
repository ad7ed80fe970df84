/*
 * A category's numeric id and name, both public and mutable.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

public class Category {
    public int id;
    public String name;
}
