/*
 * Builds the invite screen's view in code, not from the inflater. It makes the binding from the
 * host activity and sets up the title bar. It then hands activity, fragment and binding to a new
 * InviteViewModel and asks it to set up its fragments.
 */
package com.dalberix.fengzhuanwang.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.fengzhuanwang.mobile.databinding.ApprenticeBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.InviteViewModel;
import com.dalberix.fengzhuanwang.mobile.utils.StatusBarUtils;

public class InviteFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ApprenticeBinding binding = new ApprenticeBinding(getActivity());
        // The bar shows the activity's title, and its back view finishes the whole host activity,
        // not just this fragment.
        StatusBarUtils.setTitleBar(binding.titleBar, getActivity());
        InviteViewModel viewModel = new InviteViewModel();
        viewModel.attach(getActivity(), this, binding);
        viewModel.setupFragments();
        return binding.getRoot();
    }
}
