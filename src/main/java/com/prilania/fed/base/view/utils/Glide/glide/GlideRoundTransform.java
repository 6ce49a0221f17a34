/*
 * A Glide transformation that centre-crops to the requested size, then paints the crop through a
 * rounded-rectangle path onto a transparent pooled bitmap. Radii are kept in dp and turned into
 * pixels with the density read at construction, from the context or, without one, from the system.
 * getRadii is the single source of the corner values, so drawing, equals, hashCode and the disk
 * cache key all change together when setmImageRadius replaces them.
 */
package com.prilania.fed.base.view.utils.Glide.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the image and rounds its corners: all by the radius given in dp, or each by its
 * own radius once an ImageRadius is set.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.prilania.fed.base.view.utils.Glide.glide.GlideRoundTransform";

    /**
     * Read once in the constructor and used by every getRadii call.
     */
    private final float mDensity;
    private final float mRadiusDp;
    /**
     * When this is null, every corner uses mRadiusDp.
     */
    private ImageRadius mImageRadius;

    public GlideRoundTransform(Context context, int radiusDp) {
        this.mDensity = context != null ? context.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        this.mRadiusDp = radiusDp;
    }

    public void setmImageRadius(ImageRadius imageRadius) {
        this.mImageRadius = imageRadius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop scales and trims to outWidth by outHeight, so the result has the size Glide
        // asked for.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float[] radii = getRadii();
        Path path = new Path();
        // addRoundRect takes eight values, an x and a y radius for each corner, clockwise from the
        // top-left.
        path.addRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    private float[] getRadii() {
        float lt = mRadiusDp, rt = mRadiusDp, rb = mRadiusDp, lb = mRadiusDp;
        if (mImageRadius != null) {
            lt = mImageRadius.getLeftTop();
            rt = mImageRadius.getRightTop();
            rb = mImageRadius.getRightBottom();
            lb = mImageRadius.getLeftBottom();
        }
        // Each corner repeats its radius for x and y, so the corners are circular, and 8 dp at
        // density 2 gives 16, 16 for that corner.
        return new float[]{lt * mDensity, lt * mDensity, rt * mDensity, rt * mDensity,
                rb * mDensity, rb * mDensity, lb * mDensity, lb * mDensity};
    }

    @Override
    public boolean equals(Object o) {
        // Pixel radii are compared, so different dp and density pairs that give the same pixels
        // count as equal.
        return o instanceof GlideRoundTransform
                && java.util.Arrays.equals(getRadii(), ((GlideRoundTransform) o).getRadii());
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + java.util.Arrays.hashCode(getRadii());
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        float[] radii = getRadii();
        // Only the even entries go into the key because each odd one repeats the one before it.
        messageDigest.update((ID + radii[0] + "," + radii[2] + "," + radii[4] + "," + radii[6]).getBytes(Charset.forName("UTF-8")));
    }
}
