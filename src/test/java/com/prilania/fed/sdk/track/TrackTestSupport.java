package com.prilania.fed.sdk.track;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.track.LiTrackUtils;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.data.save.db.DbParams;
import com.prilania.fed.sdk.track.detect.FedTrackDetect;
import com.prilania.fed.sdk.track.detect.PerformanceDataManager;
import com.prilania.fed.sdk.track.manager.FedTrackApiManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.Backend;
import testing.AppTestSupport;

/**
 * The tracking SDK keeps process-wide singletons bound to the Application that started it, while
 * Robolectric makes a new Application for every test: each test drops them, then starts the SDK
 * the way the app does at its start (LiTrackUtils.init with the app's domain and project).
 */
final class TrackTestSupport {

    static final String PROJECT_ID = "liutopia";

    private TrackTestSupport() {
    }

    static Backend startSdk() {
        Backend backend = AppTestSupport.startBackend();
        reset();
        Application app = RuntimeEnvironment.getApplication();
        // The phone is on WiFi, which the SDK's default upload policy allows (2G is not).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Shared storage is mounted; the SDK uploads only then.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LiTrackUtils.init(app, System.getProperty(AppTestSupport.DOMAIN_PROPERTY), PROJECT_ID, true);
        return backend;
    }

    private static void reset() {
        synchronized (AbstractFedTrackDataAPI.sInstanceMap) {
            for (LiTrack liTrack : AbstractFedTrackDataAPI.sInstanceMap.values()) {
                liTrack.stopTrackThread();
            }
            AbstractFedTrackDataAPI.sInstanceMap.clear();
        }
        AbstractFedTrackDataAPI.mFTConfigOptions = null;
        // the task queue too: a stopped worker of an earlier start (the app starts tracking) may
        // still take from it
        set(TrackTaskManager.class, "trackTaskManager", null);
        set(FedTrackDBDataHelper.class, "sInstance", null);
        set(FedTrackDatabaseHelper.class, "instance", null);
        set(DbParams.class, "instance", null);
        set(FedTrackApiManager.class, "sInstance", null);
        set(TrackerManger.class, "mTrackerManger", null);
        set(PerformanceDataManager.class, "sInstance", null);
        set(FedTrackDetect.Program.class, "sInstance", null);
        ((Map<?, ?>) get(AnalyticsMessages.class, "S_INSTANCES")).clear();
    }

    /**
     * The events of one device the stand-in took out of uploaded archives, with the given event
     * id (its tables live as long as the process, across tests).
     */
    static List<JsonObject> uploaded(Backend backend, String deviceId, String eventId) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (backend) {
            JsonArray events = backend.table("track_events");
            for (JsonElement element : events) {
                JsonObject event = element.getAsJsonObject();
                if (event.has("event_id") && eventId.equals(event.get("event_id").getAsString())
                        && event.has("device_id") && deviceId.equals(event.get("device_id").getAsString())) {
                    found.add(event);
                }
            }
        }
        return found;
    }

    /** Runs the SDK's queued tracking tasks to the end (they run on its own worker thread). */
    static void drain() {
        final boolean[] done = {false};
        LiTrack.sharedInstance().addTrackEvent(() -> done[0] = true);
        AppTestSupport.waitFor(() -> done[0]);
    }

    private static Object get(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
