/*
 * Fills its window with a layout resource, centred, at the caller's width. The height always wraps
 * the content.
 */
package com.prilania.fed.sdk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing the caller's layout, centred, at the width given.
 */
public class CustomerDialog extends Dialog {

    public CustomerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Call once after construction. Width is in pixels or a LayoutParams constant such as
     * MATCH_PARENT; the window may be null, in which case only the layout is set.
     */
    public void initWidthDialog(Context context, int layoutId, int width) {
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
