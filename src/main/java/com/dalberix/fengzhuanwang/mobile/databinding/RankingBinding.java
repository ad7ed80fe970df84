/*
 * Inflates the ranking layout and holds its list view plus the avatar, nickname, phone and income
 * views for the header.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.RankingViewModel;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class RankingBinding extends BaseBinding {
    public final EasyRecyclerView recyclerView;
    public final ImageView ivAvatar;
    public final TextView tvNickName;
    public final TextView tvPhone;
    public final TextView tvIncome;

    /**
     * Views are found once after inflation; a missing id leaves its field null.
     */
    public RankingBinding(Context context) {
        super(context, R.layout.ranking);
        recyclerView = find(R.id.recycler_view);
        ivAvatar = find(R.id.iv_avatar);
        tvNickName = find(R.id.tv_nick_name);
        tvPhone = find(R.id.tv_phone);
        tvIncome = find(R.id.tv_income);
    }

    /** The layout wires nothing to the ranking's controller. */
    public void setViewModel(RankingViewModel viewModel) {
    }
}
