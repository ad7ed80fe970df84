/*
 * Builds a tabbed ranking view: a view-pager binding is made from the host activity, a new
 * TabViewModel is attached to it and builds the tabs, and the binding's root is returned. Each
 * onCreateView makes a fresh view model and binding, so nothing carries over when the view is
 * rebuilt.
 */
package com.dalberix.fengzhuanwang.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.fengzhuanwang.mobile.databinding.ViewPagerTabBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.TabViewModel;

public class RankingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPagerTabBinding binding = new ViewPagerTabBinding(getActivity());
        TabViewModel viewModel = new TabViewModel();
        viewModel.attach(getActivity(), this, binding);
        viewModel.initTabs();
        return binding.getRoot();
    }
}
