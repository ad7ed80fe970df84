package com.dalberix.fengzhuanwang.mobile.databinding;

import android.content.Context;
import android.view.View;

/**
 * Base of the hand-written bindings: the root view of a layout and its views found by id.
 */
public class BaseBinding {
    private final View root;

    public BaseBinding(View root) {
        this.root = root;
    }

    public BaseBinding(Context context, int layout) {
        this(View.inflate(context, layout, null));
    }

    public View getRoot() {
        return root;
    }

    protected <T extends View> T find(int id) {
        return root.findViewById(id);
    }

    protected void onClick(int id, View.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(listener);
    }
}
