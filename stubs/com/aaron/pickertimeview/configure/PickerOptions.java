// Stand-in for the wheel picker library (com.aaron.pickertimeview): the settings a
// TimePickerBuilder collects for its TimePickerView.
package com.aaron.pickertimeview.configure;

import android.content.Context;

import com.aaron.pickertimeview.listener.CustomListener;
import com.aaron.pickertimeview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog;
    public boolean cancelable = true;
    public int[] xOffsets = new int[6];
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
}
