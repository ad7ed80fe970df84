/*
 * Adds to the utils DialogUtils a simple alert with a title, a message and an OK button that only
 * closes it; showContentDialog shows its content this way.
 */
package com.dalberix.fengzhuanwang.mobile.widget;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtils extends com.dalberix.fengzhuanwang.mobile.utils.DialogUtils {
    public static void showTextDialog(Activity act, String title, String text) {
        new AlertDialog.Builder(act).setTitle(title).setMessage(text).setPositiveButton("确定", null).show();
    }

    public static void showContentDialog(Activity act, String title, String content, String link) {
        showTextDialog(act, title, content);
    }
}
