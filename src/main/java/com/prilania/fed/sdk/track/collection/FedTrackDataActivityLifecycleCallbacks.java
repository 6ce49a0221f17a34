/*
 * Passes every Activity lifecycle step to FedDataAutoTrackHelper for page tracking, and counts
 * started activities to find app-level foreground and background transitions. The count rises in
 * onStart and falls in onStop, and each change is written through FedTrackDatabaseHelper. When the
 * count goes from 0 to 1, the app is reported active and the first day is stamped once. When it
 * returns to 0, the foreground state is cleared, the background event is sent, and first_start is
 * persisted as false.
 */
package com.prilania.fed.sdk.track.collection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.util.FedLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 页面自动采集：各生命周期交给 FedDataAutoTrackHelper 记录页面创建、进入、离开与销毁，
 * 并按已启动的 Activity 数记录应用进入前台、退到后台
 */
public class FedTrackDataActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final LiTrack mLiTrack;
    private final CollectionFirstStart mFirstStart;
    private final CollectionFirstDay mFirstDay;
    private final Context mContext;
    /**
     * Activities between onStart and onStop; 0 means no activity is visible. Only these callbacks
     * change it.
     */
    private int mStartedActivityCount;

    public FedTrackDataActivityLifecycleCallbacks(LiTrack liTrack, CollectionFirstStart firstStart, CollectionFirstDay firstDay, Context context) {
        this.mLiTrack = liTrack;
        this.mFirstStart = firstStart;
        this.mFirstDay = firstDay;
        this.mContext = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        FedDataAutoTrackHelper.trackActivityOnCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            mStartedActivityCount++;
            // Persisted on every change, so the stored count follows each step, e.g. two visible
            // activities store 2.
            FedTrackDatabaseHelper.getInstance().commitActivityCount(mStartedActivityCount);
            // Only the step from 0 to 1 counts as entering the foreground. When activity A opens
            // activity B, B starts before A stops, so the count goes 1→2→1 and no extra event
            // fires.
            if (mStartedActivityCount == 1) {
                mLiTrack.appBecomeActive();
                // The date is stamped once; after first_day holds a value it is never overwritten
                // here. The format yyyy-MM-dd uses the default time zone, and Locale.CHINA only
                // fixes the symbols.
                if (mFirstDay.get() == null) {
                    mFirstDay.commit(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed so that page tracking below still runs for this
            // activity.
            FedLog.printStackTrace(e);
        }
        FedDataAutoTrackHelper.trackActivityOnStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        FedDataAutoTrackHelper.trackActivityOnWindow(activity, true);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        FedDataAutoTrackHelper.trackActivityOnPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            // Clamped at 0. If the count reached -1, the next start would only bring it to 0 and
            // miss the foreground transition.
            mStartedActivityCount = Math.max(mStartedActivityCount - 1, 0);
            FedTrackDatabaseHelper.getInstance().commitActivityCount(mStartedActivityCount);
            if (mStartedActivityCount == 0) {
                // The next start of the app is recorded again by appStartTrack.
                FedTrackDatabaseHelper.getInstance().commitAppOnForeGroundState(false);
                mLiTrack.appEnterBackground();
                // Until this first commit the key is absent and reads as true; after it, later
                // launches read false.
                mFirstStart.commit(false);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        FedDataAutoTrackHelper.trackActivityOnDestroy(activity);
    }
}
