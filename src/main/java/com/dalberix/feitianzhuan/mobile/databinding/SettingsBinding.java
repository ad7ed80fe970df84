/*
 * Binding for the ft_settings layout, holding the title bar and five setting rows and sending the
 * logout button to the presenter.
 */
package com.dalberix.feitianzhuan.mobile.databinding;

import android.content.Context;
import android.view.View;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.modle.home.SettingsPresenter;
import com.dalberix.fengzhuanwang.mobile.databinding.BaseBinding;
import com.dalberix.fengzhuanwang.mobile.widget.SettingItem;

public class SettingsBinding extends BaseBinding {
    public final View titleBar;
    public final SettingItem itemCache;
    public final SettingItem itemAbout;
    public final SettingItem itemFeedback;
    public final SettingItem itemChangePassword;
    /**
     * The five SettingItem rows are exposed without listeners; only btn_logout is wired in
     * setPresenter.
     */
    public final SettingItem itemVersion;

    public SettingsBinding(Context context) {
        super(context, R.layout.ft_settings);
        titleBar = find(R.id.title_bar);
        itemCache = find(R.id.item_cache);
        itemAbout = find(R.id.item_about);
        itemFeedback = find(R.id.item_feedback);
        itemChangePassword = find(R.id.item_change_password);
        itemVersion = find(R.id.item_version);
    }

    public void setPresenter(final SettingsPresenter presenter) {
        // Each logout click calls the captured presenter's logout; there is no confirmation step
        // in this listener.
        onClick(R.id.btn_logout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.logout();
            }
        });
    }
}
