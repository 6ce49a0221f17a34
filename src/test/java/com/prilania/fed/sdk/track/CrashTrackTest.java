package com.prilania.fed.sdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.track.TrackerManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.AppTestSupport;

/**
 * A crash reaches the SDK's uncaught-exception handler (crash tracking is switched on at the app's
 * start): its stack is written to the error log at once and goes out with the next upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashTrackTest {

    @Test
    public void crashIsStoredAndUploaded() {
        Backend backend = TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("zhaoliu");
        TrackTestSupport.drain();

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof FedTrackDataExceptionHandler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("order list is empty"));

        LiTrack.sharedInstance().flush();
        AppTestSupport.waitFor(() -> !TrackTestSupport.uploaded(backend, "zhaoliu", "AppCrash").isEmpty());

        JsonObject crash = TrackTestSupport.uploaded(backend, "zhaoliu", "AppCrash").get(0);
        assertEquals("200", crash.get("level").getAsString());
        assertTrue(crash.get("data").getAsString().startsWith("java.lang.IllegalStateException: order list is empty"));
    }
}
