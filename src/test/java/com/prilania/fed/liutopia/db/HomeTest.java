/*
 * Runs the DB home activity under the application from the manifest, with no application override,
 * and checks the workbench tab's task and delivery-note lists and the switch to the delivery tab.
 * The backend is started once for the class and DbTestSupport.start() runs before each test.
 * Because the home screen leaves a signed-in user behind, tearDown clears it from both the data
 * cache and AccountManager.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryListActivity;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.view.db.DbHomeActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

/** The DB home screen in the real application: the workbench tab, then the delivery tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test of the class, ahead of the per-test setUp.
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    /** The home screen keeps the signed-in user; later tests start signed out again. */
    @After
    public void tearDown() throws Exception {
        // Both the cached userInfo string and AccountManager's in-memory copy are cleared; the
        // field is reached through reflection with setAccessible, so its access modifier does not
        // matter.
        DataCacheSingleton.get().setString("userInfo", "");
        Field cached = AccountManager.class.getDeclaredField("mUserInfoRes");
        cached.setAccessible(true);
        cached.set(AccountManager.getInstance(), null);
    }

    @Test
    public void workbenchThenDeliveries() {
        DbHomeActivity home = Robolectric.buildActivity(DbHomeActivity.class).setup().get();
        RecyclerView tasks = home.findViewById(R.id.rv_critical_mission);
        // The workbench's task list shows one entry.
        AppTestSupport.waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 1);

        // The first tap lists the bills: the tab's pages are laid out in the next frame, before the answer comes.
        home.findViewById(R.id.main_tv_sort).performClick();
        // Idling the main looper for 100 ms lets the delivery tab lay out its pages before the
        // bills arrive.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView bills = home.findViewById(R.id.rv_effective_delivery);
        // Four bills are expected on the delivery tab.
        AppTestSupport.waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 4);
        assertTrue(bills.isShown() || bills.getVisibility() == View.VISIBLE);
    }

    @Test
    public void workbenchCardsShowTheirRowsAndOpenTheList() {
        DbHomeActivity home = Robolectric.buildActivity(DbHomeActivity.class).setup().get();
        RecyclerView bills = home.findViewById(R.id.rv_data_delivery_note);
        // The delivery-note card lists two rows; layOut then gives them a size so that the first
        // row can be clicked.
        AppTestSupport.waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 2);
        DeliveryFilterTest.layOut(home);
        View row = bills.getChildAt(0);
        assertTrue(row.getHeight() > 0);

        row.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DeliveryListActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the list passes the task type "10" as parameter2.
        assertEquals("10", opened.getStringExtra("parameter2"));
    }
}
