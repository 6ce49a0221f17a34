// Stand-in for the wheel picker library (com.aaron.pickertimeview): receives the picked date.
package com.aaron.pickertimeview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
