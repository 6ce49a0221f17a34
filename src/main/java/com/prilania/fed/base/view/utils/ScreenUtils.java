/*
 * Static helpers built on display metrics. dpToPx and getStringWidth use the system's metrics,
 * while the screen height and the status bar height come from the given context's resources.
 */
package com.prilania.fed.base.view.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Screen sizes and dp/sp conversions.
 */
public class ScreenUtils {

    public static int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds, so 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status_bar_height, or 0 where the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the name is not found, which is why the check is > 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Width in pixels of text drawn at textSizeSp.
     */
    public static float getStringWidth(int textSizeSp, String text) {
        if (text == null) {
            return 0;
        }
        Paint paint = new Paint();
        // applyDimension turns sp into pixels, including the system font scale, before measuring.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                Resources.getSystem().getDisplayMetrics()));
        return paint.measureText(text);
    }
}
