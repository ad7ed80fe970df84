/*
 * Shows one ranking list: it creates a RankingBinding from the host activity, attaches the
 * fragment's view model to it and lets the model fill the view.
 */
package com.dalberix.fengzhuanwang.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.fengzhuanwang.mobile.databinding.RankingBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.RankingViewModel;

public class RankingListFragment extends Fragment {
    /**
     * Created once with the fragment and public, so it outlives view rebuilds; each onCreateView
     * re-attaches it to a new binding.
     */
    public final RankingViewModel viewModel = new RankingViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RankingBinding binding = new RankingBinding(getActivity());
        viewModel.attach(getActivity(), this, binding);
        viewModel.initView();
        return binding.getRoot();
    }
}
