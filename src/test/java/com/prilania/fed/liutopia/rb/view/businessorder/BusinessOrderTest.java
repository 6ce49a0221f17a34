package com.prilania.fed.liutopia.rb.view.businessorder;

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

/** Business orders and the orders issued to the store, with search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BusinessOrderTest {

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void listsBusinessOrdersAndIssuedOnes() {
        BusinessOrderActivity orders = RbScreens.open(BusinessOrderActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.shows(orders, "王一"));
        BusinessOrderActivity issued = RbScreens.open(BusinessOrderActivity.class, new Intent().putExtra("parameter1", 1));
        AppTestSupport.waitFor(() -> RbScreens.shows(issued, "王一"));
    }

    @Test
    public void searchFindsByNameAndShowsNothingForAnUnknownOne() {
        BusinessOrderSearchResultActivity found = RbScreens.open(BusinessOrderSearchResultActivity.class,
                new Intent().putExtra("parameter2", "王"));
        AppTestSupport.waitFor(() -> RbScreens.shows(found, "王一"));

        BusinessOrderSearchResultActivity none = RbScreens.open(BusinessOrderSearchResultActivity.class,
                new Intent().putExtra("parameter2", "钱"));
        View empty = none.findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(RbScreens.shows(none, "王一"));
    }
}
