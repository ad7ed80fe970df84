/*
 * Parent ImageLoader under this package, adding nothing.
 */
package com.dalberix.feitianzhuan.mobile.utils;

public class ImageLoader extends com.dalberix.fengzhuanwang.mobile.utils.ImageLoader {
}
