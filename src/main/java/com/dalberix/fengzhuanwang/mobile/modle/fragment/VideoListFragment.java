/*
 * Shows a video list. Each onCreateView builds a binding and a new VideoListViewModel, then
 * attaches and initialises the model; onDestroyView releases it.
 */
package com.dalberix.fengzhuanwang.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.fengzhuanwang.mobile.databinding.VideoListViewBinding;
import com.dalberix.fengzhuanwang.mobile.modle.invite.VideoListViewModel;

public class VideoListFragment extends Fragment {
    /**
     * Null until the first onCreateView and replaced on every view rebuild.
     */
    public VideoListViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoListViewBinding binding = new VideoListViewBinding(getActivity());
        viewModel = new VideoListViewModel();
        viewModel.attach(getActivity(), this, binding);
        viewModel.init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the model is released while the fragment's view
        // still exists.
        viewModel.onDestroy();
        super.onDestroyView();
    }
}
