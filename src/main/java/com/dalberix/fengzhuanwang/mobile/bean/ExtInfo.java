/*
 * Six public strings: guide, button, contact and activity texts, notice HTML and a url.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

public class ExtInfo {
    public String guideText;
    public String buttonText;
    public String contactText;
    public String activityText;
    public String noticeHtml;
    public String url;
}
