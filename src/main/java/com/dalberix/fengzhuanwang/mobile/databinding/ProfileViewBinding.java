/*
 * Inflates the activity_unbind layout and keeps its title bar and seven SettingItem rows: avatar,
 * phone, address, sex, user id, masterid and wechat.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.view.View;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.widget.SettingItem;

public class ProfileViewBinding extends BaseBinding {
    public final View titleBar;
    public final SettingItem itemAvatar;
    public final SettingItem itemPhone;
    public final SettingItem itemAddress;
    public final SettingItem itemSex;
    public final SettingItem itemUserId;
    public final SettingItem itemMasterId;
    public final SettingItem itemWechat;

    /**
     * No listeners or values are set here; the binding only finds the views and leaves the rest to
     * the code that uses it.
     */
    public ProfileViewBinding(Context context) {
        super(context, R.layout.activity_unbind);
        titleBar = find(R.id.title_bar);
        itemAvatar = find(R.id.item_avatar);
        itemPhone = find(R.id.item_phone);
        itemAddress = find(R.id.item_address);
        itemSex = find(R.id.item_sex);
        itemUserId = find(R.id.item_user_id);
        itemMasterId = find(R.id.item_master_id);
        itemWechat = find(R.id.item_wechat);
    }
}
