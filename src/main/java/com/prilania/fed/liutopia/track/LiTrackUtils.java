/*
 * Sets up and starts the LiTrack SDK from the given server URL, project id and debug flag, then
 * initializes TrackerManger. The Application is kept in a static field because TrackerManger.init
 * reads it through getApplication and stops if it is null. init must therefore run before any
 * TrackerManger.init call can succeed.
 */
package com.prilania.fed.liutopia.track;

import android.app.Application;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.config.FTConfigOptions;
import com.prilania.fed.sdk.track.config.HttpMode;

public class LiTrackUtils {
    private static Application mApplication;

    public static void init(Application application, String serverUrl, String projectId, boolean isOpenDebugLog) {
        // The Application must be stored before TrackerManger.init runs at the end of this method,
        // which reads it.
        mApplication = application;
        // true selects DEBUG_AND_TRACK and false selects DEBUG_OFF, and the choice is passed to
        // startWithConfigOptions.
        LiTrack.DebugMode debugMode =
                isOpenDebugLog ? LiTrack.DebugMode.DEBUG_AND_TRACK : LiTrack.DebugMode.DEBUG_OFF;
        final FTConfigOptions ftConfigOptions = new FTConfigOptions(serverUrl);
        ftConfigOptions.setAutoTrackEventType(3)
                .enableTrackAppCrash()
                .enableTrackAppFlush()
                .enableANRCrash()
                .setHttpMode(HttpMode.ALL_ERROR)
                .setProjectId(projectId);
        LiTrack.startWithConfigOptions(application, ftConfigOptions, debugMode);
        // Data collection is turned on only after the SDK has been started with the options.
        LiTrack.sharedInstance().enableDataCollect();
        TrackerManger.getSingleton().init();
    }

    public static void setDeviceId(String deviceId) {
        LiTrack.sharedInstance().setDeviceId(deviceId);
    }

    public static void setLoginId(String loginId) {
        LiTrack.sharedInstance().setLoginId(loginId);
    }

    public static Application getApplication() {
        return mApplication;
    }

}
