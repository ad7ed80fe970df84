/*
 * One main tab page: the index from newInstance picks a controller and its binding, which are
 * attached here and given resume and destroy calls.
 */
package com.dalberix.feitianzhuan.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.databinding.InviteBinding;
import com.dalberix.feitianzhuan.mobile.databinding.MineBinding;
import com.dalberix.feitianzhuan.mobile.databinding.RankTabsBinding;
import com.dalberix.feitianzhuan.mobile.modle.home.InviteFragment;
import com.dalberix.feitianzhuan.mobile.modle.home.MineFragment;
import com.dalberix.feitianzhuan.mobile.modle.home.RankTabsFragment;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class PageFragment extends Fragment {
    private BaseFragment page;

    /**
     * The index goes in the arguments under PAGE, which the framework keeps when it recreates the
     * fragment.
     */
    public static PageFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("PAGE", index);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int index = getArguments().getInt("PAGE");
        // Index 0 gives the invite page, 1 the rank tabs and any other value, such as 2 or 7, the
        // mine page; the binding line must use the same mapping.
        page = index == 0 ? new InviteFragment() : index == 1 ? new RankTabsFragment() : new MineFragment();
        BaseBinding binding = index == 0 ? new InviteBinding(getActivity()) : index == 1 ? new RankTabsBinding(getActivity()) : new MineBinding(getActivity());
        // Attached with this fragment, unlike activity hosts, then onInitView runs before the view
        // is returned.
        page.attach(getActivity(), this, binding);
        page.onInitView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        page.onResume();
    }

    @Override
    public void onDestroyView() {
        page.onDestroy();
        super.onDestroyView();
    }
}
