/*
 * RankingFragmentFactory under this package, with no members added.
 */
package com.dalberix.feitianzhuan.mobile.modle.fragment;

import com.dalberix.fengzhuanwang.mobile.modle.fragment.RankingFragmentFactory;

public class RankListFragment extends RankingFragmentFactory {
}
