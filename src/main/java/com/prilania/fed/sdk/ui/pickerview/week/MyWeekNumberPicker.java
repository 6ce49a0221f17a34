/*
 * Restyles the number text of a NumberPicker: each EditText child is given a fixed dark colour and
 * a 16sp size as the picker attaches it.
 */
package com.prilania.fed.sdk.ui.pickerview.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Number picker of the week picker: its text is dark and 16sp.
 */
public class MyWeekNumberPicker extends NumberPicker {

    public MyWeekNumberPicker(Context context) {
        super(context);
    }

    public MyWeekNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The child is attached first with the framework's layout params and only then restyled;
        // children of any other type pass through unchanged.
        super.addView(child, index, params);
        if (child instanceof EditText) {
            ((EditText) child).setTextColor(0xFF303C4C);
            ((EditText) child).setTextSize(16);
        }
    }
}
