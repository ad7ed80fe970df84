/*
 * Offers only a start helper that launches this activity with the given type as the TYPE extra;
 * the activity sets no layout.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class WalletActivity extends AppCompatActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, WalletActivity.class).putExtra("TYPE", type));
    }
}
