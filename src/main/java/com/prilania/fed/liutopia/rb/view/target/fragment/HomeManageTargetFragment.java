/*
 * Shows a per-employee goal table for either a single day or an operating week, chosen by the int
 * argument passed to newInstance. initData reads that mode, asks the presenter for the current
 * year's week-picker data, and then either requests today's goals or fetches the current week
 * first. The presenter answers through showWeekDate, showNowWeek, showData or setError. Tapping
 * the time label or its icon opens a day picker or a week picker depending on mode. Each selection
 * updates the shared range fields and requests data again, and showData then draws a new table.
 */
package com.prilania.fed.liutopia.rb.view.target.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.target.adapter.TargetDateAdapter;
import com.prilania.fed.liutopia.rb.view.target.contract.ManageTargetContract;
import com.prilania.fed.liutopia.rb.view.target.presenter.ManageTargetPresenter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.table.DisplayUtil;
import com.prilania.fed.sdk.ui.table.TableView;
import com.prilania.fed.sdk.ui.wheel.OnServiceTimeSelectListener;
import com.prilania.fed.sdk.ui.wheel.PickerTimeBean;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePicker;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePickerBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 管理目标
 */
@NBSInstrumented
public class HomeManageTargetFragment extends BaseAppFragment<ManageTargetPresenter> implements View.OnClickListener,
        TargetDateAdapter.OnTargetDateSelect, ManageTargetContract.View {

    /**
     * Shows the selected day or week range; clicks on it open the picker for the current mode.
     */
    private TextView mTvTargetTime;
    /**
     * Kept as a field because the custom submit and cancel buttons in the picker layout must call
     * returnData and dismiss on this same instance.
     */
    private TimePickerView mTimePickerView;

    /**
     * Week list delivered by showWeekDate; showDataDialog does nothing while this is null or holds
     * no entries.
     */
    private PickerTimeBean mPickerTimeBean;
    private ServiceTimePicker mServiceTimePicker;
    private String dateStr;//运营周编码或日期
    /**
     * Start and end of the last requested range in yyyy-MM-dd form; in day mode both hold the same
     * day.
     */
    private String mStartTime;
    private String mEndTime;
    //标识0是时间（今日 表示时间0）  1是运营周
    private int mTagTypeCode;
    /**
     * Container that each new TableView is built into by showData.
     */
    private LinearLayout mContentView;

    /**
     * param2 is stored under "parameter2" and becomes mTagTypeCode in initData.
     */
    public static HomeManageTargetFragment newInstance(String param1, int param2) {
        HomeManageTargetFragment fragment = new HomeManageTargetFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", param1);
        args.putInt("parameter2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ManageTargetPresenter createPresenter() {
        return new ManageTargetPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_target_manage;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mContentView = mView.findViewById(R.id.ll_manage_target);

        mTvTargetTime = (TextView) mView.findViewById(R.id.tv_target_time);
        // Fills the static DisplayUtil screen metrics during view setup, before showData builds
        // any table.
        initDisplayOpinion();
        mTvTargetTime.setOnClickListener(this);
        mView.findViewById(R.id.iv_target_time).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing argument falls back to 0, which means day mode.
        mTagTypeCode = getArguments().getInt("parameter2", 0);
        // Week-picker data is requested in both modes, but only the week picker reads it.
        mPresenter.initWeekTargetDate(String.valueOf(DateUtils.getYear()));
        if (mTagTypeCode == 0) {
            // Today is sent as both start and end with an empty week code.
            String today = com.prilania.fed.base.view.utils.DateUtils.getDateStr(new Date(), "yyyy-MM-dd");
            mStartTime = today;
            mEndTime = today;
            mTvTargetTime.setText(today);
            mPresenter.getTargetData(today, today, "", mTagTypeCode);
        } else {
            // Week mode needs the current week's boundaries first; showNowWeek then issues the
            // goals request.
            mPresenter.getNowWeeks();
        }

    }

    /**
     * Copies the current display metrics into DisplayUtil's static fields, converting width and
     * height from pixels to dip with px2dip.
     */
    private void initDisplayOpinion() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getActivity(), dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getActivity(), dm.heightPixels);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setError(String msg) {
        // Loading is hidden before the toast so a failed request does not leave the spinner
        // visible.
        hideLoading();
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showData(List<QueryGoalsRes> list) {
        hideLoading();
        String employeeId = mPresenter.getEmployeeId();

        ArrayList<ArrayList<String>> table_data = new ArrayList<>();
        ArrayList<String> table_row_frist = new ArrayList<>();
        table_row_frist.add("姓名");
        table_row_frist.add("线下线索");
        table_row_frist.add("预约试驾");
        table_row_frist.add("完成试驾");
        table_row_frist.add("有效跟进");
        table_row_frist.add("订单锁定");
        table_data.add(table_row_frist);

        // Stays -1 if no row belongs to the logged-in employee; otherwise it holds that row's
        // position in list, not counting the header row, and a later match overwrites an earlier
        // one.
        int tagValue = -1;
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> table_row = new ArrayList<>();
            if (employeeId.equals(list.get(i).getEmployeeAccountId())) {
                tagValue = i;
            }
            QueryGoalsRes queryGoalsRes = list.get(i);
            table_row.add(queryGoalsRes.getEmployeeAccountName());
            table_row.add(queryGoalsRes.getG10().getGoalFinishTotal() + "/" + queryGoalsRes.getG10().getGoalPlanTotal());
            table_row.add(queryGoalsRes.getG20().getGoalFinishTotal() + "/" + queryGoalsRes.getG20().getGoalPlanTotal());
            table_row.add(queryGoalsRes.getG30().getGoalFinishTotal() + "/" + queryGoalsRes.getG30().getGoalPlanTotal());
            table_row.add(queryGoalsRes.getG40().getGoalFinishTotal() + "/" + queryGoalsRes.getG40().getGoalPlanTotal());
            table_row.add(queryGoalsRes.getG50().getGoalFinishTotal() + "/" + queryGoalsRes.getG50().getGoalPlanTotal());
            table_data.add(table_row);
        }

        // 绘制表格
        TableView tableView = new TableView(getActivity(), mContentView, table_data);
        tableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(68) //列最小宽度
                .setColumnWidth(0, 108) //设置指定列的宽度
                .setMinRowHeight(48) //行最小高度
                .setMaxRowHeight(100) //行最大高度
                .setTextViewSize(16) //单元格字体大小
                .setFristRowBackGroudColor(R.color.F9F9F9) //表头背景色
                .setTableHeadTextColor(R.color.A8A8BE) //表头字体颜色
                .setTableContentTextColor(R.color.A303C) //单元格字体颜色
                .setIndex(tagValue) //索引
                .setIsRefreshLock(false) // 刷新锁定
                .setCellPadding(0, 6, 0, 6) //设置单元格内边距(dp)
                .setNullableString("--") //空值处理
                .setTableViewListener(new TableView.OnTableViewListener() {
                    @Override
                    public void onTableViewScrollChange(int x, int y) {

                    }
                })
                .setTableViewRangeListener(new TableView.OnTableViewRangeListener() {
                    @Override
                    public void onLeft(HorizontalScrollView horizontalScrollView) {
                        // The range callbacks only log; the scroll callback above is empty.
                        Log.e("滚动边界", "滚动到最左边");
                    }

                    @Override
                    public void onRight(HorizontalScrollView horizontalScrollView) {
                        Log.e("滚动边界", "滚动到最右边");
                    }
                }).
                setOnItemSeletor(R.color.s3855EE_10). //Item被选中的颜色
                show(); //显示表格,此方法必须调用
    }

    @Override
    public void showWeekDate(PickerTimeBean pickerTimeBean) {
        hideLoading();
        // Only stored here; it is read later when the user opens the week picker.
        mPickerTimeBean = pickerTimeBean;
    }

    @Override
    public void showNowWeek(WeeksListRes.WeekModel weekModel) {
        hideLoading();
        dateStr = weekModel.getWeekCode();
        mStartTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", weekModel.getWeekStart());
        mEndTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", weekModel.getWeekEnd());
        String startTime = DateUtils.timestampStrToFormatDate("MMdd", weekModel.getWeekStart());
        String endTime = DateUtils.timestampStrToFormatDate("MMdd", weekModel.getWeekEnd());

        mTvTargetTime.setText("运营周 " + startTime + "--" + endTime);
        mPresenter.getTargetData(mStartTime, mEndTime, dateStr, mTagTypeCode);
    }


    @Override
    public void onSelect(String date) {
        if (!isAdded()) {
            return;
        }
        showLoading();
        // dateStr now holds a plain date, which is sent as both range ends with an empty week
        // code. mStartTime and mEndTime are left unchanged.
        dateStr = date;
        mTvTargetTime.setText(dateStr);
        mPresenter.getTargetData(dateStr, dateStr, "", mTagTypeCode);
    }

    /**
     * Day picker limited to a fixed range and opened at the current day. Confirming follows the
     * same flow as day mode in initData.
     */
    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(2021, Calendar.JANUARY, 1);
        endDate.set(2032, Calendar.DECEMBER, 30);
        // Runs when returnData is called from the submit button below, and passes the chosen day
        // as both range ends.
        mTimePickerView = new TimePickerBuilder(getContext(), (date, v) -> {
            showLoading();
            String dayStr = com.prilania.fed.base.view.utils.DateUtils.getDateStr(date, "yyyy-MM-dd");
            mStartTime = dayStr;
            mEndTime = dayStr;
            mTvTargetTime.setText(dayStr);
            mPresenter.getTargetData(dayStr, dayStr, "", mTagTypeCode);
        }).setLayoutRes(R.layout.dialog_pickerview_time, v -> {
            v.findViewById(R.id.btnSubmit).setOnClickListener(submitView -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(submitView);
                mTimePickerView.returnData();
            });
            v.findViewById(R.id.btnCancel).setOnClickListener(cancelView -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(cancelView);
                mTimePickerView.dismiss();
            });
        }).setRangDate(startDate, endDate).setDate(selectedDate).setLineSpacingMultiplier(2.8f).isDialog(false)
                //文字水平偏移
                .setTextXOffset(50, 0, -50, 0, 0, 0).build();
        mTimePickerView.show();
    }

    /**
     * 运营周
     */
    private void showDataDialog() {
        if (mPickerTimeBean == null || CheckUtils.isEmpty(mPickerTimeBean.getmTimeDataBean())) {
            return;
        }
        mServiceTimePicker = new ServiceTimePickerBuilder(mContext, new OnServiceTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, View v) {
                showLoading();
                String[] split = date.split(" ");
                mTvTargetTime.setText("运营周 " + split[0]);
                String[] weekTimeStamp = split[1].split("-");
                dateStr = weekTimeStamp[0];
                // The timestamps are converted to yyyy-MM-dd so the request uses the same range
                // format as showNowWeek.
                mStartTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", weekTimeStamp[1]);
                mEndTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", weekTimeStamp[2]);
                mPresenter.getTargetData(mStartTime, mEndTime, dateStr, mTagTypeCode);
            }
        })
                .setSubmitText(mContext.getString(R.string.complete))
                .setTitleText(mContext.getString(R.string.select_time))
                .setTimeDataList(mPickerTimeBean.getmTimeDataBean())
                .setTextXOffset(50, 50, -50)
                .setType(new boolean[]{true, true, true})
                .isDialog(false)
                .build();

        mServiceTimePicker.show();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.tv_target_time || id == R.id.iv_target_time) {
            // The label and the icon behave the same; the mode fixed in initData picks the day
            // picker or the week picker.
            if (mTagTypeCode == 0) {
                selectTime();
            } else {
                showDataDialog();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
