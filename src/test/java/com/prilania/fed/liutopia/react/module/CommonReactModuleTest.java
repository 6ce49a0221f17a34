package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.prilania.fed.base.R;
import com.prilania.fed.liutopia.react.ReactTestHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import org.robolectric.shadows.ShadowDialog;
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

        host.call("CommonReactModule", "cacheData", "draft", "{\"step\":2}");
        assertEquals("{\"step\":2}", host.callForPromise("CommonReactModule", "getCacheData", "draft").getValue());
        host.call("CommonReactModule", "clearCacheData", "draft");
        assertEquals("", host.callForPromise("CommonReactModule", "getCacheData", "draft").getValue());

        host.call("CommonReactModule", "showToast", "已保存");
        assertTrue(ShadowToast.showedCustomToast("已保存", R.id.tv_toast_msg));

        host.call("CommonReactModule", "showLoading");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        host.call("CommonReactModule", "hideLoading");
        assertFalse(loading.isShowing());

        host.call("CommonReactModule", "goBack");
        assertTrue(host.activity.isFinishing());
    }
}
