/*
 * Checks TaskActivity's publish rules for a logged-in user. Empty input and text without a link
 * each get their own error toast, a link is published and the field is cleared, and the history
 * button opens LinkHistoryActivity.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.activity.*;
import org.junit.Test;

public class LinkPublishViewModelTest extends AppTest {
    @Test
    public void publishesOnlyLinksAndOpensHistory() throws Exception {
        login();
        Activity a = start(TaskActivity.class);
        EditText link = a.findViewById(R.id.link_edit);
        View publish = a.findViewById(R.id.btn_publish);
        publish.performClick();
        waitForToast("请粘贴连接到输入框！");
        // Text that is not a link is refused with a different toast than empty input.
        link.setText("no link");
        publish.performClick();
        waitForToast("内容提供错误！");
        link.setText("https://a.example/p");
        publish.performClick();
        waitForToast("发布成功！");
        // A successful publish empties the field.
        assertEquals("", link.getText().toString());
        a.findViewById(R.id.btn_link_list).performClick();
        assertEquals(LinkHistoryActivity.class, nextStarted());
    }
}
