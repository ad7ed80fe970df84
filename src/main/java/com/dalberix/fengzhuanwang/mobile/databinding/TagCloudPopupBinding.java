/*
 * Wraps a popup view that is already inflated and finds its tag cloud; the private constructor
 * forces callers to go through bind.
 */
package com.dalberix.fengzhuanwang.mobile.databinding;

import android.view.View;

import com.dalberix.fengzhuanwang.mobile.R;
import com.dalberix.fengzhuanwang.mobile.widget.tagcloud.TagCloudLayout;

public class TagCloudPopupBinding extends BaseBinding {
    public final TagCloudLayout tagCloud;

    private TagCloudPopupBinding(View root) {
        super(root);
        tagCloud = find(R.id.tag_cloud);
    }

    /**
     * The view must contain tag_cloud, otherwise the field is null.
     */
    public static TagCloudPopupBinding bind(View view) {
        return new TagCloudPopupBinding(view);
    }
}
