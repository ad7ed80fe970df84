/*
 * Subclass of ApprenticeListActivity that adds no members.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import com.dalberix.fengzhuanwang.mobile.modle.activity.ApprenticeListActivity;

public class DiscipleAListctivity extends ApprenticeListActivity {
}
