package com.dalberix.fengzhuanwang.mobile.modle.activity;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;

public class MyInviteActivity extends BaseActivity {
}
