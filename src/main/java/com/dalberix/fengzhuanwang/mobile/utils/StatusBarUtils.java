package com.dalberix.fengzhuanwang.mobile.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;

public class StatusBarUtils {
    /** Shows the screen's label in the title bar; its back view finishes the screen. */
    public static void setTitleBar(View titleBar, final Activity act) {
        ((TextView) titleBar.findViewById(R.id.tv_title)).setText(act.getTitle());
        titleBar.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finish();
            }
        });
    }
}
