/*
 * Checks which home screen each row of SelectSystemActivity's five-row list starts. A system
 * property decides which rows the tests use. With it false, the PDI, VL and AB rows open their
 * homes, and with it true the RB and DB rows do. For each row, openHome builds a fresh selection
 * activity, waits for the list and checks the row's label. It then taps the row, waits for the
 * activity to finish and sets up the home from the intent it started.
 */
package com.prilania.fed.liutopia.view.selectsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.view.ab.ABHomeActivity;
import com.prilania.fed.liutopia.view.db.DbHomeActivity;
import com.prilania.fed.liutopia.view.home.HomeActivity;
import com.prilania.fed.liutopia.view.pdi.PDIHomeActivity;
import com.prilania.fed.liutopia.view.vl.VLHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SelectSystemActivityTest {

    private Application app;

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() {
        // Set to false before the app is set up and cleared in tearDown, so each test starts with
        // false unless it sets the property itself.
        System.setProperty("com.miui.enterprise.sdk.available", "false");
        app = AppTestSupport.setUpApp();
        AppTestSupport.signIn("zhangsan");
    }

    @After
    public void tearDown() {
        System.clearProperty("com.miui.enterprise.sdk.available");
    }

    @Test
    public void anOrdinaryPhoneOpensThePdiAbAndVlHomes() {
        openHome(0, "PDI 车辆检测", PDIHomeActivity.class);
        openHome(2, "AB 售后服务", ABHomeActivity.class);
        // VL is opened last, so the system stored in PDIDataManager afterwards is VL's, with
        // service name saos-vl-app.
        openHome(1, "VL 整车物流", VLHomeActivity.class);
        assertEquals("saos-vl-app", PDIDataManager.getSingleton().getAccountDataCacheHelper().getSystem().getServiceName());
    }

    @Test
    public void aWorkPhoneOpensTheRbAndDbHomes() {
        // Overrides setUp's false before any selection activity is built in this test.
        System.setProperty("com.miui.enterprise.sdk.available", "true");
        openHome(3, "RB 零售", HomeActivity.class);
        openHome(4, "DB 交付", DbHomeActivity.class);
    }

    /** Taps the system at this position and starts the home its route opens. */
    private void openHome(int position, String name, Class<? extends Activity> home) {
        SelectSystemActivity activity = Robolectric.buildActivity(SelectSystemActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_system);
        // Rows fill asynchronously, so the test waits for all five before picking one by adapter
        // position.
        AppTestSupport.waitFor(() -> list.getChildCount() == 5);
        RecyclerView.ViewHolder system = list.findViewHolderForAdapterPosition(position);
        assertEquals(name, ((TextView) system.itemView.findViewById(R.id.tv_system)).getText().toString());

        // Advances the main looper clock by one second before the click, so timed work posted
        // during setup has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        system.itemView.performClick();
        // The selection screen finishes itself after starting the home, and the test waits for
        // that before reading the started intent.
        AppTestSupport.waitFor(activity::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(home.getName(), next.getComponent().getClassName());
        // Setting up the home with the recorded intent checks that it starts from what the row
        // passed.
        Robolectric.buildActivity(home, next).setup();
    }
}
