/*
 * Creates and modifies test drives on CreateDriveActivity against the backend prepared by
 * DriveTestSupport.start, then reads the stored drive back. Creation picks a day through
 * onDayOfMonthSelected, opens SelectDriveVehicleDialog, selects a car and slot, and saves.
 * Modification passes onSelect straight to the activity. The third test reads the car dialog's
 * nested hour list to see which half-hour slots can be tapped.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.react.bean.DriveDetailsRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreateDriveTest {

    @Before
    public void setUp() throws Exception {
        DriveTestSupport.start();
    }

    /** Customer, day, car and time picked: the drive is stored, booked, on that car and slot. */
    @Test
    public void createsADriveForTheCustomerOnThePickedCarAndTime() {
        CustomerInfoRes customer = new CustomerInfoRes();
        customer.setCustomerAccountId("C100001");
        customer.setCustomerName("王一");
        Intent intent = new Intent(AppTestSupport.context(), CreateDriveActivity.class)
                .putExtra("parameter1", 0).putExtra("parameter3", customer);
        CreateDriveActivity activity = Robolectric.buildActivity(CreateDriveActivity.class, intent).setup().get();

        // The month is zero-based: 2026, 11, 20 is stored as 2026-12-20.
        activity.onDayOfMonthSelected(2026, 11, 20);
        activity.findViewById(R.id.rl_create_user).performClick();
        AppTestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        SelectDriveVehicleDialog dialog = (SelectDriveVehicleDialog) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView cars = dialog.getView().findViewById(R.id.rv_drive_select);
        // The store's two cars, with their booked times of that day.
        AppTestSupport.waitFor(() -> cars.getAdapter().getItemCount() == 2);
        // Selects plate 京A12345 from 10:00 to 11:00, so the stored end minus begin is 3,600,000
        // ms.
        dialog.onSelect("京A12345", "10:00", "11:00", "T001", "LRW3E7EA0LC000001");
        dialog.getView().findViewById(R.id.tv_save).performClick();

        activity.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.waitFor(activity::isFinishing);

        JsonObject drive = DriveTestSupport.driveOf("C100001");
        assertNotNull(drive);
        assertEquals("2026-12-20", drive.get("appointDate").getAsString());
        assertEquals("京A12345", drive.get("carPlateNo").getAsString());
        // A new booking is stored with both appointState and testDriveStatus set to 10.
        assertEquals("10", drive.get("appointState").getAsString());
        assertEquals("10", drive.get("testDriveStatus").getAsString());
        assertTrue(Long.parseLong(drive.get("endTime").getAsString()) - Long.parseLong(drive.get("beginTime").getAsString()) == 3_600_000L);
    }

    /** A booked drive opened to modify keeps its day and takes the newly picked car and time. */
    @Test
    public void modifiesABookedDrivesCarAndTime() {
        // Books C100001 on car T001 for 2026-12-26; the returned details carry the appoint code
        // used to read the drive back.
        DriveDetailsRes booked = DriveTestSupport.book("C100001", "T001", "2026-12-26");
        Intent intent = new Intent(AppTestSupport.context(), CreateDriveActivity.class)
                .putExtra("parameter1", 1).putExtra("parameter2", booked);
        CreateDriveActivity activity = Robolectric.buildActivity(CreateDriveActivity.class, intent).setup().get();
        // Called on the activity rather than a dialog: 14:00 to 15:30 gives 5,400,000 ms, and the
        // booking's day is kept.
        activity.onSelect("京A67890", "14:00", "15:30", "T002", "LRW3E7EA0LC000002");
        activity.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.waitFor(activity::isFinishing);

        DriveDetailsRes modified = DriveTestSupport.details(booked.getAppointCode());
        assertEquals("2026-12-26", modified.getAppointDate());
        assertEquals("京A67890", modified.getCarPlateNo());
        assertEquals(5_400_000L, Long.parseLong(modified.getEndTime()) - Long.parseLong(modified.getBeginTime()));
    }

    /** A car booked from 10:30 to 12:00 offers neither half of its 11:00 hour. */
    @Test
    public void aBookingFromHalfPastBlocksTheWholeNextHour() {
        // Another customer books car T001 on 2026-12-21 from 10:30 to 12:00; below, day 21 is
        // picked with month 11.
        DriveTestSupport.book("C100002", "T001", "2026-12-21", "10:30", "12:00");
        CustomerInfoRes customer = new CustomerInfoRes();
        customer.setCustomerAccountId("C100001");
        customer.setCustomerName("王一");
        Intent intent = new Intent(AppTestSupport.context(), CreateDriveActivity.class)
                .putExtra("parameter1", 0).putExtra("parameter3", customer);
        CreateDriveActivity activity = Robolectric.buildActivity(CreateDriveActivity.class, intent).setup().get();

        activity.onDayOfMonthSelected(2026, 11, 21);
        activity.findViewById(R.id.rl_create_user).performClick();
        AppTestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        SelectDriveVehicleDialog dialog = (SelectDriveVehicleDialog) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView cars = dialog.getView().findViewById(R.id.rv_drive_select);
        AppTestSupport.waitFor(() -> cars.getAdapter().getItemCount() == 2);
        // Idles the main looper so the car rows bind their nested hour lists before the first
        // car's row is read.
        ShadowLooper.idleMainLooper();
        RecyclerView hours = cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_drive_time);
        // row 2 is 11:00: its first half (11:00-11:30) and its second half are both booked
        View eleven = hours.findViewHolderForAdapterPosition(2).itemView;
        // A slot that cannot be booked is one with no click listener.
        assertFalse(eleven.findViewById(R.id.drive_time_0).hasOnClickListeners());
        assertFalse(eleven.findViewById(R.id.drive_time_2).hasOnClickListeners());
    }
}
