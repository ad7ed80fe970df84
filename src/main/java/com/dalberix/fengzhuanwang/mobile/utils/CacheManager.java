/*
 * Reports and clears the app's internal and external cache folders. getCacheSize sums the files
 * under both and formats the total with a unit; clearCache empties both but keeps the folders
 * themselves.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** The size and clearing of the program's cache folders. */
public class CacheManager {
    /**
     * Returns a new object on each call; the object holds no state.
     */
    public static CacheManager getInstance() {
        return new CacheManager();
    }

    public String getCacheSize(Context context) {
        // The external cache dir can be null, and size counts a null or missing folder as 0.
        double size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        String[] units = {"Byte", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB; e.g. 1,572,864 bytes
        // becomes 1536 KB, then 1.5 MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes get one decimal and larger units get two, so that example prints as 1.50MB.
        return new BigDecimal(size).setScale(unit == 0 ? 1 : 2, RoundingMode.HALF_UP) + units[unit];
    }

    public void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        // A directory's own entry length is taken back out, so only file contents count.
        return file.isDirectory() ? size - file.length() : size;
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            delete(child);
            // Children are emptied before they are deleted, because a non-empty directory cannot
            // be removed.
            child.delete();
        }
    }
}
