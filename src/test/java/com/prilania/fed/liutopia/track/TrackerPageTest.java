/*
 * Checks that page tracking uploads events for both an activity and a fragment. The test signs in,
 * seeds delivery data, starts the tracking SDK against a backend and fixes the device id. It then
 * opens MaterialLibraryActivity and hosts an EffectiveDeliveryFragment, so lifecycle callbacks
 * record both pages. After draining and flushing, it waits until the backend holds an event for
 * each page id under that device. It checks that both are page events and that the fragment's has
 * level 600.
 */
package com.prilania.fed.liutopia.track;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.DbTestSupport;
import com.prilania.fed.liutopia.db.view.home.delivery.fragment.EffectiveDeliveryFragment;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.material.MaterialLibraryActivity;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.TrackTestAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.AppTestSupport;

/**
 * Screens marked with @TrackerPageVariable are tracked as pages when they show: an activity
 * through the activity lifecycle callbacks, a fragment (a tab of the delivery workbench) through
 * the fragment lifecycle callbacks those register; the page events reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TrackerPageTest {

    @Test
    public void activityAndFragmentPagesAreUploaded() throws Exception {
        RbScreens.signedIn(RbScreens.USER);
        DbTestSupport.deliveryData();
        Backend backend = TrackTestAccess.startSdk();
        // Uploaded events are looked up below by this device id, so it must be set before any page
        // opens.
        TrackerManger.getSingleton().setDeviceId("qianshi");

        RbScreens.open(MaterialLibraryActivity.class, null);
        DbTestSupport.host(new EffectiveDeliveryFragment());
        // Drains queued tracking work, then flushes it; uploads are asynchronous, so the check
        // polls until both page ids are present.
        TrackTestAccess.drain();

        LiTrack.sharedInstance().flush();
        AppTestSupport.waitFor(() -> !TrackTestAccess.uploaded(backend, "qianshi", "p_material_6896kf6Qy3").isEmpty()
                && !TrackTestAccess.uploaded(backend, "qianshi", "p_workbench_6E4rL6Y74j").isEmpty());

        JsonObject library = TrackTestAccess.uploaded(backend, "qianshi", "p_material_6896kf6Qy3").get(0);
        assertEquals("page", library.get("event_class").getAsString());
        JsonObject tab = TrackTestAccess.uploaded(backend, "qianshi", "p_workbench_6E4rL6Y74j").get(0);
        assertEquals("page", tab.get("event_class").getAsString());
        assertEquals("600", tab.get("level").getAsString());
    }
}
