/*
 * Robolectric tests of the work-order list and search as the shared seller. search() opens the
 * search screen, types the text, and opens the result screen from the intent the search screen
 * started. The result screen then either lists the customer or shows the empty view, whose button
 * starts customer creation with the searched phone.
 */
package com.prilania.fed.liutopia.rb.view.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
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
    public void listsWorkOrdersByStatus() {
        WorkOrderActivity screen = RbScreens.open(WorkOrderActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "王一"));
        // "王一" must appear only under its own status tab, not under the others.
        RbScreens.listedOnlyUnderItsStatusTab(screen, "王一");
    }

    @Test
    public void searchFindsByPhoneAndShowsNothingForAnUnknownOne() {
        // "13800000001" is the phone of the stored customer "王一".
        WorkOrderSearchResultActivity found = search("13800000001");
        AppTestSupport.waitFor(() -> RbScreens.shows(found, "王一"));

        WorkOrderSearchResultActivity none = search("13999999999");
        View empty = none.findViewById(R.id.tv_no_search);
        // The empty view appears only once the search answer has come back with no results.
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(RbScreens.shows(none, "王一"));
        // nothing found: a new customer is created with the phone searched for
        none.findViewById(R.id.tv_work_order_new_customer).performClick();
        // The next started activity is read from the application, so the intent comes from the
        // result screen's button.
        Intent create = Shadows.shadowOf(none.getApplication()).getNextStartedActivity();
        // The searched phone is handed on as parameter1, so the new customer starts with it.
        assertEquals("13999999999", create.getStringExtra("parameter1"));
        assertTrue(create.getComponent().getClassName().endsWith("CreateCustomerActivity"));
    }

    /** Types the word on the search screen, presses search and opens the screen it hands on to. */
    private static WorkOrderSearchResultActivity search(String text) {
        WorkOrderSearchActivity search = RbScreens.open(WorkOrderSearchActivity.class, null);
        // Typing is assumed to submit the search, which starts the result screen; the next line
        // reads the intent for it.
        RbScreens.type(search, text);
        Intent next = Shadows.shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(WorkOrderSearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen is opened with the very intent search built, so its extras are the
        // ones the app sends.
        return RbScreens.open(WorkOrderSearchResultActivity.class, next);
    }
}
