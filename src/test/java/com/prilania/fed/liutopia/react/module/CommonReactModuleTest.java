/*
 * Robolectric tests of CommonReactModule, calling its methods by name on the React instance the
 * way JS does. Each test sets up the app again over one backend per class. They cover the cache
 * round trip, the toast, the loading dialog, closing the page and a denied camera. The last test
 * shows and hides loading on one activity and destroys it. It then checks that loading still shows
 * on the next activity that hosts a page on the same shared React instance.
 */
package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactFragment;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.PromiseImpl;
import com.prilania.fed.base.R;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.react.ReactTestHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.AppTestSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** CommonReactModule as the JS pages call it: cache, toast, loading and closing the page. */
@RunWith(RobolectricTestRunner.class)
public class CommonReactModuleTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @Test
    public void cacheToastLoadingAndBack() {
        ReactTestHost host = ReactTestHost.open("MineHome");

        // cacheData takes a key and a string; the read-back below must return the same text.
        host.call("CommonReactModule", "cacheData", "draft", "{\"step\":2}");
        assertEquals("{\"step\":2}", host.callForPromise("CommonReactModule", "getCacheData", "draft").getValue());
        host.call("CommonReactModule", "clearCacheData", "draft");
        // A cleared key reads back as an empty string, not null.
        assertEquals("", host.callForPromise("CommonReactModule", "getCacheData", "draft").getValue());

        host.call("CommonReactModule", "showToast", "已保存");
        // The toast is the base module's custom layout with its message in tv_toast_msg.
        assertTrue(ShadowToast.showedCustomToast("已保存", R.id.tv_toast_msg));

        host.call("CommonReactModule", "showLoading");
        // The latest dialog is the loading one; hideLoading must dismiss that same dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        host.call("CommonReactModule", "hideLoading");
        assertFalse(loading.isShowing());

        // goBack closes the hosting activity.
        host.call("CommonReactModule", "goBack");
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void deniedCameraRejectsTheScan() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        PromiseImpl scan = new PromiseImpl();
        host.call("CommonReactModule", "startQrScan", scan);
        // Idling lets the permission request post its dialog before the button is looked up.
        ShadowLooper.idleMainLooper();
        // Tapping the negative button denies the camera, so the scan must reject its promise
        // instead of opening the scanner.
        ShadowDialog.getLatestDialog().findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(scan.isRejected());
    }

    @Test
    public void loadingShowsOnTheNextPageOfTheSharedHost() {
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        first.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ReactFragment.Builder().setComponentName("MineHome").build()).commitNow();
        // The instance comes from the application's React host, which every ReactFragment shares.
        CatalystInstance js = LiUtopiaApplication.getInstance().getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().getCatalystInstance();
        js.callNativeMethod("CommonReactModule", "showLoading");
        js.callNativeMethod("CommonReactModule", "hideLoading");
        // The first activity is finished and fully destroyed after a complete show and hide cycle.
        first.get().finish();
        first.pause().stop().destroy();

        AppCompatActivity next = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        next.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ReactFragment.Builder().setComponentName("MineHome").build()).commitNow();
        // On the new activity the dialog must still show, so loading cannot stay bound to the
        // destroyed first activity.
        js.callNativeMethod("CommonReactModule", "showLoading");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
