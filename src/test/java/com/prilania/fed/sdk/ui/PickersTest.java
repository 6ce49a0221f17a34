package com.prilania.fed.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.aaron.pickertimeview.view.wheel.view.WheelView;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.sdk.ui.calendar.DatePickerController;
import com.prilania.fed.sdk.ui.calendar.DayPickerView;
import com.prilania.fed.sdk.ui.calendar.SimpleMonthAdapter;
import com.prilania.fed.sdk.ui.table.TableView;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePicker;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePickerBuilder;
import com.prilania.fed.sdk.ui.wheel.TimeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The UI SDK's pickers hand the picked value to their caller, within the ranges they are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PickersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Drags a view's content up by the given distance, as a finger would. */
    private static void dragUp(View view, float distance) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, distance + 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void weekPickerOffersTheWeeksOfTheChosenMonthAndReturnsThePick() {
        HashMap<String, List<String>> weeks = new HashMap<>();
        weeks.put("03月", Arrays.asList("0301--0307", "0308--0314"));
        weeks.put("04月", Arrays.asList("0405--0411", "0412--0418"));
        List<TimeBean> days = new ArrayList<>();
        days.add(new TimeBean("2021年", Arrays.asList("03月", "04月"), weeks));
        List<String> picked = new ArrayList<>();
        ServiceTimePicker picker = new ServiceTimePickerBuilder(activity, (date, v) -> picked.add(date))
                .setTimeDataList(days).isDialog(false).build();
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();

        WheelView months = (WheelView) picker.findViewById(R.id.two);
        WheelView weekWheel = (WheelView) picker.findViewById(R.id.three);
        dragUp(months, months.getHeight() / 7f);
        assertEquals("0405--0411", weekWheel.getAdapter().getItem(0));
        dragUp(weekWheel, weekWheel.getHeight() / 7f);
        picker.findViewById(R.id.btnSubmit).performClick();

        assertEquals(Arrays.asList("0412--0418"), picked);
        assertFalse(picker.isShowing());
    }

    @Test
    public void dayPickerReturnsTheTappedDayButNotOneBeforeTheStart() {
        List<int[]> picked = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2021, Calendar.MARCH, 10);
        DayPickerView dayPicker = new DayPickerView(activity);
        dayPicker.setController(new DatePickerController() {
            public int getMaxYear() { return 2021; }
            public int getFirstMonth() { return Calendar.MARCH; }
            public int getLastMonth() { return Calendar.APRIL; }
            public long getStartDay() { return start.getTimeInMillis(); }
            public long getNowDay() { return 0; }
            public List<String> getSuggestDays() { return null; }
            public void onDayOfMonthSelected(int year, int month, int day) { picked.add(new int[]{year, month, day}); }
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> days) { }
        });
        activity.setContentView(dayPicker);
        shadowOf(Looper.getMainLooper()).idle();
        View march = dayPicker.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        float column = march.getWidth() / 7f;
        // 1 March 2021 is a Monday: the 1st sits in column 1 of the first row, the 15th in column 1
        // of the third.
        float firstRowY = 80 * density + 22 * density;
        tap(march, column * 1.5f, firstRowY);
        tap(march, column * 1.5f, firstRowY + 2 * 44 * density);

        assertEquals(1, picked.size());
        assertEquals("2021-2-15", picked.get(0)[0] + "-" + picked.get(0)[1] + "-" + picked.get(0)[2]);
        assertEquals(1, dayPicker.getAdapter().getItemCount());
    }

    @Test
    public void tableRowTapGivesItsRowCountingTheHeader() {
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList("姓名", "线下线索")));
        rows.add(new ArrayList<>(Arrays.asList("张三", "1/3")));
        rows.add(new ArrayList<>(Arrays.asList("李四", null)));
        List<Integer> tapped = new ArrayList<>();
        new TableView(activity, container, rows).setNullableString("--")
                .setOnItemClickListenter((view, position) -> tapped.add(position)).show();
        shadowOf(Looper.getMainLooper()).idle();

        View lastRowName = findText(container, "李四");
        lastRowName.performClick();

        assertEquals(Arrays.asList(2), tapped);
        assertTrue(findText(container, "--") != null);
    }

    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
