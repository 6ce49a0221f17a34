/*
 * Interpolates between two packed ARGB colour integers for property animations, one channel at a
 * time, and shares a single instance through getInstance.
 */
package com.prilania.fed.liutopia.rb.view.widget;

import android.animation.TypeEvaluator;

/**
 * 属性动画的时候顺滑换色
 */
public class ArgbEvaluator implements TypeEvaluator {

    private static final ArgbEvaluator sInstance = new ArgbEvaluator();

    public static ArgbEvaluator getInstance() {
        return sInstance;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Start and end values must be boxed ints; any other type fails this cast.
        int preStartValue = (int) startValue;
        int aStart = (preStartValue >> 24) & 0xff;
        int rStart = (preStartValue >> 16) & 0xff;
        int gStart = (preStartValue >> 8) & 0xff;
        int bStart = preStartValue & 0xff;

        int preEndValue = (int) endValue;
        int aEnd = (preEndValue >> 24) & 0xff;
        int rEnd = (preEndValue >> 16) & 0xff;
        int gEnd = (preEndValue >> 8) & 0xff;
        int bEnd = preEndValue & 0xff;

        // Each channel moves linearly and the cast truncates, so alpha going from 0 to 255 at
        // fraction 0.5 gives 127.
        return (aStart + (int) ((aEnd - aStart) * fraction)) << 24 |
                (rStart + (int) ((rEnd - rStart) * fraction)) << 16 |
                (gStart + (int) ((gEnd - gStart) * fraction)) << 8 |
                (bStart + (int) ((bEnd - bStart) * fraction));
    }
}
