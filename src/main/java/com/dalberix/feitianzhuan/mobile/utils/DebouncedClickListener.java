/*
 * Splits clicks into single and too-fast ones by a one-second window.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long last = -1000;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A fast click keeps last unchanged: clicks at 5000, 5600 and 6100 ms give single, fast,
        // single.
        if (now - last < 1000) {
            onFastClick();
        } else {
            last = now;
            onSingleClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
