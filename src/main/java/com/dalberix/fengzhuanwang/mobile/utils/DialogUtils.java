/*
 * Creates plain dialogs whose content is a layout resource. buildDialog does the same as
 * createDialog, and neither one shows the dialog.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.app.Dialog;
import android.content.Context;

public class DialogUtils {
    /** A dialog showing the layout; the caller shows it. */
    public static Dialog createDialog(int layout, Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        return dialog;
    }

    public static Dialog buildDialog(int layout, Context context) {
        return createDialog(layout, context);
    }
}
