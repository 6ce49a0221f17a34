/*
 * Publishes a newer React app version row in the backend, then checks that UpgradeReactModule
 * reports it and starts the update screen. The version object is an instance field so the @After
 * hook removes the same row after the test. The backend is held statically because @BeforeClass
 * creates it once and the per-test hook needs it.
 */
package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.allenliu.versionchecklib.ui.VersionDialogActivity;
import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.react.ReactTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;

import backend.Backend;

/** UpgradeReactModule: JS asks for a newer version and starts the update. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeReactModuleTest {

    private static Backend backend;
    private final JsonObject version = new JsonObject();

    @BeforeClass
    public static void startBackend() {
        backend = AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @After
    public void unpublish() {
        // Removes the row added during the test, so later tests don't see a newer version.
        backend.table("react_app_versions").remove(version);
    }

    @Test
    public void newerVersionAndUpgrade() {
        // These fields select the row the module's check matches: project, platform and module,
        // plus a versionCode of 192.
        version.addProperty("project", "liutopia");
        version.addProperty("platform", "1");
        version.addProperty("module", "RN");
        version.addProperty("versionCode", 192);
        version.addProperty("versionName", "2.12.0");
        version.addProperty("desc", "RN 页面更新");
        version.addProperty("forceUpdate", false);
        backend.table("react_app_versions").add(version);
        ReactTestHost host = ReactTestHost.open("MineHome");

        // With this row published, checkVersion is expected to resolve with the string "1".
        assertEquals("1", host.callForPromise("UpgradeReactModule", "checkVersion").getValue());
        host.call("UpgradeReactModule", "startUpgrade");
        // startUpgrade is seen through the application's next started activity, which must be the
        // version library's dialog activity.
        assertEquals(VersionDialogActivity.class.getName(),
                shadowOf(LiUtopiaApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }
}
