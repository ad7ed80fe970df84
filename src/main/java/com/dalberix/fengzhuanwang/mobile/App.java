package com.dalberix.fengzhuanwang.mobile;

import android.app.Application;
import android.content.Context;

/**
 * The program's Application: gives the utils their context.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
