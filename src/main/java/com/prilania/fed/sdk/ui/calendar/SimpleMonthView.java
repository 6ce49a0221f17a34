/*
 * Draws a single calendar month on a Canvas and turns taps into days. setMonth stores the month
 * and its selection data, works out the day count and the weekday column of day 1, then requests a
 * new layout. onMeasure derives the height from two header bands plus one row per week. onDraw
 * places each day at a cell index, and dayAt reverses that mapping for touches. onTouchEvent
 * reports enabled days to the listener on finger-up.
 */
package com.prilania.fed.sdk.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month: its title, the week-day row and the days in seven columns. The selected day is a
 * filled circle, suggested days carry a dot, days before the start day are grey and cannot be
 * tapped.
 */
public class SimpleMonthView extends View {
    /**
     * Index 0 is Sunday, matching the origin of mFirstWeekDay.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF303C4C;
    private static final int COLOR_DISABLED = 0xFFC4C6CF;
    private static final int COLOR_SELECTED = 0xFF3855EE;
    private static final int COLOR_SUGGEST = 0xFFFF8A00;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /**
     * Rows are 44dp and each of the two header bands (title and weekday names) is 40dp, converted
     * with the screen density.
     */
    private final int mRowHeight;
    private final int mHeaderHeight;

    private int mYear;
    private int mMonth;
    private int mDaysInMonth;
    /**
     * Column of day 1: 0 for Sunday through 6 for Saturday.
     */
    private int mFirstWeekDay;
    private long mStartDay;
    private SimpleMonthAdapter.CalendarDay mSelectedDay;
    private List<String> mSuggestDays;
    private OnDayClickListener mOnDayClickListener;

    public SimpleMonthView(Context context) {
        super(context);
        mDensity = getResources().getDisplayMetrics().density;
        mRowHeight = (int) (44 * mDensity);
        mHeaderHeight = (int) (40 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        mOnDayClickListener = onDayClickListener;
    }

    void setMonth(int year, int month, long startDay, SimpleMonthAdapter.CalendarDay selectedDay,
                  List<String> suggestDays) {
        mYear = year;
        mMonth = month;
        mStartDay = startDay;
        mSelectedDay = selectedDay;
        mSuggestDays = suggestDays;
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time fields left from the current moment, so the date set
        // below is exact.
        calendar.clear();
        calendar.set(year, month, 1);
        mDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Calendar.SUNDAY is 1, so subtracting it maps Sunday to 0 and Saturday to 6.
        mFirstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        requestLayout();
        invalidate();
    }

    private int rows() {
        // Ceiling division over the occupied cells. Example: day 1 in column 6 with 31 days gives
        // (6+31+6)/7 = 6 rows, and column 0 with 28 days gives 4.
        return (mFirstWeekDay + mDaysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec whatever its mode. The height always fits the header
        // and week rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeaderHeight * 2 + rows() * mRowHeight);
    }

    private boolean isDisabled(int day) {
        if (mStartDay <= 0) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The day's last second is compared, so a start time partway through a day keeps that day
        // enabled. A start at noon on the 10th disables the 9th but not the 10th.
        calendar.set(mYear, mMonth, day, 23, 59, 59);
        return calendar.getTimeInMillis() < mStartDay;
    }

    private boolean isSuggested(int day) {
        return mSuggestDays != null && mSuggestDays.contains(
                String.format(Locale.CHINA, "%04d-%02d-%02d", mYear, mMonth + 1, day));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float columnWidth = getWidth() / 7f;
        mTextPaint.setTextSize(16 * mDensity);
        mTextPaint.setColor(COLOR_TEXT);
        mTextPaint.setFakeBoldText(true);
        // The title baseline sits at 0.65 of the first band, and the weekday names at the same
        // point in the second band (1.65).
        canvas.drawText(mYear + "年" + (mMonth + 1) + "月", getWidth() / 2f, mHeaderHeight * 0.65f, mTextPaint);
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setTextSize(13 * mDensity);
        mTextPaint.setColor(COLOR_DISABLED);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], columnWidth * (i + 0.5f), mHeaderHeight * 1.65f, mTextPaint);
        }
        mTextPaint.setTextSize(15 * mDensity);
        for (int day = 1; day <= mDaysInMonth; day++) {
            // Example: with day 1 in column 3, day 1 is cell 3 (row 0, column 3) and day 5 is cell
            // 7 (row 1, column 0).
            int cell = mFirstWeekDay + day - 1;
            float x = columnWidth * (cell % 7 + 0.5f);
            float y = mHeaderHeight * 2 + mRowHeight * (cell / 7 + 0.5f);
            boolean selected = mSelectedDay != null && mSelectedDay.isSameDay(mYear, mMonth, day);
            if (selected) {
                mCirclePaint.setColor(COLOR_SELECTED);
                canvas.drawCircle(x, y, mRowHeight * 0.4f, mCirclePaint);
            }
            if (isSuggested(day)) {
                // The dot turns white on a selected day so that it stays visible on the filled
                // circle.
                mCirclePaint.setColor(selected ? Color.WHITE : COLOR_SUGGEST);
                canvas.drawCircle(x, y + mRowHeight * 0.28f, 2.5f * mDensity, mCirclePaint);
            }
            // Selection wins over the disabled grey.
            mTextPaint.setColor(selected ? Color.WHITE : isDisabled(day) ? COLOR_DISABLED : COLOR_TEXT);
            // Shifting the baseline by half of ascent plus descent centres the digits vertically
            // on y.
            canvas.drawText(String.valueOf(day), x, y - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
    }

    /**
     * The day at a point of the view, or 0 outside the days.
     */
    int dayAt(float x, float y) {
        // Touches in the header bands, or before the view has a width, map to no day.
        if (y < mHeaderHeight * 2 || getWidth() == 0) {
            return 0;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - mHeaderHeight * 2) / mRowHeight);
        // Inverse of the cell index in onDraw. Example: with day 1 in column 3, row 1 column 0
        // gives 1*7+0-3+1 = 5.
        int day = row * 7 + column - mFirstWeekDay + 1;
        // Blank cells before day 1 or after the last day return 0.
        return day >= 1 && day <= mDaysInMonth ? day : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps ACTION_DOWN consumed, which is what lets this view
        // receive the matching ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int day = dayAt(event.getX(), event.getY());
            if (day > 0 && !isDisabled(day) && mOnDayClickListener != null) {
                mOnDayClickListener.onDayClick(new SimpleMonthAdapter.CalendarDay(mYear, mMonth, day));
            }
        }
        return true;
    }

    interface OnDayClickListener {
        void onDayClick(SimpleMonthAdapter.CalendarDay day);
    }
}
