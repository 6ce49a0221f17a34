/*
 * Writes a bitmap as a quality-100 JPEG named bitName inside imgDir, creating the directory if it
 * is missing and overwriting any file of the same name.
 */
package com.prilania.fed.liutopia.imagepicker.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static void saveBitmap(String bitName, String imgDir, Bitmap bitmap) {
        // An empty name or directory, or a null bitmap, returns without writing and without
        // recycling the bitmap.
        if (TextUtils.isEmpty(bitName) || TextUtils.isEmpty(imgDir)) {
            return;
        }
        if (bitmap == null) {
            return;
        }

        File file = new File(imgDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        File imgFile = new File(imgDir, bitName);
        try (FileOutputStream out = new FileOutputStream(imgFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even after an IOException, so once a call gets this far the caller must not draw or
        // reuse the bitmap.
        bitmap.recycle();
    }

}
