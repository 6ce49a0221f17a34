package com.prilania.fed.sdk.ui;

import android.content.Context;

/**
 * dp to pixel conversion, rounded to the nearest pixel.
 */
public class DementionUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
