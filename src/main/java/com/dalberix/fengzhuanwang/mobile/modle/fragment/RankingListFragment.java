package com.dalberix.fengzhuanwang.mobile.modle.fragment;

import android.support.v4.app.Fragment;

public class RankingListFragment extends Fragment {
}
