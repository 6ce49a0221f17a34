package com.prilania.fed.liutopia.imagepicker.util;

import android.content.res.Resources;

/**
 * Screen size helpers of the image picker.
 */
public class ScreenUtils {

    /**
     * dp to pixels at the screen's density, rounded to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
