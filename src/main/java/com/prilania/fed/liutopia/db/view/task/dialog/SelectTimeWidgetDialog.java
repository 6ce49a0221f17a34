/*
 * Shows a centered calendar dialog that highlights a list of suggested days and reports the tapped
 * day as a zero-padded yyyy-MM-dd string. The dialog is itself the DayPickerView's controller. The
 * calendar asks it for the year, the month range and the current day, all derived from the today
 * string given to the constructor, and calls back when a day is picked. Those derived fields are
 * only filled in by onCreate, through initData.
 */
package com.prilania.fed.liutopia.db.view.task.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.prilania.fed.base.view.base.BaseDialog;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DementionUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.utils.DateUtils;
import com.prilania.fed.sdk.ui.calendar.DatePickerController;
import com.prilania.fed.sdk.ui.calendar.DayPickerView;
import com.prilania.fed.sdk.ui.calendar.SimpleMonthAdapter;

import java.util.List;

/**
 * 时间选择弹窗
 *
 */
public class SelectTimeWidgetDialog extends BaseDialog implements DatePickerController {

    private DayPickerView dayPickerView;
    private String mNowTime;
    private String mQueryDate;
    private String mToday;
    private List<String> mTimeList;
    private OnSelectTime mOnSelectTime;

    @SuppressLint("InflateParams")
    private SelectTimeWidgetDialog(Context context, int theme) {
        super(context, theme);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_time, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        initView(view);
    }

    private void initView(View view) {
        dayPickerView = view.findViewById(R.id.picker_view);
        dayPickerView.setController(this);
    }

    public SelectTimeWidgetDialog(Context context, String today, List<String> timeList) {
        this(context, R.style.quick_option_dialog);
        this.mToday = today;
        this.mTimeList = timeList;
    }

    public void setOnSelectPlateBegin(OnSelectTime onSelectTime) {
        this.mOnSelectTime = onSelectTime;
    }

    public interface OnSelectTime {
        void onSelectTime(String time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager wm = window.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog spans the display width less 32 dp, which leaves margins at the sides.
        p.width = d.getWidth() - DementionUtil.dip2px(32);
        window.setAttributes(p);

        initData();
    }

    private void initData() {
        mQueryDate = mNowTime = mToday;
    }

    /**
     * Reads the year from the first dash-separated part of mQueryDate. It falls back to the
     * current year from DateUtils when the string is empty or cannot be parsed.
     */
    @Override
    public int getMaxYear() {
        if (!CheckUtils.isEmpty(mQueryDate)) {
            try {
                return Integer.parseInt(mQueryDate.split("-")[0]);
            } catch (Exception e) {
                return DateUtils.getYear();
            }
        } else {
            return DateUtils.getYear();
        }
    }

    /**
     * For a query date whose month part is "03", this returns 2, the zero-based month, and
     * getLastMonth returns 3. The fallbacks apply the same offsets to DateUtils.getMonth().
     */
    @Override
    public int getFirstMonth() {
        if (!CheckUtils.isEmpty(mQueryDate)) {
            try {
                return Integer.parseInt(mQueryDate.split("-")[1]) - 1;
            } catch (Exception e) {
                return DateUtils.getMonth() - 1;
            }
        } else {
            return DateUtils.getMonth() - 1;
        }
    }

    @Override
    public int getLastMonth() {
        if (!CheckUtils.isEmpty(mQueryDate)) {
            try {
                return Integer.parseInt(mQueryDate.split("-")[1]);
            } catch (Exception e) {
                return DateUtils.getMonth();
            }
        } else {
            return DateUtils.getMonth();
        }
    }

    @Override
    public long getStartDay() {
        return 0;
    }

    /**
     * Parses mNowTime with the pattern yyyy-MM-dd into milliseconds. It returns 0 when the time is
     * empty or fails to parse.
     */
    @Override
    public long getNowDay() {
        if (!CheckUtils.isEmpty(mNowTime)) {
            try {
                return DateUtils.getMillis(mNowTime, "yyyy-MM-dd");
            } catch (Exception e) {
                return  0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public List<String> getSuggestDays() {
        return mTimeList;
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

    }

    /**
     * The month arrives zero-based, so month 0 and day 5 produce a string ending in -01-05. The
     * dialog closes whether or not a listener was set.
     */
    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        if (!CheckUtils.isEmpty(mOnSelectTime)) {
            mOnSelectTime.onSelectTime(year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day));
        }
        dismiss();
    }
}
