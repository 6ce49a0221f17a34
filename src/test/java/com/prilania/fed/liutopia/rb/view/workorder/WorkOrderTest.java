package com.prilania.fed.liutopia.rb.view.workorder;

import static org.junit.Assert.assertFalse;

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

/** Work orders: the list, and a search that finds a customer and one that finds nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WorkOrderTest {

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void listsWorkOrders() {
        WorkOrderActivity screen = RbScreens.open(WorkOrderActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "王一"));
    }

    @Test
    public void searchFindsByPhoneAndShowsNothingForAnUnknownOne() {
        WorkOrderSearchResultActivity found = RbScreens.open(WorkOrderSearchResultActivity.class,
                new Intent().putExtra("parameter1", "13800000001"));
        AppTestSupport.waitFor(() -> RbScreens.shows(found, "王一"));

        WorkOrderSearchResultActivity none = RbScreens.open(WorkOrderSearchResultActivity.class,
                new Intent().putExtra("parameter1", "13999999999"));
        View empty = none.findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(RbScreens.shows(none, "王一"));
    }
}
