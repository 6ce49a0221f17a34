package com.prilania.fed.liutopia.rb.view.task;

import android.content.Intent;
import android.view.View;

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
    }
}
