package com.prilania.fed.sdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.track.TrackerManger;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.AppTestSupport;

/**
 * A custom event a screen tracks through TrackerManger goes through LiTrack into the SDK's log
 * files and is uploaded by its upload tactic: a write credential from LogUpApi, then the zipped
 * logs to the object storage, where the stand-in finds the event with the fields the SDK sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiTrackEventTest {

    @Test
    public void customEventIsStoredAndUploaded() {
        Backend backend = TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("zhangsan");
        TrackerManger.getSingleton().toEventTracker("c_homepage_1K75eZE1F8", "{\"from\":\"home\"}");
        TrackTestSupport.drain();

        LiTrack.sharedInstance().flush();
        AppTestSupport.waitFor(() -> !TrackTestSupport.uploaded(backend, "zhangsan", "c_homepage_1K75eZE1F8").isEmpty());

        List<JsonObject> events = TrackTestSupport.uploaded(backend, "zhangsan", "c_homepage_1K75eZE1F8");
        JsonObject event = events.get(0);
        assertEquals("zhangsan", event.get("device_id").getAsString());
        assertEquals("{\"from\":\"home\"}", event.get("data").getAsString());
        assertEquals(TrackTestSupport.PROJECT_ID, event.get("project_id").getAsString());
        assertEquals("android", event.get("platform").getAsString());
        assertFalse(event.get("session_id").getAsString().isEmpty());
        assertEquals("fed_ms_liutopia_v1", backend.table("track_sts").get(0).getAsJsonObject().get("identify").getAsString());
    }
}
