/*
 * Builds a RankingListFragment and puts the ranking type into its arguments under "TYPE", the same
 * key CategoryFragmentFactory uses for its category id.
 */
package com.dalberix.fengzhuanwang.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class RankingFragmentFactory {
    /** A ranking list: type 1 by income, 2 by apprentices. */
    public static Fragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        Fragment fragment = new RankingListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
