package com.prilania.fed.liutopia.rb.view.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** The seller's task list: the tasks stored for the seller, by tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TaskListTest {

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void listsTheSellersTasks() {
        TaskListActivity screen = RbScreens.open(TaskListActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "王一"));
        // 今日任务 (the tab of type 13) lists today's tasks
        Fragment today = screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(13, today.getArguments().getInt("parameter2"));
        RecyclerView rows = today.getView().findViewById(R.id.fragment_material_library_rv);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }
}
