/*
 * Parent QrCodeUtils under this package, adding nothing.
 */
package com.dalberix.feitianzhuan.mobile.utils;

public class QrCodeUtils extends com.dalberix.fengzhuanwang.mobile.utils.QrCodeUtils {
}
