/*
 * Drives the customer modify screen in two steps on one opened screen. The old-customer switch
 * must reveal the origin input, which starts hidden, and the activity picker must open a dialog
 * whose list fills from the started backend with exactly two rows.
 */
package com.prilania.fed.liutopia.rb.view.customer.modify;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;

/** The modify screen: the old-customer switch shows the origin input, the activity picker lists the store's activities. */
@RunWith(RobolectricTestRunner.class)
public class CustomerModifyTest {

    @Test
    public void showsTheOriginInputAndListsActivities() {
        AppTestSupport.startBackend();
        RbScreens.signedIn(RbScreens.USER);
        CustomerModifyActivity screen = RbScreens.open(CustomerModifyActivity.class, null);
        View origin = screen.findViewById(R.id.ll_origin);
        assertEquals(View.GONE, origin.getVisibility());
        screen.findViewById(R.id.sc_customer_old).performClick();
        assertEquals(View.VISIBLE, origin.getVisibility());

        screen.findViewById(R.id.rl_select_activity).performClick();
        // The picker dialog reaches the fragment manager only later, so the test waits for it
        // before taking the first fragment as a DialogFragment.
        AppTestSupport.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView acts = dialog.getDialog().findViewById(R.id.rv_activity);
        // No assertion follows; the wait for a set adapter holding two rows is the check.
        AppTestSupport.waitFor(() -> acts.getAdapter() != null && acts.getAdapter().getItemCount() == 2);
    }
}
