/*
 * Main screen: a tab bar whose positions 0 to 2 pick the page shown in the container.
 */
package com.dalberix.feitianzhuan.mobile.modle.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.fragment.PageFragment;

/** The pages 收徒, 排行 and 我的; a page is made when its tab is chosen. */
public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_main);
        TabLayout tabs = findViewById(R.id.tab_layout);
        // Order sets each tab's position, which PageFragment maps 0 invite, 1 rank tabs, 2 mine.
        for (String title : new String[]{"收徒", "排行", "我的"}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(this);
        // The listener is added after the tabs, so the first tab's automatic selection raised no
        // callback; calling it directly shows page 0.
        onTabSelected(tabs.getTabAt(0));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, PageFragment.newInstance(tab.getPosition())).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
