/*
 * Declares the per-item hook that adapters call after binding, with the position, the item count
 * and the whole list.
 */
package com.dalberix.fengzhuanwang.mobile.widget.recyclerview;

import java.util.List;

public interface AdapterCallback {
    interface ItemBinder<T> {
        void onBind(ViewHolder holder, int position, int itemCount, List<T> data);
    }
}
