/*
 * Builds a VideoListFragment for one category and passes the category id to it as the int argument
 * "TYPE".
 */
package com.dalberix.fengzhuanwang.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class CategoryFragmentFactory {
    public static Fragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("TYPE", categoryId);
        Fragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
