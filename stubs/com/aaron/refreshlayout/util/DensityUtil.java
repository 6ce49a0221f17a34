// Stand-in for the SmartRefreshLayout library (com.aaron.refreshlayout fork): dp to px helper.
package com.aaron.refreshlayout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
