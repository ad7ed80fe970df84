/*
 * Turns text into a QR code bitmap. ZXing encodes the text to a bit matrix, and each set module
 * becomes a black pixel and each clear one a white pixel.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtils {
    /** The QR code of the content, 400 pixels square; null when it cannot be encoded. */
    public static Bitmap createQrCode(String content, Bitmap logo) {
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[m.getWidth() * m.getHeight()];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are laid out row by row: index i is column i % width and row i / width;
                // e.g. with width 400, i = 801 is column 1, row 2.
                pixels[i] = m.get(i % m.getWidth(), i / m.getWidth()) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding failures and bad arguments both end as null, so callers must check the
            // result.
            return null;
        }
    }
}
