/*
 * Builds a settings row in code, with all its views centred vertically. The title is read from
 * android:text and takes the spare width. Setters change the subtitle, the icon and the row's
 * click handler.
 */
package com.dalberix.fengzhuanwang.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.utils.ImageLoader;

/**
 * One row of a settings list: its title (android:text), a subtitle and an icon at the end.
 */
public class SettingItem extends LinearLayout {
    private final TextView subtitle;
    private final ImageView icon;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding and the icon size are raw pixels, so they look smaller on denser screens.
        setPadding(32, 24, 32, 24);
        TextView title = new TextView(context);
        // Requests only android:text, so index 0 is that attribute; the array is recycled right
        // after use.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        subtitle = new TextView(context);
        icon = new ImageView(context);
        // Width 0 with weight 1 lets the title take whatever space the subtitle and icon leave.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(subtitle);
        addView(icon, new LayoutParams(48, 48));
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setButtonListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setLogo(String url) {
        // Goes through ImageLoader, which shows the avatar placeholder whatever the url.
        ImageLoader.displayRoundAvatar(getContext(), icon, url);
    }

    /**
     * Replaces the end icon with a drawable resource.
     */
    public void setIVgo(int res) {
        icon.setImageResource(res);
    }
}
