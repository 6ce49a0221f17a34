/*
 * Callback receiving the confirmed selection string and the clicked view.
 */
package com.prilania.fed.sdk.ui.wheel;

import android.view.View;

/**
 * 时间选择器确定回调
 */

public interface OnServiceTimeSelectListener {
    void onTimeSelect(String date, View v);
}
