/*
 * Tests publishing a link: empty input and text with no link get error toasts, a url publishes and
 * clears the field, and the list button opens the link list.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.widget.TextView;
import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.activity.*;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import org.junit.*;

public class LinkPresenterTest extends AppTest {
    @Test
    public void publishesLinksAndOpensList() throws Exception {
        login();
        var a = start(LinkActivity.class);
        TextView link = a.findViewById(R.id.et_link);
        // Pairs of an input and its expected toast; the loop steps through them by 2.
        String[] cases = {"", "请粘贴连接到输入框！", "no link", "内容提供错误！", "https://a.example/x", "发布成功！"};
        for (int i = 0; i < 6; i += 2) {
            link.setText(cases[i]);
            a.findViewById(R.id.btn_publish).performClick();
            waitForToast(cases[i + 1]);
        }
        // The successful publish ran last, and it leaves the field empty.
        Assert.assertEquals("", link.getText().toString());
        a.findViewById(R.id.btn_list).performClick();
        Assert.assertEquals(linkListActivity.class, nextStarted());
    }
}
