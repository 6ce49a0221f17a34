package com.prilania.fed.sdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.AppTestSupport;

/**
 * A crash on a worker thread reaches the SDK's uncaught-exception handler (crash tracking is
 * switched on at the app's start): its stack is written to the error log at once and goes out with
 * the upload its error file triggers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashTrackTest {

    @Test
    public void crashIsStoredAndUploaded() throws InterruptedException {
        Backend backend = TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("zhaoliu");
        TrackTestSupport.drain();

        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof FedTrackDataExceptionHandler);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("order list is empty");
        });
        worker.start();
        worker.join();

        // the error file's trigger flushes with the watched file's own path
        Application app = RuntimeEnvironment.getApplication();
        File[] errors = new File(FileUtil.getTrackFilePath(app, "/fedTrackLog/error/")).listFiles();
        Arrays.sort(errors);
        LiTrack.sharedInstance().flush(errors[errors.length - 1].getPath(),
                FileUtil.getTrackFilePath(app, "/FedTrackZip/"), new ArrayList<>(Arrays.asList("all")));
        AppTestSupport.waitFor(() -> !TrackTestSupport.uploaded(backend, "zhaoliu", "AppCrash").isEmpty());

        JsonObject crash = TrackTestSupport.uploaded(backend, "zhaoliu", "AppCrash").get(0);
        assertEquals("200", crash.get("level").getAsString());
        assertTrue(crash.get("data").getAsString().startsWith("java.lang.IllegalStateException: order list is empty"));
    }
}
