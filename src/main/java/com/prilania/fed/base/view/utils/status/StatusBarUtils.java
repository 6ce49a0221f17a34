/*
 * Each public method first walks the context's wrapper chain to its activity through getWindow and
 * returns quietly when none is found. setColor and setTranslucentStatus both clear the translucent
 * flag and let the window draw the bar background, which setStatusBarColor needs. The icon methods
 * only flip the light-status-bar bit and leave the other system UI flags as they are.
 */
package com.prilania.fed.base.view.utils.status;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tint for the activity behind a context. A context with no activity
 * behind it is left alone.
 */
public class StatusBarUtils {

    public static void setColor(Context context, int color) {
        Window window = getWindow(context);
        if (window == null) {
            return;
        }
        // A set FLAG_TRANSLUCENT_STATUS keeps setStatusBarColor from taking effect, so it is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Lets the content draw behind a transparent status bar.
     */
    public static void setTranslucentStatus(Context context) {
        Window window = getWindow(context);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The current flags are kept and the layout flags added, so content lays out under the bar
        // and an earlier light-icon setting survives.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setIconDark(Context context) {
        setLightStatusBar(context, true);
    }

    /**
     * Light icons, for a dark status bar.
     */
    public static void setIconLight(Context context) {
        setLightStatusBar(context, false);
    }

    private static void setLightStatusBar(Context context, boolean light) {
        Window window = getWindow(context);
        // The light status bar flag exists only from API 23 (M), so on older versions the icons
        // are left unchanged.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit leaves the fullscreen layout flags set by
            // setTranslucentStatus in place.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static Window getWindow(Context context) {
        // Unwraps wrapper contexts until an Activity appears. A chain with no activity ends
        // without one and gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }
}
