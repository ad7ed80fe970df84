/*
 * VersionUtils under this package's name, with nothing added.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import com.dalberix.fengzhuanwang.mobile.utils.VersionUtils;

public class AppInfoUtils extends VersionUtils {
}
