/*
 * Declares an empty activity that sets no layout and adds no behavior.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.support.v7.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
}
