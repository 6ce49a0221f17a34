// Stand-in for the APM agent's (networkbench) floating-view window helper: adds, updates and
// removes a view in the activity's window manager.
package com.networkbench.agent.impl.e;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class j {
    private final WindowManager windowManager;

    private j(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public static j a(Activity activity) {
        return new j(activity.getWindowManager());
    }

    public void a(View view, WindowManager.LayoutParams params) {
        windowManager.addView(view, params);
    }

    public void b(View view, WindowManager.LayoutParams params) {
        windowManager.updateViewLayout(view, params);
    }

    public void a(View view) {
        windowManager.removeView(view);
    }
}
