/*
 * Draws the moving scan line: a horizontal gradient bar, lineHeight tall and as wide as a square
 * frame centred in the view. onSizeChanged works out the frame and drops any old gradient and
 * animator. onDraw builds them when needed and starts a looping animator whose values, from 0 to
 * frameSize, go to ScanLineAnimator. The bar is drawn scanOffset below the frame's top, so it
 * moves as scanOffset changes.
 */
package com.prilania.fed.ms.fastscan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.prilania.fed.ms.fastscan.util.QrCodeGenerator;

public class ScanOverlayView extends View {

    /**
     * frameSize and frameWidth hold the same value, the frame's side length in pixels, which stays
     * 0 until the first size change.
     */
    public float frameSize;
    public float frameWidth;
    public float lineHeight;
    public float scanOffset;
    public float gradientX;
    public float gradientY;
    public Paint paint;
    public LinearGradient gradient;
    public ValueAnimator animator;

    public final void init() {
        lineHeight = QrCodeGenerator.dpToPx(2);
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn or animated until onSizeChanged has given the frame a size.
        if (frameWidth != 0) {
            // The gradient is built once per size and reused; its coordinates come from gradientX
            // and gradientY at that time.
            if (gradient == null) {
                gradient = new LinearGradient(
                        gradientX,
                        gradientY,
                        gradientX + frameWidth,
                        gradientY,
                        new int[]{
                                ContextCompat.getColor(getContext(), R.color.scan_line_color1),
                                ContextCompat.getColor(getContext(), R.color.scan_line_color2),
                                ContextCompat.getColor(getContext(), R.color.scan_line_color3),
                                ContextCompat.getColor(getContext(), R.color.scan_line_color2),
                                ContextCompat.getColor(getContext(), R.color.scan_line_color1)
                        },
                        null,
                        Shader.TileMode.CLAMP
                );
                paint.setShader(gradient);
            }
            canvas.drawRect(gradientX, gradientY + scanOffset, gradientX + frameWidth, gradientY + scanOffset + lineHeight, paint);
        }


        if (frameWidth != 0) {
            if (animator == null) {
                // Values run from 0 to frameSize over 2500 ms at constant speed and restart
                // without end.
                animator = ValueAnimator.ofFloat(0, frameSize);
                animator.addUpdateListener(new ScanLineAnimator(this));
                animator.setDuration(2500);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
            }
            if (!animator.isRunning()) {
                animator.start();
            }
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is the smaller dimension minus 16dp on each side. With a 1080 by 1920 pixel
        // view and 16dp equal to 48px, it is 1080 - 96 = 984. That gives gradientX 48 and
        // gradientY (1920 - 984) / 2 = 468.
        frameSize = frameWidth = (getWidth() < getHeight() ? getWidth() : getHeight()) - QrCodeGenerator.dpToPx(16) * 2.0F;
        gradientX = (getWidth() - frameWidth) / 2;
        gradientY = (getHeight() - frameSize) / 2;
        // The old gradient and animator span the old frame, so they are dropped; the next
        // onDraw builds them for the new size.
        gradient = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next onDraw after reattaching starts the animator again.
        if (animator != null) {
            animator.cancel();
        }
    }


    public ScanOverlayView(Context context) {
        this(context, null);
    }

    public ScanOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
