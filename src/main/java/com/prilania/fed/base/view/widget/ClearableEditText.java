/*
 * The widget listens to its own focus and text changes to decide when the clear icon shows. It
 * keeps focus in mHasFocus because the text callbacks don't carry it. The icon lives in
 * mClearDrawable and is swapped in and out of the end slot of the relative compound drawables,
 * leaving the start, top and bottom slots untouched. An up event over the icon's horizontal span
 * counts as a clear tap.
 */
package com.prilania.fed.base.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end: the icon shows while the field has focus and text,
 * and a tap on it empties the field. The icon is the end compound drawable, or the system's
 * clear icon when the layout gives none.
 */
public class ClearableEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end slot, so an end drawable set in the layout
        // becomes the icon.
        mClearDrawable = getCompoundDrawablesRelative()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set once here
        // to its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // The icon starts hidden because the field has no focus yet.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null end slot means the icon is hidden, so the tap falls through to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // In a right-to-left layout the end is on the left, so the icon starts right after the
            // end padding. Otherwise width 600, end padding 20 and icon 48 give a tap range of 532
            // to 580.
            int iconStart = rtl ? getPaddingEnd() : getWidth() - getPaddingEnd() - mClearDrawable.getIntrinsicWidth();
            if (event.getX() >= iconStart && event.getX() <= iconStart + mClearDrawable.getIntrinsicWidth()) {
                // Emptying the text triggers onTextChanged, which hides the icon, and returning
                // true keeps the tap from reaching normal editing.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        Editable text = getText();
        // getText may return null, so it is checked before its length is read.
        setClearIconVisible(hasFocus && text != null && text.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mHasFocus) {
            // Without focus the icon is left hidden until onFocusChange decides again.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
