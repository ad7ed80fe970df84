/*
 * Parent ToastUtils under this package, adding nothing.
 */
package com.dalberix.feitianzhuan.mobile.utils;

public class ToastUtils extends com.dalberix.fengzhuanwang.mobile.utils.ToastUtils {
}
