/*
 * Binding for the ft_invite layout that routes four buttons to the invite screen's actions through
 * one shared listener.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;
import android.view.View;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.home.InviteFragment;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class InviteBinding extends BaseBinding {
    public InviteBinding(Context context) {
        super(context, R.layout.ft_invite);
    }

    public void setFragment(final InviteFragment fragment) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Dispatch is by view id; any id not matched above falls to gotoDiscipleList, so
                // btn_disciples lands there, and an id added to the loop without its own branch
                // would too.
                if (id == R.id.btn_share) fragment.shareInvite();
                else if (id == R.id.btn_share_plain) fragment.shareInviteWithoutMaster();
                else if (id == R.id.btn_code) fragment.showInviteCode();
                else fragment.gotoDiscipleList();
            }
        };
        for (int id : new int[]{R.id.btn_share, R.id.btn_share_plain, R.id.btn_code, R.id.btn_disciples}) {
            onClick(id, click);
        }
    }
}
