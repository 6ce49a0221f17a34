package com.prilania.fed.liutopia.rb.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * The base screen helpers, with the sales screens' dp conversion (truncated, not rounded). Both use
 * the system display metrics, so they need no context.
 */
public class ScreenUtils extends com.prilania.fed.base.view.utils.ScreenUtils {

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
