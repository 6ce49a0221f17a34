/*
 * Drives the business-order screens against the backend's data through the RbScreens helpers. The
 * list test opens BusinessOrderActivity twice: once without extras, and once with "parameter1" = 1
 * for the orders issued to the store. It checks that a known customer shows in both, and that in
 * the issued list the customer appears only under its status tab. The search test goes from the
 * search screen to the result screen. From the results it starts a new search, whose typed word
 * comes back as an activity result to the first result screen.
 */
package com.prilania.fed.liutopia.rb.view.businessorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;


import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** Business orders and the orders issued to the store, with search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BusinessOrderTest {

    @Before
    public void app() {
        // Every test runs as the seller of store S001 from USER.
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void listsBusinessOrdersAndIssuedOnes() {
        BusinessOrderActivity orders = RbScreens.open(BusinessOrderActivity.class, null);
        // Waits for the name rather than asserting at once, because the list only fills after the
        // screen is set up.
        AppTestSupport.waitFor(() -> RbScreens.shows(orders, "王一"));
        BusinessOrderActivity issued = RbScreens.open(BusinessOrderActivity.class, new Intent().putExtra("parameter1", 1));
        AppTestSupport.waitFor(() -> RbScreens.shows(issued, "王一"));
        // Pages to tab 2 and waits for the name there, then requires the empty-search view of tab
        // 1 to show.
        RbScreens.listedOnlyUnderItsStatusTab(issued, "王一");
    }

    @Test
    public void searchFindsByNameAndShowsNothingForAnUnknownOne() {
        // Keeps the controller, not only the activity, so the result screen's lifecycle can be
        // driven later in the test.
        ActivityController<BusinessOrderSearchResultActivity> results = search("王");
        BusinessOrderSearchResultActivity found = results.get();
        AppTestSupport.waitFor(() -> RbScreens.shows(found, "王一"));

        BusinessOrderSearchResultActivity none = search("钱").get();
        View empty = none.findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // With no match for the word, the result screen shows its empty view and none of the
        // earlier finds.
        assertFalse(RbScreens.shows(none, "王一"));

        // searching again from the results: the new word comes back and the lists show its finds
        found.findViewById(R.id.search_top).performClick();
        // The search bar starts the search screen for a result; this intent both opens that screen
        // and matches the result to the request.
        Intent again = Shadows.shadowOf(found).getNextStartedActivityForResult().intent;
        BusinessOrderSearchActivity search = RbScreens.open(BusinessOrderSearchActivity.class, again);
        RbScreens.type(search, "钱");
        results.pause().stop();
        Shadows.shadowOf(found).receiveResult(again, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        // The results are paused and stopped before the result arrives and restarted after it, the
        // order in which a user returns from the search screen; the code and intent are the ones
        // type made the search screen set.
        results.restart().resume();
        // The earlier find disappears, which shows the result screen ran the returned word.
        AppTestSupport.waitFor(() -> !RbScreens.shows(found, "王一"));
    }

    /** Types the word on the search screen, presses search and opens the screen it hands on to. */
    private static ActivityController<BusinessOrderSearchResultActivity> search(String text) {
        BusinessOrderSearchActivity search = RbScreens.open(BusinessOrderSearchActivity.class, null);
        RbScreens.type(search, text);
        Intent next = Shadows.shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(BusinessOrderSearchResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BusinessOrderSearchResultActivity.class, next).setup();
    }
}
