package com.prilania.fed.sdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.google.gson.JsonElement;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.data.save.db.DbParams;
import com.prilania.fed.sdk.track.network.api.FedInternalStub;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.TrackRoutesAccess;
import testing.AppTestSupport;

/**
 * The rules the SDK's storage and upload rest on: events of a device without an id wait in its
 * database and go to the log once the id is known; an archive whose upload failed stays and goes
 * out after the next successful one, uploads keep the flush interval apart, a full cache takes no
 * more events, deleting all clears the state it keeps; and its local encryption reverses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageRulesTest {

    @Test
    public void eventsWaitInDatabaseUntilDeviceIdIsKnown() {
        TrackTestSupport.startSdk();
        // The SDK has recorded the device's details (it does every flush interval); stored events
        // carry them.
        LiTrack.sharedInstance().applyDeviceInfo();
        TrackerManger.getSingleton().toEventTracker("c_customer_G4KqV7mr3S", "{}");
        TrackTestSupport.drain();
        assertEquals(1, storedRows());
        assertTrue(behaviorLog().isEmpty());

        TrackerManger.getSingleton().setDeviceId("sunqi");
        TrackTestSupport.drain();
        assertEquals(0, storedRows());
        String log = behaviorLog();
        assertTrue(log, log.contains("\"event_id\":\"c_customer_G4KqV7mr3S\"") && log.contains("\"device_id\":\"sunqi\""));
    }

    @Test
    public void failedArchiveIsSentAfterNextUpload() {
        Backend backend = TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("zhouba");
        TrackerManger.getSingleton().toEventTracker("c_homepage_D9591a8G66", "{}");
        TrackTestSupport.drain();

        // The write credential cannot be had: the archive stays on the device.
        backend.route("/velveria-service-ois-app/ois/access/service/sts/write",
                call -> new MockResponse().setResponseCode(500));
        LiTrack.sharedInstance().flush();
        AppTestSupport.waitFor(() -> zips().length == 1);
        TrackTestSupport.drain();
        AppTestSupport.waitFor(() -> zips().length == 1);

        // A second flush inside the flush interval sends nothing.
        TrackRoutesAccess.restore(backend);
        TrackerManger.getSingleton().toEventTracker("c_homepage_f178j6aA75", "{}");
        TrackTestSupport.drain();
        LiTrack.sharedInstance().flush();
        TrackTestSupport.drain();
        assertEquals(1, zips().length);

        // Once the interval has passed, the new archive goes out and then the one left behind.
        FedTrackDatabaseHelper.getInstance().commitAppUploadTime(0);
        LiTrack.sharedInstance().flush();
        // The log files stay, so the first event is in both archives.
        AppTestSupport.waitFor(() -> zips().length == 0
                && TrackTestSupport.uploaded(backend, "zhouba", "c_homepage_D9591a8G66").size() >= 2);
        assertTrue(!TrackTestSupport.uploaded(backend, "zhouba", "c_homepage_f178j6aA75").isEmpty());
    }

    @Test
    public void leftoverArchiveIsStoredUnderItsOwnName() throws Exception {
        Backend backend = TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("zhengshi");
        TrackerManger.getSingleton().toEventTracker("c_homepage_D9591a8G66", "{}");
        TrackTestSupport.drain();
        // An archive an earlier run could not send is still on the device.
        Application app = (Application) LiTrack.sharedInstance().getContext();
        File dir = new File(FileUtil.getTrackFilePath(app, "/FedTrackZip/"));
        dir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "1.zip")))) {
            zip.putNextEntry(new ZipEntry("behavior.log"));
        }

        LiTrack.sharedInstance().flush();
        AppTestSupport.waitFor(() -> zips().length == 0 && objectKeys(backend).size() == 2);
        assertTrue(objectKeys(backend).toString(), objectKeys(backend).stream().anyMatch(key -> key.endsWith("/zhengshi/1.zip")));
    }

    @Test
    public void fullCacheTakesNoMoreEvents() {
        TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("wujiu");
        TrackerManger.getSingleton().toEventTracker("c_material_fs1Q70dw63", "{}");
        TrackTestSupport.drain();
        assertTrue(behaviorLog().contains("c_material_fs1Q70dw63"));

        LiTrack.sharedInstance().getConfigOptions().setMaxCacheSize(1);
        TrackerManger.getSingleton().toEventTracker("c_medal_15loSrx21u", "{}");
        TrackTestSupport.drain();
        assertTrue(!behaviorLog().contains("c_medal_15loSrx21u"));
    }

    @Test
    public void deleteAllClearsTheStoredState() {
        TrackTestSupport.startSdk();
        FedTrackDatabaseHelper.getInstance().commitLoginId("zhangsan");

        LiTrack.sharedInstance().deleteAll();
        AppTestSupport.waitFor(() -> FedTrackDatabaseHelper.getInstance().getLoginId().isEmpty());
    }

    @Test
    public void localEncryptionReverses() {
        String plain = "{\"device_id\":\"zhangsan\",\"token\":\"4f2a\"}";
        String sealed = FedInternalStub.encrypt(plain);
        assertNotEquals(plain, sealed);
        assertTrue(!sealed.isEmpty());
        assertEquals(plain, FedInternalStub.decrypt(sealed));
    }

    private static int storedRows() {
        Cursor cursor = FedTrackDBDataHelper.getInstance().query(DbParams.getInstance().getEventUri(), null, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    private static String behaviorLog() {
        Application app = (Application) LiTrack.sharedInstance().getContext();
        StringBuilder all = new StringBuilder();
        for (String path : FileUtil.getFile(FileUtil.getTrackFilePath(app, "/fedTrackLog/behavior/"))) {
            all.append(FileUtil.readString(path, "utf-8"));
        }
        return all.toString();
    }

    /** The keys the stand-in's object storage took for device "zhengshi". */
    private static Set<String> objectKeys(Backend backend) {
        Set<String> keys = new HashSet<>();
        synchronized (backend) {
            for (JsonElement object : backend.table("track_objects")) {
                String key = object.getAsJsonObject().get("key").getAsString();
                if (key.contains("/zhengshi/")) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    private static File[] zips() {
        Application app = (Application) LiTrack.sharedInstance().getContext();
        File[] zips = new File(FileUtil.getTrackFilePath(app, "/FedTrackZip/")).listFiles();
        return zips == null ? new File[0] : zips;
    }
}
