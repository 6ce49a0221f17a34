/*
 * Builds a picker view from ServicePickerOptions: the constructor inflates either the default
 * layout, with a title and submit and cancel buttons, or a caller's layout. It then creates a
 * PickerWheel over the timepicker container, registers the change callback, loads the day data and
 * applies the styling options. Submit hands the wheels' selection to timeSelectListener and
 * dismisses; cancel calls cancelListener and dismisses. Options are read at construction, except
 * mTimeDataBean, which setDate reloads.
 */
package com.prilania.fed.sdk.ui.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aaron.pickertimeview.listener.ISelectTimeCallback;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

/**
 * 选项选择器
 */

@NBSInstrumented
public class ServiceTimePicker extends BasePickerWheelView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private PickerWheel pickerWheel;//滚轮管理工具

    public ServiceTimePicker(ServicePickerOptions pickerOptions) {
        super(pickerOptions.context);
        // Stored before initView because every step there reads the options.
        mPickerOptions = pickerOptions;
        initView(pickerOptions.context);
    }

    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();

        if (mPickerOptions.customListener == null) {
            // The default layout must contain tvTitle, btnSubmit, btnCancel and the timepicker
            // container.
            LayoutInflater.from(context).inflate(R.layout.dialog_week_pickerview_time, contentContainer);

            //顶部标题
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            // onClick tells the buttons apart by these tags.
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            // 确定和取消文本
            btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ?
                    context.getResources().getString(R.string.pickerview_submit) :
                    mPickerOptions.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ?
                    context.getResources().getString(R.string.pickerview_cancel) :
                    mPickerOptions.textContentCancel);
            // 标题
            tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ?
                    "" :
                    mPickerOptions.textContentTitle);
        } else {
            // A custom layout gets no click handling from this class; the listener receives the
            // inflated view to wire its own.
            mPickerOptions.customListener.customLayout(LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer));
        }


        // ------- 时间转轮 ------
        LinearLayout timePickerView = (LinearLayout) findViewById(R.id.timepicker);
        timePickerView.setBackgroundColor(mPickerOptions.bgColorWheel);

        // Runs after inflation because PickerWheel looks up its wheels inside this container.
        initWheelTime(timePickerView);
    }

    /**
     * 初始化日期
     */
    private void initWheelTime(LinearLayout timepickerView) {
        // 初始化滚轮管理类
        pickerWheel = new PickerWheel(timepickerView, mPickerOptions.type, mPickerOptions.textGravity, mPickerOptions.textSizeContent);

        // Registered before setTime so that PickerWheel also attaches a listener to the third
        // wheel.
        if (mPickerOptions.timeSelectChangeListener != null) {//回调事件
            pickerWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    // Errors from building or delivering the selection are printed instead of
                    // escaping the scroll event.
                    try {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(pickerWheel.getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        //设置滚轮数据
        setTime();

        // 设置Label中的字显示偏差情况
        pickerWheel.setTextXOffset(mPickerOptions.x_offset_one, mPickerOptions.x_offset_two, mPickerOptions.x_offset_three);

        // 是否可以点击屏幕外消失
        setOutSideCancelable(mPickerOptions.cancelable);

        // 是否支持循环
        pickerWheel.setCyclic(mPickerOptions.cyclic);

        // 设置分割线的颜色
        pickerWheel.setDividerColor(mPickerOptions.dividerColor);
        // 设置分割线的样式,FILL 填满效果,WARP包裹文字效果,CIRCLE条目文字无分割线,仅周边部分有分割线
        pickerWheel.setDividerType(mPickerOptions.dividerType);
        // 设置分割线的间隔乘积
        pickerWheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        // 设置分割线外的文字的颜色
        pickerWheel.setTextColorOut(mPickerOptions.textColorOut);
        // 设置分割线之间的文字的颜色
        pickerWheel.setTextColorCenter(mPickerOptions.textColorCenter);
        // 是否只显示中间的label文字
        pickerWheel.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /**
     * 重新设置滚轮数据，传入的日期不被使用
     */
    public void setDate(Calendar date) {
        // Rebuilds every wheel from the stored day list, resetting each to its first item.
        setTime();
    }

    private void setTime() {
        // Without day data, the wheels stay empty.
        if (mPickerOptions.mTimeDataBean == null) {
            return;
        }
        pickerWheel.setPicker(mPickerOptions.mTimeDataBean);
    }


    @Override
    public void onClick(View v) {
        // The tracking enter and exit calls bracket the whole handling.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Tags are set only on the default buttons; a view with any other string tag gets only the
        // tracking calls.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            // 确定
            returnData();
        } else if (tag.equals(TAG_CANCEL)) {
            // 取消并关闭弹框
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 返回数据
     */
    public void returnData() {
        // With no listener, the picker just dismisses; with one, a scrolling wheel makes it return
        // early without dismissing, so the user can press again once the wheels settle.
        if (mPickerOptions.timeSelectListener != null) {
            // 滚轮仍在滚动时不返回
            if (pickerWheel != null && pickerWheel.isScrolling()) return;
            try {
                // Delivers the full stored entry from getTime; any exception is printed and the
                // picker still dismisses.
                mPickerOptions.timeSelectListener.onTimeSelect(pickerWheel.getTime(), clickView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }

    public void setTitleText(String text) {
        // A custom layout without tvTitle makes this do nothing.
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    @Override
    public boolean isDialog() {
        // Reports the isDialog option.
        return mPickerOptions.isDialog;
    }
}
