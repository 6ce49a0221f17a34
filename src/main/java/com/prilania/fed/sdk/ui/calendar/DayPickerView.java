/*
 * Shows a vertically scrolling list whose rows are SimpleMonthView months, supplied by a
 * SimpleMonthAdapter wrapped around the controller. Nothing appears until setController is called.
 */
package com.prilania.fed.sdk.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list of month calendars, one per month its controller asks for.
 */
public class DayPickerView extends RecyclerView {
    private SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout manager is fixed in the constructor, so XML-inflated instances scroll
        // vertically too.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setVerticalScrollBarEnabled(false);
    }

    public void setController(DatePickerController controller) {
        // Each call builds a new adapter, dropping the previous selection and range state.
        mAdapter = new SimpleMonthAdapter(getContext(), controller);
        setAdapter(mAdapter);
    }
}
