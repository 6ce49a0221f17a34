// Stand-in for the zoomable image view library (com.aaron.smartphotoview), not served by any
// registry: an image view that, once enabled, zooms with two fingers and toggles a double size on
// double tap; rotation is off when disabled.
package com.aaron.smartphotoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private boolean mZoomEnabled;
    private boolean mRotateEnabled = true;
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyScale(mScale * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                applyScale(mScale > 1f ? 1f : 2f);
                return true;
            }
        });
    }

    public void enable() {
        mZoomEnabled = true;
    }

    public void disableRotate() {
        mRotateEnabled = false;
        setRotation(0);
    }

    /**
     * This scales the whole view around its centre rather than the drawn image, and nothing pans.
     * A zoomed picture therefore cannot be dragged to show its edges, unlike a PhotoView, which
     * zooms the drawable inside the view and lets it be moved.
     */
    private void applyScale(float scale) {
        mScale = Math.max(1f, Math.min(scale, MAX_SCALE));
        setScaleX(mScale);
        setScaleY(mScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
