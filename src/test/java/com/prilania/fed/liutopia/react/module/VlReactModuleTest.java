/*
 * Covers VlReactModule's bridge methods on two React pages. These are the user info it returns,
 * its simple and vehicle-wash confirm dialogs, and the search screen it opens. The user is set on
 * AccountManger's singleton before the call, and getVlUserInfo's JSON must carry that name. Both
 * confirm dialogs resolve with an empty string, and startSearch passes its first argument to
 * SearchActivity as the PDI_MODULE extra.
 */
package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.react.bridge.PromiseImpl;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.account.model.UserInfoRes;
import com.prilania.fed.liutopia.pdi.view.search.SearchActivity;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.react.ReactTestHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** VlReactModule: the signed-in user for the VL pages, its confirm dialogs and the search page. */
@RunWith(RobolectricTestRunner.class)
public class VlReactModuleTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    @Test
    public void userInfoAndConfirmDialog() {
        ReactTestHost host = ReactTestHost.open("VlHome");
        UserInfoRes user = new UserInfoRes();
        user.setName("李四");
        // Must happen before getVlUserInfo, which is expected to read the user from this
        // singleton.
        AccountManger.getInstance().setUserInfo(user);
        assertTrue(host.callForPromise("VlReactModule", "getVlUserInfo").getValue().toString().contains("\"name\":\"李四\""));

        PromiseImpl confirmed = new PromiseImpl();
        host.call("VlReactModule", "showSimpleConfirmDialog", "提示", "确认提交质检登记？", confirmed);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // A confirm resolves with the empty string rather than a flag or the dialog's text.
        assertEquals("", confirmed.getValue());

        // Only the module string's path into the intent is checked; the boolean argument has no
        // asserted effect.
        host.call("VlReactModule", "startSearch", "QUALITY_REGISTER", false);
        Intent search = shadowOf(host.activity.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("QUALITY_REGISTER", search.getStringExtra("PDI_MODULE"));
    }

    @Test
    public void vehicleWashConfirmShowsTheVehicleAndResolvesOnConfirm() {
        ReactTestHost host = ReactTestHost.open("WashCar");
        PromiseImpl confirmed = new PromiseImpl();
        // The dialog is given a JSON string, and its title must show the vin field.
        host.call("VlReactModule", "showVehicleClearStartConfirmDialog", "{\"vin\":\"LW433B123N1000001\",\"desc\":\"白色\",\"isLock\":false}", confirmed);
        // Idling lets the posted dialog appear before it is fetched.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("LW433B123N1000001", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(RbScreens.showsAtASize(dialog.findViewById(R.id.tv_content), "确定要清洗该车辆吗？"));
        assertTrue(RbScreens.showsAtASize(dialog.findViewById(R.id.tv_cancel), "取消"));
        RbScreens.tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("", confirmed.getValue());
        assertFalse(dialog.isShowing());
    }
}
