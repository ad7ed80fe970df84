/*
 * Writes an ImageView's bitmap to a PNG file in the image folder and reports whether the write
 * worked.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dalberix.fengzhuanwang.mobile.config.AppConstants;

import java.io.FileOutputStream;
import java.io.IOException;

public class ViewSaveUtils {
    /** Saves the view's picture as IMAGE_DIR + name + ".png". */
    public static boolean saveImage(ImageView view, String name) {
        try (FileOutputStream out = new FileOutputStream(AppConstants.IMAGE_DIR + name + ".png")) {
            // PNG is lossless, so the quality 100 has no effect. The drawable must be a
            // BitmapDrawable for the cast to hold.
            return ((BitmapDrawable) view.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A file that cannot be opened or written gives false.
            return false;
        }
    }
}
