/*
 * Cache size and clearing under new method names.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import android.content.Context;

public class CacheManager extends com.dalberix.fengzhuanwang.mobile.utils.CacheManager {
    /**
     * Each call makes a new instance; none is shared.
     */
    public static CacheManager getInstance() {
        return new CacheManager();
    }

    public String getTotalCacheSize(Context context) {
        return getCacheSize(context);
    }

    public void clearAllCache(Context context) {
        clearCache(context);
    }
}
