/*
 * Builds a dialog from a layout via the parent's createDialog, shows it and returns it.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import android.app.Dialog;
import android.content.Context;

public class DialogUtils extends com.dalberix.fengzhuanwang.mobile.utils.DialogUtils {
    public static Dialog showDialog(int layout, Context context) {
        Dialog dialog = createDialog(layout, context);
        dialog.show();
        return dialog;
    }
}
