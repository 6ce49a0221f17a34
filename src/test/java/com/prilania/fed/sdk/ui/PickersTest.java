/*
 * Builds the UI SDK's pickers and loading view on a plain Activity and works them through their
 * own event entry points. The wheel picker gets single down-up drags, the date view gets direct
 * calls to its value-change listener, and the loading view gets clicks. The wheel picker's three
 * wheels, ids one, two and three, hold year, month and week. Moving an earlier wheel refills the
 * later ones from the TimeBean data. The submit button hands the selected week string to the
 * builder's callback and closes the picker.
 */
package com.prilania.fed.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.aaron.pickertimeview.view.wheel.view.WheelView;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePicker;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePickerBuilder;
import com.prilania.fed.sdk.ui.pickerview.week.WeekPickTimeView;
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
 * The UI SDK's week picker offers the weeks of the chosen month and hands the pick to its caller;
 * its loading view hands taps on its state views to their callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PickersTest {
    /**
     * Each test gets a freshly set-up Activity as the context for the pickers and views.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Drags a view's content up by the given distance, as a finger would. */
    private static void dragUp(View view, float distance) {
        // Down and up share one start time and the up comes 50 ms later, with no move events
        // between them. The view sees one upward gesture of distance pixels, from distance plus 10
        // down to y 10.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, distance + 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void weekPickerOffersTheWeeksOfTheChosenMonthAndReturnsThePick() {
        HashMap<String, List<String>> weeks = new HashMap<>();
        // Weeks are keyed by the month strings exactly as they appear in the TimeBean's month
        // list.
        weeks.put("03月", Arrays.asList("0301--0307", "0308--0314"));
        weeks.put("04月", Arrays.asList("0405--0411", "0412--0418"));
        List<TimeBean> days = new ArrayList<>();
        days.add(new TimeBean("2021年", Arrays.asList("03月", "04月"), weeks));
        List<String> picked = new ArrayList<>();
        // The callback records each picked date string and ignores the view argument.
        ServiceTimePicker picker = new ServiceTimePickerBuilder(activity, (date, v) -> picked.add(date))
                .setTimeDataList(days).isDialog(false).build();
        picker.show();
        // Idling the main looper lets the shown picker be laid out, so the wheels have a height to
        // drag by.
        shadowOf(Looper.getMainLooper()).idle();

        WheelView months = (WheelView) picker.findViewById(R.id.two);
        WheelView weekWheel = (WheelView) picker.findViewById(R.id.three);
        // A seventh of the wheel's height is taken as one row. The next assertion expects the
        // month wheel to move from 03月 to 04月 and the week wheel to be refilled with the April
        // weeks.
        dragUp(months, months.getHeight() / 7f);
        assertEquals("0405--0411", weekWheel.getAdapter().getItem(0));
        // One row on the week wheel, from 0405--0411 to 0412--0418, the value submit must deliver.
        dragUp(weekWheel, weekWheel.getHeight() / 7f);
        picker.findViewById(R.id.btnSubmit).performClick();

        assertEquals(Arrays.asList("0412--0418"), picked);
        // Submitting also dismisses the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void anotherDayOffersItsOwnWeeks() {
        HashMap<String, List<String>> weeks = new HashMap<>();
        weeks.put("03月", Arrays.asList("0301--0307"));
        weeks.put("04月", Arrays.asList("0405--0411"));
        HashMap<String, List<String>> nextWeeks = new HashMap<>();
        nextWeeks.put("05月", Arrays.asList("0502--0508"));
        nextWeeks.put("06月", Arrays.asList("0606--0612", "0613--0619"));
        List<TimeBean> days = new ArrayList<>();
        days.add(new TimeBean("2021年", Arrays.asList("03月", "04月"), weeks));
        // A second year with its own months, so moving the year wheel must swap both the month
        // list and the week list.
        days.add(new TimeBean("2022年", Arrays.asList("05月", "06月"), nextWeeks));
        List<String> picked = new ArrayList<>();
        ServiceTimePicker picker = new ServiceTimePickerBuilder(activity, (date, v) -> picked.add(date))
                .setTimeDataList(days).isDialog(false).build();
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();

        WheelView years = (WheelView) picker.findViewById(R.id.one);
        WheelView months = (WheelView) picker.findViewById(R.id.two);
        WheelView weekWheel = (WheelView) picker.findViewById(R.id.three);
        // The year moves from 2021年 to 2022年, the month wheel falls on 05月 and the weeks become
        // its single week 0502--0508.
        dragUp(years, years.getHeight() / 7f);
        assertEquals("0502--0508", weekWheel.getAdapter().getItem(0));
        // The month moves to 06月, whose second week is checked at index 1; the week wheel itself
        // was not dragged, so its selection stays at index 0.
        dragUp(months, months.getHeight() / 7f);
        assertEquals("0613--0619", weekWheel.getAdapter().getItem(1));
        picker.findViewById(R.id.btnSubmit).performClick();

        // Hence the first June week, not the one checked above, is what submit returns.
        assertEquals(Arrays.asList("0606--0612"), picked);
    }

    @Test
    public void scrollingFromThe31stIntoAShorterMonthKeepsItsLastDay() {
        // The range runs from 31 January to 31 March 2025, both at 10:00.
        WeekPickTimeView view = new WeekPickTimeView(activity);
        view.setViewType(WeekPickTimeView.TYPE_PICK_DATE);
        Calendar start = Calendar.getInstance();
        start.set(2025, Calendar.JANUARY, 31, 10, 0);
        Calendar end = Calendar.getInstance();
        end.set(2025, Calendar.MARCH, 31, 10, 0);
        view.setTimeMillis(start.getTimeInMillis(), end.getTimeInMillis());

        // Calls the listener directly with a NumberPicker, child 1 of the view's first child,
        // going from value 0 to 1. The assertions below read this as January to February. February
        // 2025 has no 31st, since 2025 is not a leap year, so the day must become 28.
        view.onValueChange((NumberPicker) ((ViewGroup) view.getChildAt(0)).getChildAt(1), 0, 1);

        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(view.getSelectTime());
        assertEquals(Calendar.FEBRUARY, picked.get(Calendar.MONTH));
        assertEquals(28, picked.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void customEmptyClickIdKeepsEachStateItsOwnCallback() {
        // Names tv_empty_tag as the empty view's click target through the custom attribute, as a
        // layout would.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.empty_view_click_id, "@id/tv_empty_tag").build();
        LiLoadingView view = new LiLoadingView(activity, attrs);
        List<String> taps = new ArrayList<>();
        view.setLoadingViewClickListener(new LiLoadingView.LoadingViewClickListener() {
            @Override
            public void onRetryViewClick() {
                taps.add("retry");
            }

            @Override
            public void onEmptyViewClick() {
                taps.add("empty");
            }
        });

        // Empty tag first, then the error content: the callbacks must fire in that order, each for
        // its own view, with neither tap answered by the other callback.
        view.findViewById(R.id.tv_empty_tag).performClick();
        view.findViewById(R.id.error_content).performClick();

        assertEquals(Arrays.asList("empty", "retry"), taps);
    }
}
