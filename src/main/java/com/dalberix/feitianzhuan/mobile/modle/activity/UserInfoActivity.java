/*
 * Adds nothing of its own: it runs UnbindActivity unchanged under this package's class name.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import com.dalberix.fengzhuanwang.mobile.modle.activity.UnbindActivity;

public class UserInfoActivity extends UnbindActivity {
}
