/*
 * Books a drive, opens its details and walks through the temporary car control. The authorize
 * button opens a dialog whose child pages list plates; the second plate is confirmed, and the
 * release button then undoes it through a confirm dialog. Each step waits for the details views to
 * switch, then checks the status the backend stores for the drive.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.react.bean.DriveDetailsRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestSupport;

/** The drive dialogs of the details: a plate is picked to hand the car over, then released. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DriveCarControlTest {

    @Before
    public void setUp() throws Exception {
        DriveTestSupport.start();
    }

    @Test
    public void hostsTheCarOnThePickedPlateAndReleasesIt() {
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T001", "2026-12-30");
        Intent open = new Intent(AppTestSupport.context(), DriveDetailsActivity.class).putExtra("parameter1", drive.getAppointCode());
        DriveDetailsActivity details = Robolectric.buildActivity(DriveDetailsActivity.class, open).setup().get();
        View authorize = details.findViewById(R.id.ll_drive_authorized);
        AppTestSupport.waitFor(() -> authorize.getVisibility() == View.VISIBLE);

        details.findViewById(R.id.tv_drive_authorized_mine).performClick();
        AppTestSupport.waitFor(() -> !details.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().getFragments().get(0);
        // The page and its adapter appear later, so plates returns null until then and the wait
        // retries; position 1 must also be bound.
        AppTestSupport.waitFor(() -> plates(dialog) != null && plates(dialog).findViewHolderForAdapterPosition(1) != null);
        plates(dialog).findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.getView().findViewById(R.id.bt_dialog_confirm).performClick();

        View release = details.findViewById(R.id.tv_drive_details_authorized);
        AppTestSupport.waitFor(() -> release.getVisibility() == View.VISIBLE);
        // After hosting, the stored status is 30 and the details show the second plate, 京A67890.
        assertEquals(30, DriveTestSupport.details(drive.getAppointCode()).getTempVehicleCtrlStatus().getStatus());
        assertEquals("京A67890", ((TextView) details.findViewById(R.id.tv_drive_authorized_name)).getText().toString());

        release.performClick();
        // The release opens a plain dialog, taken as the latest one, whose confirm button unties
        // the car.
        Dialog untie = ShadowDialog.getLatestDialog();
        untie.findViewById(R.id.bt_dialog_confirm).performClick();
        AppTestSupport.waitFor(() -> authorize.getVisibility() == View.VISIBLE && release.getVisibility() == View.GONE);
        // Releasing puts the status back to 10.
        assertEquals(10, DriveTestSupport.details(drive.getAppointCode()).getTempVehicleCtrlStatus().getStatus());
    }

    /** The list of "my plates" (the first page of the dialog). */
    private static RecyclerView plates(DialogFragment dialog) {
        // Keeps a page only if it has a view, arguments, a plate list with an adapter, and
        // parameter2 of 20. String.valueOf lets this match both the integer 20 and the string
        // "20"; a missing argument gives "null" and is skipped.
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (page.getView() != null && page.getArguments() != null && page.getView().findViewById(R.id.rv_authorized_plate) != null) {
                RecyclerView list = page.getView().findViewById(R.id.rv_authorized_plate);
                if (list.getAdapter() != null && "20".equals(String.valueOf(page.getArguments().get("parameter2")))) {
                    return list;
                }
            }
        }
        return null;
    }
}
