/*
 * LinkHistoryActivity under this package, adding no members.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import com.dalberix.fengzhuanwang.mobile.modle.activity.LinkHistoryActivity;

public class linkListActivity extends LinkHistoryActivity {
}
