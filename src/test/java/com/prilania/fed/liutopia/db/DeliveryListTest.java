/*
 * Checks that the delivery list activity loads bills from the backend: filtered by a task type
 * passed as parameter1, and with no extras paged ten at a time as the list is scrolled. The
 * backend handle returned by DbTestSupport.start() is kept so that a test can add rows to the
 * db_bills table before the screen opens.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import backend.Backend;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeliveryListTest {

    /**
     * Kept from setUp so that tests can add rows to the backend's tables.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = DbTestSupport.start();
    }

    @Test
    public void listsTheBillsOfATaskType() {
        // With task type "10" in parameter1, two of the seeded bills are listed.
        Intent intent = new Intent(AppTestSupport.context(), DeliveryListActivity.class).putExtra("parameter1", "10");
        DeliveryListActivity activity = Robolectric.buildActivity(DeliveryListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_list_delivery);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void pagesTenBillsAtATimeUntilTheLast() {
        // Eight deep copies of the first seeded bill, each given its own billCode from B90 to B97,
        // are added to the table. With the five bills the unfiltered list already shows, that
        // makes thirteen.
        JsonObject seeded = backend.table("db_bills").get(0).getAsJsonObject();
        for (int i = 0; i < 8; i++) {
            JsonObject bill = seeded.deepCopy();
            bill.addProperty("billCode", "B9" + i);
            backend.table("db_bills").add(bill);
        }
        DeliveryListActivity activity = Robolectric.buildActivity(DeliveryListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_list_delivery);
        // The first page holds ten bills.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        DeliveryFilterTest.layOut(activity);
        // Scrolling far past the end reaches the last row, which loads the next page; the
        // remaining three bring the count to 13.
        list.scrollBy(0, 100000);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
