package com.dalberix.fengzhuanwang.mobile.modle.activity;

import com.dalberix.fengzhuanwang.mobile.base.BaseActivity;

public class AccountActivity extends BaseActivity {
}
