package com.prilania.fed.liutopia.track;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.jalsania.apigetway.ApiConfig;
import com.jalsania.apigetway.ApiGateway;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.view.home.delivery.fragment.EffectiveDeliveryFragment;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.material.MaterialLibraryActivity;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.TrackTestAccess;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        deliveryData();
        Backend backend = TrackTestAccess.startSdk();
        TrackerManger.getSingleton().setDeviceId("qianshi");

        RbScreens.open(MaterialLibraryActivity.class, null);
        AppCompatActivity workbench = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        workbench.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new EffectiveDeliveryFragment()).commitNow();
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

    /** The delivery area's data manager on the backend stand-in, as the application builds it. */
    private static void deliveryData() throws ReflectiveOperationException {
        String domain = System.getProperty(AppTestSupport.DOMAIN_PROPERTY);
        ApiGateway gateway = new ApiGateway(AppTestSupport.context(), new ApiConfig.Builder().official(1).domain(domain).build());
        gateway.create(null);
        Field api = DBDataManager.class.getDeclaredField("mAppApi");
        api.setAccessible(true);
        api.set(DBDataManager.getSingleton(), null);
        DBDataManager.getSingleton().init(AppTestSupport.context(), gateway);
        DBDataManager.getSingleton().createAppApi(domain);
    }
}
