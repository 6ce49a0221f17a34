/*
 * Drives CustomerReactModule's dialog methods from a hosted React page and checks what each dialog
 * shows and what it settles its promise with. Each test opens the CustomerDetail page through
 * ReactTestHost and calls a module method by name, passing a PromiseImpl as the last argument. It
 * then idles the main looper so the posted dialog is built, and takes it as Robolectric's latest
 * dialog. A tap on a row or button is expected to settle the promise with the choice and dismiss
 * the dialog. The backend starts once for the class, and the app is set up again before every
 * test.
 */
package com.prilania.fed.liutopia.react.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.PromiseImpl;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.react.ReactTestHost;

import java.util.Calendar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** CustomerReactModule: the customer pages' native dialogs answer JS with the choice made. */
@RunWith(RobolectricTestRunner.class)
public class CustomerReactModuleTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class, so every test here talks to the same backend.
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        // Runs before each test, after the class-wide backend is already up.
        AppTestSupport.setUpApp();
    }

    @Test
    public void stopDriveDialog() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");

        PromiseImpl kept = new PromiseImpl();
        host.call("CustomerReactModule", "showStopDriveDialog", kept);
        // This dialog is shown synchronously, so no looper idle is needed before reading the
        // latest dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_back).performClick();
        // Dismissing through the back view closes the dialog but must leave the promise unsettled,
        // so JS gets no answer for that choice.
        assertFalse(first.isShowing());
        assertFalse(kept.isSettled());

        // A second call opens a fresh dialog; its verify view resolves the new promise with the
        // integer 1.
        PromiseImpl stopped = new PromiseImpl();
        host.call("CustomerReactModule", "showStopDriveDialog", stopped);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jump_verify).performClick();
        assertEquals(1, stopped.getValue());
    }

    @Test
    public void appointmentWeekPickerHandsBackTheDayShown() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        PromiseImpl picked = new PromiseImpl();
        host.call("CustomerReactModule", "showSelectAppointmentTimeDialog", 3, picked);
        // Idling the main looper runs the posted work that builds and shows the dialog before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(RbScreens.showsAtASize(dialog.findViewById(R.id.btnCancel), "取消"));
        // the day column is the picker's last
        ViewGroup columns = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.week_pick_time)).getChildAt(0);
        NumberPicker days = (NumberPicker) columns.getChildAt(columns.getChildCount() - 1);
        // The label the user sees is the displayed value at the picker's current index, not the
        // raw index.
        String shown = days.getDisplayedValues()[days.getValue()];
        View submit = dialog.findViewById(R.id.btnSubmit);
        assertTrue(RbScreens.showsAtASize(submit, "确定"));
        RbScreens.tap(submit);
        Calendar day = Calendar.getInstance();
        // The promise resolves with epoch milliseconds as a string. The first space-separated
        // token of the shown label must equal that time's day of month. For example, a label
        // starting with "15 " needs a time that falls on the 15th.
        day.setTimeInMillis(Long.parseLong((String) picked.getValue()));
        assertEquals(Integer.parseInt(shown.split(" ")[0]), day.get(Calendar.DAY_OF_MONTH));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cityDialogListsTheCitiesAndHandsBackThePickedOne() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        PromiseImpl picked = new PromiseImpl();
        host.call("CustomerReactModule", "showSelectCityDialog", picked);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(RbScreens.showsAtASize(dialog.findViewById(R.id.tv_cancel), "取消"));
        RecyclerView cities = dialog.findViewById(R.id.rv_city);
        // Rows are filled asynchronously from the backend, so the test waits until exactly two are
        // laid out before reading the second.
        AppTestSupport.waitFor(() -> cities.getChildCount() == 2);
        assertTrue(RbScreens.showsAtASize(cities.getChildAt(1), "上海市"));
        RbScreens.tap(cities.getChildAt(1));
        // The chosen city comes back as a JSON string that carries the row's name field.
        assertTrue(((String) picked.getValue()).contains("\"name\":\"上海市\""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void activityDialogHandsBackThePickedActivity() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        PromiseImpl picked = new PromiseImpl();
        host.call("CustomerReactModule", "showSelectActivityDialog", picked);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView acts = dialog.findViewById(R.id.rv_activity);
        AppTestSupport.waitFor(() -> acts.getChildCount() == 2);
        // The tap goes to the row's activity text view rather than to the row, and the JSON result
        // must carry the second row's actCode.
        RbScreens.tap(acts.getChildAt(1).findViewById(R.id.tv_activity));
        assertTrue(((String) picked.getValue()).contains("\"actCode\":\"A2\""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearingASearchWithoutMatchesShowsTheCitiesAgain() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        host.call("CustomerReactModule", "showSelectCityDialog", new PromiseImpl());
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView cities = dialog.findViewById(R.id.rv_city);
        AppTestSupport.waitFor(() -> cities.getChildCount() == 2);
        EditText search = dialog.findViewById(R.id.et_search);
        // A query matching no city hides the list. Clearing the query must bring the rows back
        // after a looper idle and keep the reminder view hidden.
        search.setText("无此城");
        assertFalse(cities.isShown());
        search.setText("");
        ShadowLooper.idleMainLooper();
        assertTrue(RbScreens.showsAtASize(cities.getChildAt(1), "上海市"));
        assertFalse(dialog.findViewById(R.id.tv_remind).isShown());
    }

    @Test
    public void arrivalStatusRowHandsBackItsCode() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        PromiseImpl picked = new PromiseImpl();
        host.call("CustomerReactModule", "showSelectArrivalStatusDialog", picked);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(RbScreens.showsAtASize(dialog.findViewById(R.id.ll_communication), "沟通"));
        View toShop = dialog.findViewById(R.id.ll_to_shop);
        assertTrue(RbScreens.showsAtASize(toShop, "到店"));
        RbScreens.tap(toShop);
        // The to-shop row resolves with the string code "1", not a number.
        assertEquals("1", picked.getValue());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unfinishedTaskDialogMarksRowsBesideTheirTextAndHandsBackTheMarked() {
        ReactTestHost host = ReactTestHost.open("CustomerDetail");
        PromiseImpl picked = new PromiseImpl();
        // Tasks arrive as a JSON array string, and the dialog lists one row per element in array
        // order.
        host.call("CustomerReactModule", "showUnfinishedTaskDialog",
                "[{\"taskId\":\"T1\",\"taskTypeName\":\"首次邀约\"},{\"taskId\":\"T2\",\"taskTypeName\":\"试驾回访\"}]", picked);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView tasks = dialog.findViewById(R.id.rv_task);
        AppTestSupport.waitFor(() -> tasks.getChildCount() == 2);
        assertTrue(RbScreens.showsAtASize(tasks.getChildAt(1), "试驾回访"));
        RbScreens.tap(tasks.getChildAt(1));
        // Idling after the tap lets the row rebind, so the hook mark is laid out before its
        // position is read.
        ShadowLooper.idleMainLooper();
        View row = tasks.getChildAt(1);
        // The mark must start at or right of the task text's right edge, so the two never overlap.
        assertTrue(row.findViewById(R.id.iv_hook).getLeft() >= row.findViewById(R.id.tv_task).getRight());
        View cancel = dialog.findViewById(R.id.tv_cancel);
        View save = dialog.findViewById(R.id.tv_save);
        assertTrue(RbScreens.showsAtASize(cancel, "取消") && RbScreens.showsAtASize(save, "确定"));
        // Cancel and save share a top edge, with cancel wholly left of save.
        assertTrue(cancel.getTop() == save.getTop() && cancel.getRight() < save.getLeft());
        RbScreens.tap(save);
        // Saving resolves with only the marked tasks, each echoed with its input fields and
        // selected set to true.
        assertEquals("[{\"taskId\":\"T2\",\"taskTypeName\":\"试驾回访\",\"selected\":true}]", picked.getValue());
        assertFalse(dialog.isShowing());
    }
}
