/*
 * Starts the tracking SDK through TrackTestSupport.startSdk, sets a device id, and produces
 * automatic events. It then drains pending work, flushes, and polls until the backend holds
 * uploads for that device id. The two tests use different device ids so their uploads can be told
 * apart. Page fields sit inside each event's data string, which data() parses again; device and
 * class fields sit at the top level.
 */
package com.prilania.fed.sdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilania.fed.base.view.widget.BottomTabWidget;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.view.FloatMenuActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.AppTestSupport;

/**
 * Events the SDK collects by itself reach the stand-in: a page's enter and leave through the
 * activity lifecycle callbacks the SDK registers, and a click on the app's bottom tab bar through
 * FedDataAutoTrackHelper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoTrackTest {

    @Test
    public void pageEnterAndLeaveAreUploaded() {
        Backend backend = TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("lisi");
        ActivityController<FloatMenuActivity> page = Robolectric.buildActivity(FloatMenuActivity.class).setup();
        // Pausing and stopping the page produces the leave-side events, PageOut and ExposureTime.
        page.pause().stop();
        TrackTestSupport.drain();

        LiTrack.sharedInstance().flush();
        // The wait is on ExposureTime only; PageIn and PageOut are then read as the first upload
        // of each.
        AppTestSupport.waitFor(() -> !TrackTestSupport.uploaded(backend, "lisi", "ExposureTime").isEmpty());

        JsonObject pageIn = data(TrackTestSupport.uploaded(backend, "lisi", "PageIn").get(0));
        JsonObject pageOut = data(TrackTestSupport.uploaded(backend, "lisi", "PageOut").get(0));
        JsonObject exposure = data(TrackTestSupport.uploaded(backend, "lisi", "ExposureTime").get(0));
        // getCanonicalName gives the dotted class name, which both page events must carry as
        // current_url.
        String name = FloatMenuActivity.class.getCanonicalName();
        assertEquals(name, pageIn.get("current_url").getAsString());
        assertEquals(name, pageOut.get("current_url").getAsString());
        // One shared page_session_id ties this enter to this leave.
        assertEquals(pageIn.get("page_session_id"), pageOut.get("page_session_id"));
        // Only non-negative is required, since a page opened and closed at once may measure 0.
        assertTrue(exposure.get("exposure_time").getAsLong() >= 0);
    }

    @Test
    public void bottomTabClickIsUploaded() {
        Backend backend = TrackTestSupport.startSdk();
        TrackerManger.getSingleton().setDeviceId("wangwu");
        // A plain Activity hosts the widget, so the click's $pageName is that class's canonical
        // name.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BottomTabWidget tabs = new BottomTabWidget(host);
        host.setContentView(tabs);
        List<BottomTabWidget.TabBean> beans = new ArrayList<>();
        for (String title : new String[]{"工作台", "我的"}) {
            BottomTabWidget.TabBean bean = new BottomTabWidget.TabBean();
            bean.title = title;
            beans.add(bean);
        }
        // setTabData gets two beans, and child 1 is the second one, "我的".
        tabs.setTabData(beans);
        tabs.getChildAt(1).performClick();
        TrackTestSupport.drain();

        LiTrack.sharedInstance().flush();
        AppTestSupport.waitFor(() -> !TrackTestSupport.uploaded(backend, "wangwu", "AppClick").isEmpty());

        JsonObject click = TrackTestSupport.uploaded(backend, "wangwu", "AppClick").get(0);
        assertEquals("wangwu", click.get("device_id").getAsString());
        assertEquals("autotrack", click.get("event_class").getAsString());
        assertEquals(Activity.class.getCanonicalName(), data(click).get("$pageName").getAsString());
    }

    /**
     * The data field holds JSON as a string. JsonParser throws on malformed text, and
     * getAsJsonObject throws when the value is not an object.
     */
    private static JsonObject data(JsonObject event) {
        return JsonParser.parseString(event.get("data").getAsString()).getAsJsonObject();
    }
}
