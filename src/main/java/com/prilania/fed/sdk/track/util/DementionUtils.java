/*
 * Returns the current display's width and height in pixels from the context's DisplayMetrics,
 * which change with orientation.
 */
package com.prilania.fed.sdk.track.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DementionUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
