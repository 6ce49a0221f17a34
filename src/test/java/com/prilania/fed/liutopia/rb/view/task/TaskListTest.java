/*
 * Robolectric tests of the seller's task list against the shared test backend, opened on its first
 * tab. Two tests copy a stored task row into the rb_tasks table so the list spans more than one
 * page, then scroll to check row recycling and a retried page load. They reset the backend in
 * finally so the added rows do not reach other tests.
 */
package com.prilania.fed.liutopia.rb.view.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.AppTestSupport;

/** The seller's task list: the tasks stored for the seller, by tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TaskListTest {

    @Before
    public void app() {
        // Every test runs as the shared USER; the backend's tasks are stored for that seller.
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void listsTheSellersTasks() {
        TaskListActivity screen = RbScreens.open(TaskListActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "王一"));
        // 今日任务 (the tab of type 13) lists today's tasks
        Fragment today = screen.getSupportFragmentManager().getFragments().get(0);
        // The first tab fragment is opened with parameter2 13, which is the type of today's tasks
        // that this tab shows.
        assertEquals(13, today.getArguments().getInt("parameter2"));
        RecyclerView rows = today.getView().findViewById(R.id.fragment_material_library_rv);
        // Two rows are the seller's stored tasks for today; the tests below build on this count.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aTaskWithoutACustomerNameShowsNoName() throws Exception {
        Backend backend = AppTestSupport.startBackend();
        try {
            for (int i = 0; i < 8; i++) {
                // The table row at index 4 is copied eight times with ids M0 to M7. Only the copy
                // M7 loses its customerName.
                JsonObject task = backend.table("rb_tasks").get(4).getAsJsonObject().deepCopy();
                task.addProperty("taskId", "M" + i);
                if (i == 7) {
                    task.remove("customerName");
                }
                backend.table("rb_tasks").add(task);
            }
            TaskListActivity screen = RbScreens.open(TaskListActivity.class, null);
            RecyclerView rows = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.fragment_material_library_rv);
            // Two stored rows plus eight copies give exactly ten rows, and the list is taller than
            // the screen, so a scroll can recycle rows.
            AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 10 && rows.canScrollVertically(1));
            // scrolling to the end binds the last task to a row that showed an earlier one
            rows.scrollBy(0, 100000);
            // Scrolling binds row 9 asynchronously, so its holder is awaited before it is read.
            AppTestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(9) != null);
            TextView name = rows.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.tv_user_name);
            // An empty text proves the recycled row's name was cleared, not left from the task it
            // showed before.
            assertEquals("", name.getText().toString());
        } finally {
            // Resetting the backend drops the added rows, which would otherwise change the counts
            // in other tests.
            backend.reset();
        }
    }

    @Test
    public void loadsTheNextPageAgainAfterAFailedLoad() throws Exception {
        Backend backend = AppTestSupport.startBackend();
        try {
            // Ten copies plus the two stored tasks give twelve rows: a full first page of ten and
            // two rows on page two.
            for (int i = 0; i < 10; i++) {
                JsonObject task = backend.table("rb_tasks").get(4).getAsJsonObject().deepCopy();
                task.addProperty("taskId", "M" + i);
                backend.table("rb_tasks").add(task);
            }
            TaskListActivity screen = RbScreens.open(TaskListActivity.class, null);
            RecyclerView rows = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.fragment_material_library_rv);
            AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 10 && rows.canScrollVertically(1));
            // the user's details are gone while the list is scrolled to its end: page 2 fails
            DataCacheSingleton.get().setString("userInfo", "");
            rows.scrollBy(0, 100000);
            DataCacheSingleton.get().setString("userInfo", RbScreens.USER);
            // Scrolling up and back to the end fires the page-two load again, now with userInfo
            // restored.
            rows.scrollBy(0, -100);
            rows.scrollBy(0, 100000);
            AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        } finally {
            backend.reset();
        }
    }
}
