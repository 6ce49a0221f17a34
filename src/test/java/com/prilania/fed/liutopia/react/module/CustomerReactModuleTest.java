package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.facebook.react.bridge.PromiseImpl;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.react.ReactTestHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import org.robolectric.shadows.ShadowDialog;

/** CustomerReactModule: the customer pages' native dialogs answer JS with the choice made. */
@RunWith(RobolectricTestRunner.class)
public class CustomerReactModuleTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @Test
    public void stopDriveDialog() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");

        PromiseImpl kept = new PromiseImpl();
        host.call("CustomerReactModule", "showStopDriveDialog", kept);
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_back).performClick();
        assertFalse(first.isShowing());
        assertFalse(kept.isSettled());

        PromiseImpl stopped = new PromiseImpl();
        host.call("CustomerReactModule", "showStopDriveDialog", stopped);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jump_verify).performClick();
        assertEquals(1, stopped.getValue());
    }
}
