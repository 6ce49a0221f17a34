package com.prilania.fed.liutopia.rb.view.businessorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void listsBusinessOrdersAndIssuedOnes() {
        BusinessOrderActivity orders = RbScreens.open(BusinessOrderActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.shows(orders, "王一"));
        BusinessOrderActivity issued = RbScreens.open(BusinessOrderActivity.class, new Intent().putExtra("parameter1", 1));
        AppTestSupport.waitFor(() -> RbScreens.shows(issued, "王一"));
        // issued with its ticket 持续邀约中 (20): listed under that tab, not under 待跟进 (15)
        ViewPager pager = issued.findViewById(R.id.material_library_viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(2);
        AppTestSupport.waitFor(() -> tabs.getItem(2).getView() != null && RbScreens.texts(tabs.getItem(2).getView()).contains("王一"));
        View none = tabs.getItem(1).getView().findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFindsByNameAndShowsNothingForAnUnknownOne() {
        ActivityController<BusinessOrderSearchResultActivity> results = search("王");
        BusinessOrderSearchResultActivity found = results.get();
        AppTestSupport.waitFor(() -> RbScreens.shows(found, "王一"));

        BusinessOrderSearchResultActivity none = search("钱").get();
        View empty = none.findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(RbScreens.shows(none, "王一"));

        // searching again from the results: the new word comes back and the lists show its finds
        found.findViewById(R.id.search_top).performClick();
        Intent again = Shadows.shadowOf(found).getNextStartedActivityForResult().intent;
        BusinessOrderSearchActivity search = RbScreens.open(BusinessOrderSearchActivity.class, again);
        type(search, "钱");
        results.pause().stop();
        Shadows.shadowOf(found).receiveResult(again, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        results.restart().resume();
        AppTestSupport.waitFor(() -> !RbScreens.shows(found, "王一"));
    }

    /** Types the word on the search screen, presses search and opens the screen it hands on to. */
    private static ActivityController<BusinessOrderSearchResultActivity> search(String text) {
        BusinessOrderSearchActivity search = RbScreens.open(BusinessOrderSearchActivity.class, null);
        type(search, text);
        Intent next = Shadows.shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(BusinessOrderSearchResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BusinessOrderSearchResultActivity.class, next).setup();
    }

    private static void type(BusinessOrderSearchActivity search, String text) {
        AutoCompleteTextView word = search.findViewById(R.id.search_edit);
        word.setText(text);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
