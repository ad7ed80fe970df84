/*
 * Inflates the activity_account layout, keeps the title bar and five SettingItem rows, and wires
 * only the logout button to the settings view model.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.view.View;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.modle.invite.SettingsViewModel;
import com.dalberix.fengzhuanwang.mobile.widget.SettingItem;

public class SettingsBinding extends BaseBinding {
    public final View titleBar;
    public final SettingItem clearCacheItem;
    public final SettingItem updateItem;
    public final SettingItem aboutItem;
    public final SettingItem changePasswordItem;
    public final SettingItem versionItem;

    public SettingsBinding(Context context) {
        super(context, R.layout.activity_account);
        titleBar = find(R.id.title_bar);
        clearCacheItem = find(R.id.clear_cache_item);
        updateItem = find(R.id.update_item);
        aboutItem = find(R.id.about_item);
        changePasswordItem = find(R.id.change_password_item);
        versionItem = find(R.id.version_item);
    }

    /**
     * Only btn_logout gets a listener here. The five rows found in the constructor get none, so
     * any action on them has to be set by other code.
     */
    public void setViewModel(final SettingsViewModel viewModel) {
        onClick(R.id.btn_logout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.logout();
            }
        });
    }
}
