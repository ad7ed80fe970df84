/*
 * Selects MainActivity's second tab and checks that it holds two ranking lists, created with TYPE
 * 1 and TYPE 2 in tab order.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.support.design.widget.TabLayout;
import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.activity.MainActivity;
import com.dalberix.fengzhuanwang.mobile.AppTest;
import com.dalberix.fengzhuanwang.mobile.modle.fragment.RankingListFragment;
import org.junit.*;

public class RankTabsFragmentTest extends AppTest {
    @Test
    public void twoRankingTabs() {
        var a = start(MainActivity.class);
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("必转|热门排行|"));
        // The ranking tab is the activity's first fragment, and its child manager holds the two
        // list fragments in tab order.
        var lists = a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        Assert.assertEquals(2, lists.size());
        for (int i = 0; i < 2; i++) {
            // Index 0 expects TYPE 1 and index 1 expects TYPE 2.
            Assert.assertEquals(i + 1, ((RankingListFragment) lists.get(i)).getArguments().getInt("TYPE"));
        }
    }
}
