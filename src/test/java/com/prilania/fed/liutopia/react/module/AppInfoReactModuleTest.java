/*
 * Checks that AppInfoReactModule resolves its official-line promise with "prod" when JS on a
 * hosted page calls it.
 */
package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertEquals;

import com.prilania.fed.liutopia.react.ReactTestHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;

/** AppInfoReactModule tells JS which official line (backend environment) the app runs on. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoReactModuleTest {

    @BeforeClass
    public static void backend() {
        // One backend serves the whole class; each test only sets up the app again.
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @Test
    public void officialLine() {
        ReactTestHost host = ReactTestHost.open("MineHome");
        // callForPromise waits until the promise settles, so getValue is the resolved line, not an
        // unset value.
        assertEquals("prod", host.callForPromise("AppInfoReactModule", "getAppOfficialLine").getValue());
    }
}
