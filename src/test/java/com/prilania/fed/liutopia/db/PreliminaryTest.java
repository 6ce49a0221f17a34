/*
 * Drives the appointment screens under Robolectric against the backend that DbTestSupport starts,
 * and reads results back through the same app API the screens use. latest blocks on that API for a
 * bill's newest appointment. firstSlot waits for the parking-spot list and descends to the first
 * slot of the first spot. Two tests book a slot, then open a second screen for another bill and
 * expect the booking to be seen there, so they rely on the backend keeping what was saved between
 * the two openings within one test. pick keeps tapping a row until its time dialog shows, then
 * hands the dialog a day directly.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.ReservationRes;
import com.prilania.fed.liutopia.db.utils.DateUtils;
import com.prilania.fed.liutopia.db.view.task.CreatePreliminaryActivity;
import com.prilania.fed.liutopia.db.view.task.RealPreliminaryActivity;
import com.prilania.fed.liutopia.db.view.task.dialog.SelectTimeWidgetDialog;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

/** Appointments of a bill: the real appointment takes a parking spot of the day; the preliminary range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PreliminaryTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test; every bill code used below is looked up in the backend started
        // here.
        DbTestSupport.start();
    }

    static ReservationRes latest(String billCode) {
        // toBlocking().first() waits on the test thread for the observable's first emission and
        // throws if it completes without one, so a missing answer fails the test here.
        return DBDataManager.getSingleton().getAppApi().getTheLatestAppoint(billCode).toBlocking().first().getData();
    }

    /** The first slot (9:00) of the first parking spot. */
    static View firstSlot(RealPreliminaryActivity real) {
        // The list fills only after the screen's request answers, so rows are awaited before the
        // child lookups below, which would otherwise meet null children.
        DeliveryScreensTest.waitForRows(real, R.id.rv_real_preliminary, 2);
        RecyclerView spots = real.findViewById(R.id.rv_real_preliminary);
        // The path runs from spot row 0, to its own slot list rv_drive_time, to slot item 0, to
        // drive_time_0. Callers climb back with getParent().getParent() to reach that slot list,
        // so they depend on this nesting.
        return ((RecyclerView) spots.getChildAt(0).findViewById(R.id.rv_drive_time)).getChildAt(0).findViewById(R.id.drive_time_0);
    }

    @Test
    public void realAppointmentIsStored() {
        RealPreliminaryActivity real = DeliveryScreensTest.open(RealPreliminaryActivity.class, "B1002");
        firstSlot(real).performClick();
        ((EditText) real.findViewById(R.id.ed_intent_desc)).setText("客户周六上午到店");
        real.findViewById(R.id.tv_commit_appointment).performClick();
        // The remark is read back only once the screen is finishing after the commit, so the save
        // has answered before latest is asked.
        AppTestSupport.waitFor(real::isFinishing);
        assertEquals("客户周六上午到店", latest("B1002").getRealAppoint().getRemark());

        // The booked slot is taken for the next booking of the day: a tap shows its holder.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Advancing the main looper by 600 ms first lets delayed work queued by the first screen
        // run. The second bill's screen then shows the taken slot, and a tap on it opens a dialog
        // naming the holder instead of selecting the slot.
        firstSlot(DeliveryScreensTest.open(RealPreliminaryActivity.class, "B1003")).performClick();
        assertNotNull(DeliveryFilterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "李交付"));
    }

    @Test
    public void realAppointmentHoldsTheSlotsBetweenItsEnds() {
        RealPreliminaryActivity real = DeliveryScreensTest.open(RealPreliminaryActivity.class, "B1002");
        // Item 0 is 9:00 and positions step by half an hour. Position 6 gives 9:00 + 6 × 0.5 h =
        // 12:00, position 10 gives 14:00 and position 8 gives 13:00.
        RecyclerView slots = (RecyclerView) firstSlot(real).getParent().getParent();
        // 12:00 to 14:00 on the first parking spot, whose slots in between are free.
        slots.getChildAt(6).findViewById(R.id.drive_time_0).performClick();
        // The second tap sets the other end, so the range covers positions 6 to 10.
        slots.getChildAt(10).findViewById(R.id.drive_time_0).performClick();
        real.findViewById(R.id.tv_commit_appointment).performClick();
        AppTestSupport.waitFor(real::isFinishing);

        // 13:00 is taken with them for the next booking of the day.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        slots = (RecyclerView) firstSlot(DeliveryScreensTest.open(RealPreliminaryActivity.class, "B1003")).getParent().getParent();
        // Position 8 lies strictly between the two tapped ends, so it is held even though it was
        // never tapped itself.
        slots.getChildAt(8).findViewById(R.id.drive_time_0).performClick();
        assertNotNull(DeliveryFilterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "李交付"));
    }

    @Test
    public void slotGridKeepsOneSpacingAsTheDayChanges() {
        RealPreliminaryActivity real = DeliveryScreensTest.open(RealPreliminaryActivity.class, "B1002");
        // The grid is built once before the day changes, so every later change rebuilds an
        // existing grid.
        firstSlot(real);
        for (int day = 0; day < 4; day++) {
            // Each pass opens the day picker and submits its current choice, which reloads the
            // grid. After four reloads the final count must still be 1, so no reload may stack a
            // further spacing decoration.
            real.findViewById(R.id.rl_appointment_time).performClick();
            real.findViewById(R.id.btnSubmit).performClick();
            // The pass moves on only after the dialog is gone; the one-second idle then lets the
            // delayed reload run.
            AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(1, ((RecyclerView) firstSlot(real).getParent().getParent()).getItemDecorationCount());
    }

    /** Picks a day in the time dialog that the row opens. */
    static void pick(CreatePreliminaryActivity create, int row, LocalDate day) {
        // The tap is repeated inside the wait because the row may not respond yet. The loop ends
        // only when the latest dialog is a SelectTimeWidgetDialog that is showing.
        AppTestSupport.waitFor(() -> {
            create.findViewById(row).performClick();
            return ShadowDialog.getLatestDialog() instanceof SelectTimeWidgetDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ((SelectTimeWidgetDialog) ShadowDialog.getLatestDialog()).onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Idling runs the work the selection posted, so the row's text is updated before the
        // caller reads it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void preliminaryRangeFollowsTheSuggestedDays() {
        CreatePreliminaryActivity create = DeliveryScreensTest.open(CreatePreliminaryActivity.class, "B1001");
        TextView begin = create.findViewById(R.id.tv_preliminary_appointment_begin_time);
        TextView end = create.findViewById(R.id.tv_preliminary_appointment_end_time);
        // Today is read once, so every picked day and expected string is relative to the same
        // date.
        LocalDate today = LocalDate.now();
        // A beginning among the suggested days (the coming week) is taken at once.
        pick(create, R.id.rl_preliminary_appointment_begin_time, today.plusDays(2));
        // LocalDate.toString gives yyyy-MM-dd, which is the form the field is expected to show.
        assertEquals(today.plusDays(2).toString(), begin.getText().toString());
        // An end before the beginning is refused.
        pick(create, R.id.rl_preliminary_appointment_end_time, today.plusDays(1));
        // A refused end leaves the field empty rather than keeping the picked day.
        assertEquals("", end.getText().toString());
        pick(create, R.id.rl_preliminary_appointment_end_time, today.plusDays(10));
        assertEquals(today.plusDays(10).toString(), end.getText().toString());
        // A beginning after the suggested days is taken only once confirmed.
        pick(create, R.id.rl_preliminary_appointment_begin_time, today.plusDays(8));
        // Eight days out lies past the suggested week, so a confirmation dialog comes first, and
        // the field keeps the earlier day until dialog_tv_call is tapped.
        assertEquals(today.plusDays(2).toString(), begin.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_call).performClick();
        assertEquals(today.plusDays(8).toString(), begin.getText().toString());

        create.findViewById(R.id.tv_commit_appointment).performClick();
        AppTestSupport.waitFor(create::isFinishing);
        // The stored start timestamp is formatted back to yyyy-MM-dd, so the check compares the
        // day the backend saved with the confirmed beginning.
        assertEquals(today.plusDays(8).toString(), DateUtils.timestampStrToFormatDate("yyyy-MM-dd",
                latest("B1001").getFirstAppoint().getAppointCustomStartTimeStamp()));
    }
}
