/*
 * Groups a share's title, description, url and image url as public fields.
 */
package com.dalberix.fengzhuanwang.mobile.bean;

public class ShareInfo {
    public String title;
    public String description;
    public String url;
    public String imageUrl;
}
