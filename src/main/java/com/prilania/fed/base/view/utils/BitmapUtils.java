package com.prilania.fed.base.view.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prilania.fed.base.view.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving bitmaps and shrinking photos before upload.
 */
public class BitmapUtils {

    /**
     * Longest side of a compressed photo, in pixels.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Target size of a compressed photo, in KB.
     */
    private static final int MAX_SIZE_KB = 500;

    /**
     * Writes bitmap as a PNG to dir + name, creating dir when needed. Saves run side by side, so
     * a dir another save has just made counts as made.
     */
    public static void save(String dir, String name, Bitmap bitmap) throws IOException {
        File folder = new File(dir);
        if (!folder.mkdirs() && !folder.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        FileOutputStream out = new FileOutputStream(new File(folder, name));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Scales the image at path down to at most MAX_SIDE pixels a side and re-encodes it as JPEG,
     * lowering the quality until it fits MAX_SIZE_KB. Returns the new file's path in the app's
     * cache folder, or the original path when the image cannot be read or written.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() / 1024 > MAX_SIZE_KB && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File outFile = new File(BaseApplication.getInstance().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(outFile);
            try {
                bytes.writeTo(out);
            } finally {
                out.close();
            }
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }
}
