/*
 * Builds a small invite tree on the server and checks the figures that MyInviteActivity shows for
 * the logged-in master, then checks that the list button opens ApprenticeListActivity.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.modle.activity.*;
import org.junit.Test;

public class ApprenticeViewModelTest extends AppTest {
    @Test
    public void showsTheMastersFiguresAndOpensTheList() throws Exception {
        UserInfo m = login();
        UserInfo a1 = register(newPhone(), "" + m.id);
        register(newPhone(), "" + m.id);
        // m gets two direct apprentices and one through a1, shown below as 2 and 1.
        register(newPhone(), "" + a1.id);
        Activity a = start(MyInviteActivity.class);
        View v = a.findViewById(android.R.id.content);
        waitFor(() -> !text(v, R.id.total_income_text).isEmpty());
        // An exact match over the whole content in view order; both income figures read 2.
        assertEquals("返回|我的徒弟|徒弟数|2|徒孙数|1|今日收益|2|累计收益|2|徒弟列表|", texts(v));
        a.findViewById(R.id.btn_apprentices).performClick();
        assertEquals(ApprenticeListActivity.class, nextStarted());
    }
}
