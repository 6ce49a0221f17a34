/*
 * Remembers the currently resumed Activity as an application lifecycle callback singleton.
 * onActivityResumed stores the activity; onActivityPaused clears it only if the pausing activity
 * is the one stored. getForegroundActivity returns null between a pause and the next resume, or
 * once the activity has been garbage-collected.
 */
package com.prilania.fed.sdk.track.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 记录当前处于前台的 Activity
 */
public class AppStateManager implements Application.ActivityLifecycleCallbacks {

    private static volatile AppStateManager sInstance;
    /**
     * Held weakly, so the static singleton does not keep a finished Activity from being
     * garbage-collected.
     */
    private WeakReference<Activity> mForegroundActivity = new WeakReference<>(null);

    private AppStateManager() {
    }

    /**
     * Double-checked locking. Because sInstance is volatile, other threads see the fully
     * constructed object.
     */
    public static AppStateManager getInstance() {
        if (sInstance == null) {
            synchronized (AppStateManager.class) {
                if (sInstance == null) {
                    sInstance = new AppStateManager();
                }
            }
        }
        return sInstance;
    }

    public Activity getForegroundActivity() {
        return mForegroundActivity.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mForegroundActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A pause from any other activity leaves the current reference in place.
        if (mForegroundActivity.get() == activity) {
            mForegroundActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
