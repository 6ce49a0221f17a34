/*
 * A Glide bitmap transformation that cuts the largest centred square from the image and paints it
 * as a circle onto a transparent pooled bitmap. Equality, hash and disk cache key all come from
 * the one fixed ID, so every instance counts as the same transformation and they share cached
 * results.
 */
package com.prilania.fed.base.view.utils.Glide.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to the centred circle of its shorter side.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.prilania.fed.base.view.utils.Glide.glide.GlideCircleTransform";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // x and y are the margins trimmed from the longer side, so a 400 by 300 image gives size
        // 300, x 50 and y 0.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // outWidth and outHeight are not used, and the result is always size by size.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // With alpha on, the area outside the drawn circle stays transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps squared pixel for pixel onto result because both are size by size.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key has to agree with equals, so it is built from the same fixed ID.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
