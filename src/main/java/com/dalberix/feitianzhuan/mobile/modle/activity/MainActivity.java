package com.dalberix.feitianzhuan.mobile.modle.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dalberix.feitianzhuan.mobile.databinding.RankTabsBinding;
import com.dalberix.feitianzhuan.mobile.modle.adapter.CategoryPagerAdapter;
import com.dalberix.feitianzhuan.mobile.modle.fragment.PageFragment;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RankTabsBinding b = new RankTabsBinding(this);
        setContentView(b.getRoot());
        b.viewPager.setAdapter(new CategoryPagerAdapter(Arrays.<Fragment>asList(PageFragment.newInstance(0), PageFragment.newInstance(1),
                PageFragment.newInstance(2)), Arrays.asList("收徒", "排行", "我的"), getSupportFragmentManager(), this));
        b.tabLayout.setupWithViewPager(b.viewPager);
    }
}
