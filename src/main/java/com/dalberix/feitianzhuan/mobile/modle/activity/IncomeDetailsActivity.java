/*
 * Empty AppCompatActivity; it sets no content view itself.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import android.support.v7.app.AppCompatActivity;

public class IncomeDetailsActivity extends AppCompatActivity {
}
