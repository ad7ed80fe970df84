/*
 * Fills the activity's content view with a new InviteFragment when it is created.
 */
package com.dalberix.fengzhuanwang.mobile.modle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalberix.fengzhuanwang.mobile.modle.fragment.InviteFragment;

public class InviteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace runs on every create, including after recreation, so a restored fragment is
        // swapped for a new one.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new InviteFragment()).commit();
    }
}
