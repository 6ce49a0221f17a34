/*
 * Callback receiving the current selection string whenever a wheel's item changes.
 */
package com.prilania.fed.sdk.ui.wheel;

/**
 * 时间选择滚动监听回调
 */

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(String date);
}
