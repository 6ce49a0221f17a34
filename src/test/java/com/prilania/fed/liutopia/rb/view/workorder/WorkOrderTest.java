package com.prilania.fed.liutopia.rb.view.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // 王一's ticket is 持续邀约中 (20): listed under that tab, not under 待跟进 (15)
        ViewPager pager = screen.findViewById(R.id.material_library_viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(2);
        AppTestSupport.waitFor(() -> tabs.getItem(2).getView() != null && RbScreens.texts(tabs.getItem(2).getView()).contains("王一"));
        View none = tabs.getItem(1).getView().findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFindsByPhoneAndShowsNothingForAnUnknownOne() {
        WorkOrderSearchResultActivity found = search("13800000001");
        AppTestSupport.waitFor(() -> RbScreens.shows(found, "王一"));

        WorkOrderSearchResultActivity none = search("13999999999");
        View empty = none.findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(RbScreens.shows(none, "王一"));
        // nothing found: a new customer is created with the phone searched for
        none.findViewById(R.id.tv_work_order_new_customer).performClick();
        Intent create = Shadows.shadowOf(none.getApplication()).getNextStartedActivity();
        assertEquals("13999999999", create.getStringExtra("parameter1"));
        assertTrue(create.getComponent().getClassName().endsWith("CreateCustomerActivity"));
    }

    /** Types the word on the search screen, presses search and opens the screen it hands on to. */
    private static WorkOrderSearchResultActivity search(String text) {
        WorkOrderSearchActivity search = RbScreens.open(WorkOrderSearchActivity.class, null);
        AutoCompleteTextView word = search.findViewById(R.id.search_edit);
        word.setText(text);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = Shadows.shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(WorkOrderSearchResultActivity.class.getName(), next.getComponent().getClassName());
        return RbScreens.open(WorkOrderSearchResultActivity.class, next);
    }
}
