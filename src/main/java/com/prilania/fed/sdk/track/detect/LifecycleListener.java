/*
 * Counts started activities across the process and turns changes in that count into app-level
 * foreground and background signals for one listener. onActivityStarted fires onAppForeground only
 * when the count goes from 0 to 1, and onActivityStopped fires onAppBackground only when it falls
 * back to 0. The other lifecycle callbacks do nothing.
 */
package com.prilania.fed.sdk.track.detect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 按已启动的 Activity 数判断应用进入前台（0 到 1）或退到后台（1 到 0）
 */
public class LifecycleListener implements Application.ActivityLifecycleCallbacks {

    public interface LifecycleCallbackListener {
        void onAppForeground();

        void onAppBackground();
    }

    private final LifecycleCallbackListener listener;
    private int startedActivityCount;

    public LifecycleListener(LifecycleCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value. When one activity hands over to another (B
        // started before A stopped), the count stays at 1 or more and no background/foreground
        // pair is raised.
        if (startedActivityCount++ == 0) {
            listener.onAppForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivityCount == 0) {
            listener.onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
