package com.prilania.fed.sdk.ui;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtil {

    /**
     * Sets the visibility only when it changes; a null view is skipped.
     */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
