/*
 * Adds nothing of its own: it runs SignInActivity2 unchanged under this package's class name.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import com.dalberix.fengzhuanwang.mobile.modle.activity.SignInActivity2;

public class SignInActivity extends SignInActivity2 {
}
