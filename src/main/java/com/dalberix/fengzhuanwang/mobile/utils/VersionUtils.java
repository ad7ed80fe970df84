/*
 * Reads this package's versionName from the package manager; an empty string stands for a failed
 * lookup.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {
    /** The versionName of the manifest. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
