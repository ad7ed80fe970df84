/*
 * Builds the image directory path once, when the class loads, from the app's external files
 * directory.
 */
package com.dalberix.fengzhuanwang.mobile.config;

import com.dalberix.fengzhuanwang.mobile.App;

public class AppConstants {
    public static final String IMAGE_DIR = App.getContext().getExternalFilesDir(null) + "/";
}
