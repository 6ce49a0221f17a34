/*
 * Checks that PdiReactModule's delivery-time dialog on the PdiTask page resolves its JS promise
 * with a map of start and end times. The dialog is a DialogFragment, so after the main looper runs
 * the pending transaction, the test finds it by its SelectDeliveryTimeDialog tag in the activity's
 * support fragment manager. It reads the buttons through that fragment's Dialog.
 */
package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.react.ReactTestHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import org.robolectric.shadows.ShadowLooper;

/** PdiReactModule: the delivery time picked in its dialog goes back to JS. */
@RunWith(RobolectricTestRunner.class)
public class PdiReactModuleTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @Test
    public void deliveryTimeDialog() {
        ReactTestHost host = ReactTestHost.open("PdiTask");
        PromiseImpl picked = new PromiseImpl();
        host.call("PdiReactModule", "showSelectDeliveryTimeDialog", picked);
        // Without this idle, the fragment transaction hasn't run and the tag lookup would find
        // nothing.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) host.activity.getSupportFragmentManager().findFragmentByTag("SelectDeliveryTimeDialog");
        assertNotNull(dialog);
        assertTrue(RbScreens.showsAtASize(dialog.getDialog().findViewById(R.id.btn_cancel), "取消"));
        View confirm = dialog.getDialog().findViewById(R.id.btn_confirm);
        assertTrue(RbScreens.showsAtASize(confirm, "确定"));
        RbScreens.tap(confirm);
        ReadableMap time = (ReadableMap) picked.getValue();
        // Confirming without touching the picker gives 09:00 as the start time; the end time only
        // has to be present.
        assertEquals("09:00", time.getString("startTime"));
        assertNotNull(time.getString("endTime"));
    }
}
