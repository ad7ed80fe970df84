/*
 * Wraps one page of video entries in a public list field.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

import java.util.List;

public class VideoPage {
    public List<VideoItem> list;
}
