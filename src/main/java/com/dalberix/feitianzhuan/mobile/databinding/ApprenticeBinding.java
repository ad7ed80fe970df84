/*
 * View holder for the ft_apprentice layout: it keeps the title bar and four count and money text
 * views, and routes the disciples button to the presenter.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.home.ApprenticePresenter;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;

public class ApprenticeBinding extends BaseBinding {
    public final View titleBar;
    public final TextView tvTodayApprenticeCount;
    public final TextView tvApprenticeCount;
    public final TextView tvApprenticeCommission;
    public final TextView tvAppointmentPrice;

    public ApprenticeBinding(Context context) {
        super(context, R.layout.ft_apprentice);
        titleBar = find(R.id.title_bar);
        tvTodayApprenticeCount = find(R.id.tv_today_apprentice_count);
        tvApprenticeCount = find(R.id.tv_apprentice_count);
        tvApprenticeCommission = find(R.id.tv_apprentice_commission);
        tvAppointmentPrice = find(R.id.tv_appointment_price);
    }

    /**
     * Only btn_disciples is wired; each click calls openDiscipleList on the presenter captured
     * here, while the text views are left for callers to fill.
     */
    public void setPresenter(final ApprenticePresenter presenter) {
        onClick(R.id.btn_disciples, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openDiscipleList();
            }
        });
    }
}
