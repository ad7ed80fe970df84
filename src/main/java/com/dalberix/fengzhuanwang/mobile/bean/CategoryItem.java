/*
 * An immutable name and id pair, set once by the constructor.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

public class CategoryItem {
    public final String name;
    public final int id;

    public CategoryItem(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
