package com.prilania.fed.liutopia.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.scan.ScanQrCodeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import testing.AppTestSupport;

/**
 * The RN host: the route opens the named component with its React instance and the app's modules,
 * and activity results, events for JS and back presses reach the React side.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonReactActivityTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @Test
    public void hostsComponentAndHandsOnResultsEventsAndBack() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");

        CatalystInstance.JSCall run = host.catalyst.getJSCalls().get(0);
        assertEquals("runApplication", run.method);
        assertEquals("CustomerDetail", run.args.get(0));
        assertEquals("CustomerDetail", ((ReadableMap) run.args.get(1)).getMap("initialProps").getString("extra_rn_component_name"));
        List<String> names = new ArrayList<>();
        host.catalyst.getNativeModules().forEach(m -> names.add(m.getName()));
        assertEquals("[LifecycleEventReactModule, NetworkReactModule, CommonReactModule, RouterReactModule, CustomerReactModule, "
                + "UpgradeReactModule, AppInfoReactModule, VlReactModule, PdiReactModule]", names.toString());

        // A scan started from JS resolves with the result the activity receives.
        shadowOf(LiUtopiaApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PromiseImpl scan = new PromiseImpl();
        host.call("CommonReactModule", "startQrScan", scan);
        ShadowActivity.IntentForResult forResult = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(ScanQrCodeActivity.class.getName(), forResult.intent.getComponent().getClassName());
        shadowOf(host.activity).receiveResult(forResult.intent, Activity.RESULT_OK,
                new Intent().putExtra(ScanQrCodeActivity.EXTRA_QR_CODE, "VIN-LW433B"));
        assertEquals("VIN-LW433B", scan.getValue());

        // Native screens ask the page to refresh through the event bus.
        EventBus.getDefault().post("REFRESH_PAGE", "RN_EVENT");
        host.call("CommonReactModule", "sendRnEventWithData", "SelectCustomer", "C100001");
        assertTrue(host.events().contains("REFRESH_PAGE null"));
        assertTrue(host.events().contains("SelectCustomer {data=C100001}"));

        // Back goes to JS first; unhandled there, it closes the page.
        host.activity.onBackPressed();
        assertTrue(host.events().contains("hardwareBackPress null"));
        assertTrue(host.activity.isFinishing());
    }
}
