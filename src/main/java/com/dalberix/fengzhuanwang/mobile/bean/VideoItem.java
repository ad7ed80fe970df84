/*
 * Holds a single video entry, which carries only its title text.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

public class VideoItem {
    public String title;
}
