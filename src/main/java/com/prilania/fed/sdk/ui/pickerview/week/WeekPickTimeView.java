/*
 * A three-column scrolling picker that edits one selected instant, mTimeMillis, either as year,
 * month and day (date mode) or as a day with its weekday, hour and minute (time mode). Callers
 * pick the mode with setViewType, then call setTimeMillis, which fixes the optional start and end
 * range and builds every column through initPicker. Each column shows a short window of labels
 * centred on the current value. When the user scrolls, onValueChange turns the index difference
 * into a calendar offset, rebuilds the affected columns around the new instant and reports
 * mTimeMillis to the listener. Range limits apply only while mEndYear is non-zero.
 */
package com.prilania.fed.sdk.ui.pickerview.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The view listens to all three of its own pickers, so onValueChange tells the columns apart by
 * comparing the picker reference.
 */
public class WeekPickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final String TAG = this.getClass().getSimpleName();
    public static final int TYPE_PICK_DATE = 1;//选择日期
    public static final int TYPE_PICK_TIME = 2;//选择时间
    /**
     * Each picker's maximum value is its length minus one, because every column's minimum is 0.
     */
    private int yearLength, monthLength, dayLength;//记录左中右选择内容的长度
    private int mOffsetMargin = 12; //numberPicke之间的间隔
    /**
     * The pickers are added left to right in the row, with the colon label placed between the
     * middle and right columns.
     */
    private MyWeekNumberPicker mNpLeft, mNpMiddle, mNpRight;
    private TextView mMinuteTip;
    /**
     * Offsets run from i - DATA_SIZE / 2, and integer division makes that 2, so the five labels
     * cover -2 to +2 units around the current value.
     */
    private final int DATA_SIZE = 5;//每页显示5个
    /**
     * In ranged date mode the right column spans -15 to +15 days around the current day, wrapped
     * into the month; in a 31-day month that lists each day exactly once.
     */
    private final int DAY_DATA_SIZE = 31;//最大天数
    private Context mContext;
    private int mCurrentType = TYPE_PICK_TIME;
    /**
     * In date mode each label is a zero-padded day, a space and a weekday name; setCurrentTime
     * parses the part before the space back into a day.
     */
    private String[] daysStr;
    private long mTimeMillis;//选中的时间
    private onSelectedChangeListener mOnSelectedChangeListener;
    /**
     * Months are zero-based, as Calendar.MONTH returns them; mSelectMonth is the index the middle
     * picker selects when it is rebuilt.
     */
    private int mStartYear, mStartMonth, mStartDay, mEndYear, mEndMonth, mEndDay, mSelectMonth;//显示时间的限制范围，mEndYear=0时展示无限制

    /**
     * Every constructor builds the child views at once, but the pickers stay empty until
     * setTimeMillis runs initPicker.
     */
    public WeekPickTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        generateView();
    }

    public WeekPickTimeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        generateView();
    }

    public WeekPickTimeView(Context context) {
        super(context);
        this.mContext = context;
        generateView(); //生成View
    }

    private void generateView() {
        LayoutParams parentParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(parentParams);
        this.setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(linearParams);
        ll.setGravity(Gravity.CENTER);

        this.mNpLeft = new MyWeekNumberPicker(mContext);
        this.mNpMiddle = new MyWeekNumberPicker(mContext);
        this.mNpRight = new MyWeekNumberPicker(mContext);
        mMinuteTip = new TextView(mContext);
        mMinuteTip.setText(":");

        // Blocking descendant focus keeps each picker's inner text field from taking focus, so
        // values change only by scrolling.
        mNpLeft.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mNpMiddle.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mNpRight.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, 0);
        mNpLeft.setLayoutParams(param);
        param.setMargins(dip2px(mOffsetMargin), 0, 0, 0);
        mNpMiddle.setLayoutParams(param);
        mNpRight.setLayoutParams(param);
        mMinuteTip.setLayoutParams(param);

        // One shared listener serves all three columns, and onValueChange dispatches on the picker
        // argument.
        mNpLeft.setOnValueChangedListener(this);
        mNpMiddle.setOnValueChangedListener(this);
        mNpRight.setOnValueChangedListener(this);

        ll.addView(mNpLeft);
        ll.addView(mNpMiddle);
        ll.addView(mMinuteTip);
        ll.addView(mNpRight);
        addView(ll);//将LinearLayout（包括三个numberPicker）添加此自定义View
    }

    /**
     * Reads mCurrentType, so setViewType must be called before setTimeMillis for the chosen mode
     * to show.
     */
    private void initPicker() {
        if (mCurrentType == TYPE_PICK_DATE) {
            mMinuteTip.setVisibility(View.GONE);
        } else {
            mMinuteTip.setVisibility(View.VISIBLE);
        }
        // The right column is built last because in date mode updateRightValue rewrites
        // mTimeMillis through setCurrentTime. The left and middle columns must read it first.
        updateLeftValue(mTimeMillis);//初始化左
        mNpLeft.setMinValue(0);
        updateMiddleValue(mTimeMillis);//初始化中
        mNpMiddle.setMinValue(0);
        updateRightValue(mTimeMillis);//初始化右
        mNpRight.setMinValue(0);
    }

    /**
     * The year list is centred on startTime's year and, in ranged mode, drops years outside
     * mStartYear to mEndYear. For example, with start 2024 and range 2023–2025, the offsets give
     * 2022 to 2026, and only 2023, 2024 and 2025 are kept, leaving three labels.
     */
    private void updateLeftValue(long startTime) {  //左边显示年份
        List<String> dataContents = new ArrayList<>();
        if (mCurrentType == TYPE_PICK_DATE) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
            for (int i = 0; i < DATA_SIZE; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(startTime);
                calendar1.add(Calendar.YEAR, i - DATA_SIZE / 2);
                int year = calendar1.get(Calendar.YEAR);
                if (mEndYear == 0 || (year >= mStartYear && year <= mEndYear)) {
                    dataContents.add(format1.format(calendar1.getTimeInMillis()));
                }
            }
        } else {
            // In time mode the left column lists five consecutive days, two before and two after
            // startTime, each as month-day and a weekday name.
            SimpleDateFormat format1 = new SimpleDateFormat("MM-dd EEE");
            for (int i = 0; i < DATA_SIZE; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(startTime);
                calendar1.add(Calendar.DATE, i - DATA_SIZE / 2);
                dataContents.add(format1.format(calendar1.getTimeInMillis()));
            }
        }
        String[] yearStr = new String[dataContents.size()];
        int j = 0;
        for (String str : dataContents) {
            yearStr[j++] = str;
        }
        yearLength = yearStr.length;  //记录左边numberPicker最大数值
        // Clearing the old labels before changing the maximum keeps the picker from pairing the
        // new range with an old array of another length; the array set next has exactly max + 1
        // entries.
        mNpLeft.setDisplayedValues(null);
        mNpLeft.setMaxValue(yearLength - 1);
        mNpLeft.setDisplayedValues(yearStr);
        // Index 0 is selected, which is the earliest label kept; mTimeMillis is not changed here.
        mNpLeft.setValue(0);
        mNpLeft.postInvalidate();  //刷新视图
    }

    /**
     * Date mode lists five months around startTime, and time mode lists five hours, each as two
     * digits.
     */
    private void updateMiddleValue(long startTime) { //中间显示月份
        List<String> dataContents = new ArrayList<>();
        if (mCurrentType == TYPE_PICK_DATE) {
            SimpleDateFormat format1 = new SimpleDateFormat("MM");
            for (int i = 0; i < DATA_SIZE; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(startTime);
                calendar1.add(Calendar.MONTH, i - DATA_SIZE / 2);
                int month = calendar1.get(Calendar.MONTH);
                // The filter compares only the month of the year, not the year. With a range of
                // March to May (2 to 4) and April at the centre, the window February to June keeps
                // 03, 04 and 05.
                if (mEndYear == 0 || (month >= mStartMonth && month <= mEndMonth)) {
                    dataContents.add(format1.format(calendar1.getTimeInMillis()));
                }
            }
        } else {
            SimpleDateFormat format1 = new SimpleDateFormat("HH");
            for (int i = 0; i < DATA_SIZE; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(startTime);
                calendar1.add(Calendar.HOUR_OF_DAY, i - DATA_SIZE / 2);
                dataContents.add(format1.format(calendar1.getTimeInMillis()));
            }
        }

        String[] monthStr = new String[dataContents.size()];
        int j = 0;
        for (String str : dataContents) {
            monthStr[j++] = str;
        }
        monthLength = monthStr.length;
        mNpMiddle.setDisplayedValues(null);
        mNpMiddle.setMaxValue(monthLength-1);
        mNpMiddle.setDisplayedValues(monthStr);
        // mSelectMonth is 0 until the middle column is first scrolled; after that it holds the
        // last middle scroll difference.
        mNpMiddle.setValue(mSelectMonth);
        mNpMiddle.postInvalidate();
    }

    /**
     * In date mode, day numbers around the current day wrap within startTime's month. For example,
     * with limit 5, day 30 and 31 days, i = 0 to 4 gives 28, 29, 30, 31, and 32, which wraps to 1.
     * Day 1 gives 30, 31, 1, 2 and 3.
     */
    private void updateRightValue(long startTime) {  //右边显示日
        List<String> dataContents = new ArrayList<>();
        if (mCurrentType == TYPE_PICK_DATE) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(startTime);
            // getMaxDayOfMonth takes a one-based month, hence the + 1 on Calendar.MONTH.
            int days = getMaxDayOfMonth(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1);
            int currentDay = calendar1.get(Calendar.DAY_OF_MONTH);
            int currentMonth = calendar1.get(Calendar.MONTH);
            int limit = mEndYear == 0 ? DATA_SIZE : DAY_DATA_SIZE;
            for (int i = 0; i < limit; i++) {
                int count = currentDay - (limit / 2 - i);
                if (count > days) {
                    count = count - days;
                }
                if (count < 1) {
                    count = count + days;
                }
                // Days outside the configured range are left out, so the array can be shorter than
                // limit, or even empty.
                if (!isDayLock(count, currentMonth)) {
                    // Single digits are padded to two, and the weekday is computed for the same
                    // month and year even for wrapped days.
                    dataContents.add((count > 9 ? count : "0" + count) + " " + getWeekStr(currentMonth, count, calendar1.get(Calendar.YEAR)));
                }
            }
        } else {
            // Time mode lists five minutes around startTime as two digits.
            SimpleDateFormat format1 = new SimpleDateFormat("mm");
            for (int i = 0; i < DATA_SIZE; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(startTime);
                calendar1.add(Calendar.MINUTE, i - DATA_SIZE / 2);
                dataContents.add(format1.format(calendar1.getTimeInMillis()));
            }
        }

        daysStr = new String[dataContents.size()];
        int j = 0;
        for (String str : dataContents) {
            daysStr[j++] = str;
        }
        dayLength = daysStr.length;
        mNpRight.setDisplayedValues(null);
        mNpRight.setMaxValue(dayLength-1);
        mNpRight.setDisplayedValues(daysStr);
        // The centre index is the selection. In date mode its label is written back into
        // mTimeMillis below.
        mNpRight.setValue(dayLength/2);
        mNpRight.postInvalidate();

        // The length check guards against every day having been filtered out, which would leave no
        // centre label to parse.
        if (mCurrentType == TYPE_PICK_DATE && daysStr.length > 0) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(startTime);
            setCurrentTime(daysStr[dayLength/2], calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH));
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mTimeMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int modifyValue = newVal - oldVal;//偏移量

        if (picker == mNpLeft) {  //滚动左边
            if (mCurrentType == TYPE_PICK_DATE) {
                calendar.add(Calendar.YEAR, modifyValue);
            } else {
                calendar.add(Calendar.DATE, modifyValue);
            }
            // In ranged mode the left column is not rebuilt and keeps the labels built earlier.
            if (mEndYear == 0) { //无限制情况下
                updateLeftValue(calendar.getTimeInMillis());
            }
            updateMiddleValue(calendar.getTimeInMillis());
            updateRightValue(calendar.getTimeInMillis());
            // Assigned after updateRightValue, so this value replaces any one setCurrentTime just
            // wrote.
            mTimeMillis = calendar.getTimeInMillis();
        } else if (picker == mNpMiddle) { //滚动中间
            if (mCurrentType == TYPE_PICK_DATE) {
                // Restoring the year keeps month scrolls inside the current year, so December plus
                // one becomes January of the same year.
                calendar.add(Calendar.MONTH, modifyValue);
                if (calendar.get(Calendar.YEAR) != year) {
                    calendar.set(Calendar.YEAR, year);
                }
                // Calendar.add clamps the day when the target month is shorter. For example,
                // January 31 plus one month gives the last day of February, and the day is then
                // set to that month's actual maximum.
                if (calendar.get(Calendar.DAY_OF_MONTH) != day) {
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            } else {
                // The date fields the hour add may have changed are put back. In mid-month, 23:10
                // plus one hour gives 00:10 on the same day.
                calendar.add(Calendar.HOUR_OF_DAY, modifyValue);
                if (calendar.get(Calendar.DAY_OF_MONTH) != day) {
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                }
                if (calendar.get(Calendar.MONTH) != month) {
                    calendar.set(Calendar.MONTH, month);
                }
                if (calendar.get(Calendar.YEAR) != year) {
                    calendar.set(Calendar.YEAR, year);
                }
            }
            // The middle scroll difference is stored, and updateMiddleValue uses it as the
            // selected index.
            mSelectMonth = modifyValue;
            if (mEndYear == 0) { //无限制情况下
                updateMiddleValue(calendar.getTimeInMillis());
            }
            // Assigned before updateRightValue, so in date mode the day label at the right
            // column's centre decides the final value.
            mTimeMillis = calendar.getTimeInMillis();
            updateRightValue(calendar.getTimeInMillis());
        } else if (picker == mNpRight) {//滚动右边
            if (mCurrentType == TYPE_PICK_DATE) {
                // Day scrolling wraps inside the month. Day 1 going back becomes the last day, and
                // the last day going forward becomes 1; in February 2023, day 28 plus one gives 1.
                int maxDay2 = getMaxDayOfMonth(year, month + 1);
                if (day == 1 && modifyValue < 0) {
                    calendar.set(Calendar.DAY_OF_MONTH, maxDay2);
                } else if (day == maxDay2 && modifyValue > 0) {
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                } else {
                    calendar.add(Calendar.DATE, modifyValue);
                }
                // For larger jumps the add may leave the month. January 30 plus three days gives
                // February 2, and restoring the month gives January 2.
                if (calendar.get(Calendar.MONTH) != month) {
                    calendar.set(Calendar.MONTH, month);
                }
                if (calendar.get(Calendar.YEAR) != year) {
                    calendar.set(Calendar.YEAR, year);
                }
            } else {
                // The hour is restored so minutes wrap within the hour: 10:59 plus one minute
                // gives 11:00, which becomes 10:00.
                calendar.add(Calendar.MINUTE, modifyValue);
                if(calendar.get(Calendar.HOUR_OF_DAY) != hour) {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                }
                if (calendar.get(Calendar.DAY_OF_MONTH) != day) {
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                }
                if (calendar.get(Calendar.MONTH) != month) {
                    calendar.set(Calendar.MONTH, month);
                }
                if (calendar.get(Calendar.YEAR) != year) {
                    calendar.set(Calendar.YEAR, year);
                }
            }
            if (mEndYear == 0) { //无限制情况下
                updateRightValue(calendar.getTimeInMillis()); //右边时间需要实时改变
            }
            mTimeMillis = calendar.getTimeInMillis();
            // In date mode the label under the right picker's current index overrides the calendar
            // just computed, so the shown day decides the result.
            if (mCurrentType == TYPE_PICK_DATE && daysStr.length > 0) { //数组长度大于0时再设置
                setCurrentTime(daysStr[mNpRight.getValue()], calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
            }
        }
        // The listener receives mTimeMillis only after every rebuild and write-back above has run.
        if (mOnSelectedChangeListener != null) {
            mOnSelectedChangeListener.onSelected(this, mTimeMillis);
        }
    }

    public long getSelectTime() {
        return mTimeMillis;
    }

    private void initTime() { //获取当前时间
        Calendar calendar1 = Calendar.getInstance();
        mTimeMillis = calendar1.getTimeInMillis();
    }

    /**
     * Only the leading day number of the label is parsed, for example "05" becomes 5. The calendar
     * starts from the current moment, so the hour, minute and second come from now, not from the
     * previous selection.
     */
    private void setCurrentTime(String rightNp, int curYear, int curMonth) {
        String[] rightTime = rightNp.split(" ");
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, curYear);
        calendar1.set(Calendar.MONTH, curMonth);
        calendar1.set(Calendar.DAY_OF_MONTH, Integer.valueOf(rightTime[0]));
        mTimeMillis = calendar1.getTimeInMillis();
    }

    /**
     * A start of 0 selects the current time and ignores endTimeMillis. Otherwise both bounds are
     * split into year, zero-based month and day, and the selection starts at startTimeMillis.
     * Either way, every column is rebuilt afterwards.
     */
    public void setTimeMillis(long startTimeMillis, long endTimeMillis) {
        if (startTimeMillis != 0) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(startTimeMillis);
            mStartYear = startCalendar.get(Calendar.YEAR);
            mStartMonth = startCalendar.get(Calendar.MONTH);
            mStartDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(endTimeMillis);
            mEndYear = endCalendar.get(Calendar.YEAR);
            mEndMonth = endCalendar.get(Calendar.MONTH);
            mEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
            mTimeMillis = startTimeMillis;
            postInvalidate();
        } else {
            initTime();
        }
        initPicker();
    }

    /**
     * Only stores the mode; the columns change on the next setTimeMillis call.
     */
    public void setViewType(int typeValue) {
        if (typeValue == TYPE_PICK_TIME || typeValue == TYPE_PICK_DATE) {
            mCurrentType = typeValue;
        } else {
            // Unknown values fall back to TYPE_PICK_TIME.
            mCurrentType = TYPE_PICK_TIME;
        }
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.mOnSelectedChangeListener = listener;
    }

    public interface onSelectedChangeListener {
        /**
         * Called after each scroll with the view and the final selected instant in milliseconds.
         */
        void onSelected(WeekPickTimeView view, long timeInMillis);
    }

    /**
     * Scales by the display density and adds 0.5 so the cast rounds to the nearest pixel: 12 dp at
     * density 2.625 is 31.5 + 0.5, which gives 32.
     */
    private int dip2px(int dip) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    //求月份最大天数
    private int getMaxDayOfMonth(int year, int month) {
        // Takes a one-based month. The default branch covers February, and any other value, using
        // the Gregorian leap rule: 2024 and 2000 give 29, while 1900 gives 28.
        int maxDate = 28;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDate = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDate = 30;
                break;
            default:
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) maxDate = 29;
                else maxDate = 28;
                break;
        }

        return maxDate;
    }

    //获取周几
    private String getWeekStr(int month, int day, int year) {
        // Takes a zero-based month. The time of day comes from the current moment, and any
        // exception from the calendar gives an empty string.
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.YEAR, year);
            calendar1.set(Calendar.MONTH, month);
            calendar1.set(Calendar.DAY_OF_MONTH, day);
            int i = calendar1.get(Calendar.DAY_OF_WEEK);
            return mapWeek(i);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns true when a day must be hidden. Only months and days are compared, never years. For
     * a range of March 10 to May 20, days 1–9 are hidden in March and days 21–31 in May, while all
     * of April shows. When the start month is after the end month, neither branch applies and no
     * day is hidden.
     */
    private boolean isDayLock(int day, int month) {
        if (mEndYear != 0 && mStartMonth == mEndMonth) {
            if (day < mStartDay || day > mEndDay) {
                return true;
            }
        }

        if (mEndYear != 0 && mStartMonth < mEndMonth) {
            if ((mStartMonth == month) && day < mStartDay) {
                return true;
            }

            if ((mEndMonth == month) && day > mEndDay) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to weekday names; any other
     * value gives an empty string.
     */
    private String mapWeek(int i) {
        switch (i) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
            default:
                return "";
        }
    }
}
