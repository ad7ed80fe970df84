/*
 * Shows the make-money page in a fragment. It builds a MakeMoneyBinding each time the view is
 * created, attaches the fragment's single MakeMoneyViewModel to it, and tells the model when the
 * page shows and hides.
 */
package com.dalberix.fengzhuanwang.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.fengzhuanwang.mobile.databinding.MakeMoneyBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.MakeMoneyViewModel;

public class ApprenticeFragment extends Fragment {
    /**
     * One model lives as long as the fragment, so it is attached again to a new binding whenever
     * the view is recreated.
     */
    private final MakeMoneyViewModel viewModel = new MakeMoneyViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MakeMoneyBinding binding = new MakeMoneyBinding(getActivity());
        viewModel.attach(getActivity(), this, binding);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onShow();
    }

    @Override
    public void onPause() {
        // onHide runs before the superclass pause, mirroring onShow, which runs after resume.
        viewModel.onHide();
        super.onPause();
    }
}
