/*
 * Builds popups that dim their activity while open. SimplePopupBuilder configures a private
 * SimplePopup, and create inflates the layout and hands the view to a listener. showAsDropDown
 * applies the chosen window alpha, and dismiss restores full opacity.
 */
package com.dalberix.fengzhuanwang.mobile.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SimplePopup extends PopupWindow {
    public interface PopupInflateListener {
        void onViewInflated(View view, int layoutId);
    }

    private final Activity act;
    /**
     * Window alpha while the popup shows: 1 means no dimming, and e.g. 0.5 halves the activity's
     * opacity.
     */
    private float alpha = 1f;

    private SimplePopup(Activity act) {
        super(act);
        this.act = act;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Only this show method dims; other PopupWindow show methods leave the window as it is.
        dim(alpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Always restores alpha 1, whatever value the builder set.
        dim(1f);
    }

    private void dim(float value) {
        // Changes the whole activity window's attributes, so the content behind the popup fades.
        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        params.alpha = value;
        act.getWindow().setAttributes(params);
    }

    public static class SimplePopupBuilder {
        private final SimplePopup popup;
        private int layout;
        private PopupInflateListener listener;

        public SimplePopupBuilder(Activity act) {
            // The popup exists from the start, so the size, animation and touch setters apply to
            // it directly.
            popup = new SimplePopup(act);
        }

        public SimplePopupBuilder setView(int layout) {
            this.layout = layout;
            return this;
        }

        public SimplePopupBuilder setSize(int width, int height) {
            popup.setWidth(width);
            popup.setHeight(height);
            return this;
        }

        public SimplePopupBuilder setAnimationStyle(int style) {
            popup.setAnimationStyle(style);
            return this;
        }

        public SimplePopupBuilder setBackgroundAlpha(float alpha) {
            popup.alpha = alpha;
            return this;
        }

        public SimplePopupBuilder setInflateListener(PopupInflateListener listener) {
            this.listener = listener;
            return this;
        }

        public SimplePopupBuilder setOutsideTouchable(boolean touchable) {
            popup.setOutsideTouchable(touchable);
            return this;
        }

        public SimplePopup create() {
            // Inflates with no parent, so the layout root's params are dropped and the size comes
            // from setSize.
            View view = LayoutInflater.from(popup.act).inflate(layout, null);
            popup.setContentView(view);
            // setView and setInflateListener must be called before create: with no listener set
            // this line throws, and layout 0 fails to inflate.
            listener.onViewInflated(view, layout);
            return popup;
        }
    }
}
