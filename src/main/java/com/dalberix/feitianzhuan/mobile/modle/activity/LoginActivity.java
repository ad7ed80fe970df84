/*
 * Same screen as RegisteredActivity under another class name.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

public class LoginActivity extends RegisteredActivity {
}
