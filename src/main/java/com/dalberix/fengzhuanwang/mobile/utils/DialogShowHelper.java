/*
 * Shows the given dialog at once through Dialog.show.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.app.Dialog;

public class DialogShowHelper {
    public void show(Dialog dialog, int order) {
        dialog.show();
    }
}
