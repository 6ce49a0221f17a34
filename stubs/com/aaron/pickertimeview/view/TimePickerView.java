// Stand-in for the wheel picker library (com.aaron.pickertimeview), not served by any registry: a
// date/time picker of up to six wheels (year, month, day, hour, minute, second) kept inside the
// range given, shown at the bottom of the activity (or as a dialog); returnData hands the picked
// date to the OnTimeSelectListener and closes the picker.
package com.aaron.pickertimeview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aaron.pickertimeview.adapter.ArrayWheelAdapter;
import com.aaron.pickertimeview.configure.PickerOptions;
import com.aaron.pickertimeview.view.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final PickerOptions mPickerOptions;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final WheelView[] mWheels = new WheelView[6];
    private final int[] mLow = new int[6];
    private final FrameLayout mRootView;
    private final LinearLayout mContentContainer;
    private Dialog mDialog;
    private boolean mShowing;

    public TimePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        Context context = pickerOptions.context;
        mStart = copy(pickerOptions.startDate, 1900, Calendar.JANUARY, 1, 0, 0, 0);
        mEnd = copy(pickerOptions.endDate, 2100, Calendar.DECEMBER, 31, 23, 59, 59);

        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setClickable(true);
        mRootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(Color.WHITE);
        mContentContainer.setClickable(true);
        mRootView.addView(mContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (pickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, mContentContainer, false);
            mContentContainer.addView(custom);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
        } else {
            mContentContainer.addView(defaultTitleBar(context));
        }

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setLabel(pickerOptions.labels[i]);
            wheel.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
            wheel.setTextXOffset(pickerOptions.xOffsets[i]);
            boolean shown = pickerOptions.type == null || i >= pickerOptions.type.length || pickerOptions.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field));
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        mContentContainer.addView(wheelRow);

        Calendar date = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        if (date.before(mStart)) {
            date = (Calendar) mStart.clone();
        } else if (date.after(mEnd)) {
            date = (Calendar) mEnd.clone();
        }
        setTime(date);
    }

    private static Calendar copy(Calendar given, int year, int month, int day, int hour, int minute, int second) {
        if (given != null) {
            return (Calendar) given.clone();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private View defaultTitleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(40, 30, 40, 30);
        cancel.setOnClickListener(v -> dismiss());
        View space = new View(context);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(40, 30, 40, 30);
        submit.setOnClickListener(v -> returnData());
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        return bar;
    }

    private void setTime(Calendar date) {
        setRange(YEAR, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), date.get(Calendar.YEAR));
        updateMonthRange(date.get(Calendar.MONTH) + 1);
        updateDayRange(date.get(Calendar.DAY_OF_MONTH));
        setRange(HOUR, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(MINUTE, 0, 59, date.get(Calendar.MINUTE));
        setRange(SECOND, 0, 59, date.get(Calendar.SECOND));
    }

    private void setRange(int field, int low, int high, int value) {
        List<Integer> items = new ArrayList<>();
        for (int v = low; v <= high; v++) {
            items.add(v);
        }
        mLow[field] = low;
        mWheels[field].setAdapter(new ArrayWheelAdapter<>(items));
        mWheels[field].setCurrentItem(Math.max(low, Math.min(value, high)) - low);
    }

    private int value(int field) {
        return mLow[field] + mWheels[field].getCurrentItem();
    }

    private void updateMonthRange(int month) {
        int year = value(YEAR);
        int low = year == mStart.get(Calendar.YEAR) ? mStart.get(Calendar.MONTH) + 1 : 1;
        int high = year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12;
        setRange(MONTH, low, high, month);
    }

    private void updateDayRange(int day) {
        int year = value(YEAR);
        int month = value(MONTH);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int low = year == mStart.get(Calendar.YEAR) && month == mStart.get(Calendar.MONTH) + 1
                ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int high = year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH) + 1
                ? mEnd.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(DAY, low, high, day);
    }

    private void onWheelChanged(int field) {
        if (field == YEAR) {
            updateMonthRange(value(MONTH));
            updateDayRange(value(DAY));
        } else if (field == MONTH) {
            updateDayRange(value(DAY));
        }
    }

    /** The date the wheels show now. */
    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(YEAR), value(MONTH) - 1, value(DAY), value(HOUR), value(MINUTE), value(SECOND));
        return calendar;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        Context context = mPickerOptions.context;
        if (!mPickerOptions.isDialog && context instanceof Activity) {
            ViewGroup decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            decorView.addView(mRootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setContentView(mRootView);
            mDialog.setOnDismissListener(dialog -> mShowing = false);
            mDialog.show();
        }
        mShowing = true;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /** Hands the picked date to the listener (when no wheel is still moving) and closes. */
    public void returnData() {
        for (WheelView wheel : mWheels) {
            if (wheel.getVisibility() == View.VISIBLE && wheel.isScrolling()) {
                return;
            }
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected().getTime(), null);
        }
        dismiss();
    }
}
