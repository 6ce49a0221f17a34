/*
 * Checks that page lifecycle events reach JS. Opening CustomerDetail records onPageResume, then a
 * pause and a resume of the activity controller must add onPause and a second onPageResume, in
 * that order. Only events whose names start with "onP" are compared, so other recorded events
 * don't affect the result.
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

/** LifecycleEventReactModule tells JS when its page comes back and when it is left. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleEventReactModuleTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @Test
    public void resumeAndPauseReachJs() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        host.controller.pause();
        host.controller.resume();
        assertEquals("[onPageResume null, onPause null, onPageResume null]",
                host.events().stream().filter(e -> e.startsWith("onP")).toList().toString());
    }
}
