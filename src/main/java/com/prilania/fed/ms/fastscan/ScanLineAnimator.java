/*
 * Redraws a moving scan line: each animation step stores the animated value as the overlay's
 * vertical offset and invalidates only the band the line occupies.
 */
package com.prilania.fed.ms.fastscan;

import android.animation.ValueAnimator;

public class ScanLineAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ScanOverlayView overlayView;

    public ScanLineAnimator(ScanOverlayView view) {
        this.overlayView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        overlayView.scanOffset = (float) animation.getAnimatedValue();
        float centerX = overlayView.gradientX;
        float centerY = overlayView.gradientY + overlayView.scanOffset;
        // Invalidates a 20 px tall band, 10 px above and below the line, spanning frameWidth from
        // gradientX; postInvalidate may be called from any thread.
        overlayView.postInvalidate(
                (int) centerX,
                (int) (centerY - 10),
                (int) (centerX + overlayView.frameWidth),
                (int) (centerY + 10)
        );
    }
}
