/*
 * Opens the delivery list's filter dialog and walks the VehiclePickerView level by level, with
 * each level's list read from the picker through reflection and its first row tapped once rows
 * have loaded. One test checks that the chosen SKU narrows the list from five bills to two. The
 * other makes the model request fail late and checks that closing the picker and the filter first
 * means no toast appears.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryListActivity;
import com.prilania.fed.liutopia.db.view.widget.picker.VehiclePickerView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestSupport;

/**
 * The filter dialog's vehicle picker walks series, model, SPU and SKU, each level loaded from the
 * server, and the chosen SKU narrows the delivery list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PickerTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    /**
     * Reads the field as declared on VehiclePickerView, with setAccessible so that its access
     * modifier does not matter.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = VehiclePickerView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Waits for the level's rows, then taps the first. */
    static void pickFirst(RecyclerView list) {
        // Waits for the level to load at least one row, lays the list out at 1080 by 1200 so that
        // rows exist, then taps row 0.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        list.getChildAt(0).performClick();
    }

    /** The delivery list's filter dialog, once its options have arrived. */
    static Dialog openFilter(DeliveryListActivity activity) {
        // The title is tapped again on each check until a fragment appears, since a tap made
        // before the options have arrived opens nothing.
        AppTestSupport.waitFor(() -> {
            if (!activity.getSupportFragmentManager().getFragments().isEmpty()) {
                return true;
            }
            activity.findViewById(R.id.ll_title_deploy).performClick();
            return false;
        });
        // The first fragment is assumed to be the filter DialogFragment, and its dialog is
        // returned.
        return ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).getDialog();
    }

    @Test
    public void pickedVehicleNarrowsTheList() throws Exception {
        DeliveryListActivity activity = Robolectric.buildActivity(DeliveryListActivity.class).setup().get();
        RecyclerView bills = activity.findViewById(R.id.delivery_list_delivery);
        // Unfiltered, the list holds five bills.
        AppTestSupport.waitFor(() -> bills.getAdapter().getItemCount() == 5);
        Dialog config = openFilter(activity);
        config.findViewById(R.id.rl_delivery_info).performClick();
        // Tapping the vehicle row shows the picker as the newest dialog.
        VehiclePickerView picker = (VehiclePickerView) ShadowDialog.getLatestDialog();

        // The series level sits in the first entry of the picker's views list; the model, SPU and
        // SKU levels each have their own field.
        pickFirst(((List<View>) field(picker, "views")).get(0).findViewById(R.id.recyclerview));
        pickFirst((RecyclerView) field(picker, "modelRecyclerView"));
        pickFirst((RecyclerView) field(picker, "spuRecyclerView"));
        pickFirst((RecyclerView) field(picker, "skuRecyclerView"));
        // Choosing a SKU closes the picker.
        AppTestSupport.waitFor(() -> !picker.isShowing());

        config.findViewById(R.id.tv_commit).performClick();
        AppTestSupport.waitFor(() -> bills.getAdapter().getItemCount() == 2);
        assertEquals(2, bills.getAdapter().getItemCount());
    }

    @Test
    public void modelsThatFailAfterTheFilterClosedAreDropped() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        Runnable putBack = DbTestSupport.failLate("/velveria-db-app/app/v1-0/common/find-model-by-series-id/*", asked);
        try {
            Dialog config = openFilter(Robolectric.buildActivity(DeliveryListActivity.class).setup().get());
            config.findViewById(R.id.rl_delivery_info).performClick();
            VehiclePickerView picker = (VehiclePickerView) ShadowDialog.getLatestDialog();
            // Picking a series sends the model request whose answer failLate holds back.
            pickFirst(((List<View>) field(picker, "views")).get(0).findViewById(R.id.recyclerview));
            // back on the loading, the picker's cancel, the filter's close
            ShadowDialog.getLatestDialog().onBackPressed();
            // The back press, the picker's cancel and the filter's close all run before answerLate
            // releases the failure, so no dialog is left to show its error.
            picker.findViewById(R.id.tv_cancel).performClick();
            config.findViewById(R.id.iv_close).performClick();
            DbTestSupport.answerLate(asked);
            assertNull(ShadowToast.getLatestToast());
        } finally {
            putBack.run();
        }
    }
}
