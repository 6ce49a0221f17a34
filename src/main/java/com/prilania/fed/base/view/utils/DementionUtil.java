/*
 * Two overloads that differ only in whose density they read: the system's display metrics, or the
 * given context's resources.
 */
package com.prilania.fed.base.view.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion, rounded to the nearest pixel.
 */
public class DementionUtil {

    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds the result, so 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
