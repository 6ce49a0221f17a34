/*
 * Opens one bill's delivery details first, then hosts the workbench fragment and loads it. It
 * checks that the recent-bill list shows that bill at the top, and it counts the items in the task
 * and bill summary lists. The order matters: the details must have loaded before loadData runs, so
 * that the workbench can list the opened bill.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryDetailsActivity;
import com.prilania.fed.liutopia.db.view.home.DBWorkbenchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/**
 * The workbench: key tasks and bills counted by type, and the bills whose details were opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WorkbenchTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so bill B1004 and the tasks counted below exist in the backend.
        DbTestSupport.start();
    }

    @Test
    public void countsTasksAndBillsAndShowsTheBillJustOpened() {
        DeliveryDetailsActivity details = Robolectric.buildActivity(DeliveryDetailsActivity.class,
                new Intent(AppTestSupport.context(), DeliveryDetailsActivity.class).putExtra("parameter1", "B1004")).setup().get();
        RecyclerView detailsList = details.findViewById(R.id.rv_delivery_details);
        // Items in the details list show that the details request has answered before the
        // workbench is loaded.
        AppTestSupport.waitFor(() -> detailsList.getAdapter() != null && detailsList.getAdapter().getItemCount() > 0);

        DBWorkbenchFragment workbench = DbTestSupport.host(new DBWorkbenchFragment());
        // loadData is called directly, so the workbench's lists fill from this call.
        workbench.loadData();
        RecyclerView recent = workbench.getView().findViewById(R.id.rv_delivery_note);
        AppTestSupport.waitFor(() -> recent.getAdapter().getItemCount() > 0);
        // A RecyclerView creates its child views only when laid out, so without measuring and
        // laying out on a 1080 × 4000 area, getChildAt(0) would be null.
        recent.measure(0, 0);
        recent.layout(0, 0, 1080, 4000);
        TextView name = recent.getChildAt(0).findViewById(R.id.tv_delivery_note_name);
        // The name is read from the first row only, so the bill just opened must come first in the
        // list.
        assertEquals("李四", name.getText().toString());

        RecyclerView tasks = workbench.getView().findViewById(R.id.rv_critical_mission);
        // Open tasks of one type (two, one overdue); the finished one is not counted.
        assertEquals(1, tasks.getAdapter().getItemCount());
        RecyclerView bills = workbench.getView().findViewById(R.id.rv_data_delivery_note);
        // Effective bills of two bill types.
        assertEquals(2, bills.getAdapter().getItemCount());
    }
}
