package com.prilania.fed.liutopia.rb.view.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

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
    public void listsWorkOrders() {
        WorkOrderActivity screen = RbScreens.open(WorkOrderActivity.class, null);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "王一"));
    }

    @Test
    public void searchFindsByPhoneAndShowsNothingForAnUnknownOne() {
        WorkOrderSearchResultActivity found = search("13800000001");
        AppTestSupport.waitFor(() -> RbScreens.shows(found, "王一"));

        WorkOrderSearchResultActivity none = search("13999999999");
        View empty = none.findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(RbScreens.shows(none, "王一"));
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
