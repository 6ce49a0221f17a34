/*
 * Shows a table of each employee's goal progress for either one day (type code 0) or one operating
 * week (any other code). initData reads the arguments and asks the presenter for the year's week
 * picker data. The day type then builds a seven-column date strip for today, while the other types
 * ask for the current week. The presenter answers through showWeekDate, showNowWeek, showData and
 * setError. mStartTime, mEndTime and dateStr are shared state: each date or week choice rewrites
 * them before getTargetData, and onResume and the table's pull-to-refresh request data again with
 * whatever they hold.
 */
package com.prilania.fed.liutopia.rb.view.target.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.aaron.refreshlayout.SmartRefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.target.adapter.TargetDateAdapter;
import com.prilania.fed.liutopia.rb.view.target.bean.TargetDateBean;
import com.prilania.fed.liutopia.rb.view.target.contract.ManageTargetContract;
import com.prilania.fed.liutopia.rb.view.target.create.CreateTargetBean;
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
 * 指标管理
 */
@NBSInstrumented
public class ManageTargetFragment extends BaseAppFragment<ManageTargetPresenter>
        implements View.OnClickListener, TargetDateAdapter.OnTargetDateSelect, ManageTargetContract.View {


    /**
     * Holds either the chosen day as yyyy-MM-dd or a "运营周" week label; its text is also passed to
     * the create-target screen inside CreateTargetBean.
     */
    private TextView mTvTargetTime;
    //修改指标
    private TextView mTvModifyTarget;

    /**
     * Container into which showData draws each new TableView.
     */
    private LinearLayout mContentView;

    //标签
    private String mTagName;

    //指标tag
    private int mTagTypeCode;

    /**
     * Day strip, visible only for the day type without a tag name, as set in initData.
     */
    private RelativeLayout mRlTargetDay;

    private RecyclerView mRvTargetDay;

    //日期选择器
    private TimePickerView mTimePickerView;

    /**
     * Start of the range sent to getTargetData as yyyy-MM-dd; for the day type it equals mEndTime,
     * for the week type it is the week's first day.
     */
    private String mStartTime;

    /**
     * End of the range; null until initData or showNowWeek sets it, which onResume checks before
     * requesting data.
     */
    private String mEndTime;


    //运营周编码
    private String dateStr;

    //时间数据
    private PickerTimeBean mPickerTimeBean;

    //选择周时间选择器
    private ServiceTimePicker mServiceTimePicker;

    /**
     * First row of the latest showData result, or null when that list was empty; the modify button
     * then does nothing.
     */
    private QueryGoalsRes mQueryGoalsRes;

    /**
     * Current week code set once by showNowWeek; setWeekButton uses it as the lower bound for
     * editable weeks.
     */
    private String mNowWeek;


    /**
     * 创建ManageTargetFragment并传入参数
     *
     * @param tagName     标签
     * @param tagTypeCode 指标类型
     */
    public static ManageTargetFragment newInstance(String tagName, int tagTypeCode) {
        // The keys "parameter1" and "parameter2" must match the ones initData reads back.
        ManageTargetFragment fragment = new ManageTargetFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", tagName);
        args.putInt("parameter2", tagTypeCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ManageTargetPresenter createPresenter() {
        return new ManageTargetPresenter();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_target_manage;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Views are looked up on the base class field mView rather than on the view parameter.
        mContentView = (LinearLayout) mView.findViewById(R.id.ll_manage_target);
        //指标日期
        mRvTargetDay = (RecyclerView) mView.findViewById(R.id.rv_target_day);

        //日指标日期栏
        mRlTargetDay = (RelativeLayout) mView.findViewById(R.id.rl_target_day);

        //显示指标时间
        mTvTargetTime = (TextView) mView.findViewById(R.id.tv_target_time);

        mTvModifyTarget = (TextView) mView.findViewById(R.id.tv_modify_target);

        // Runs before any table exists, filling the static DisplayUtil fields from this screen's
        // metrics.
        initDisplayOpinion();
        // The text and its icon share one handler, so tapping either opens the picker that suits
        // the type code.
        mTvTargetTime.setOnClickListener(this);
        mTvModifyTarget.setOnClickListener(this);
        mView.findViewById(R.id.iv_target_time).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {//注入基本参数

        // Arguments are expected from newInstance; a missing type code falls back to 0, the day
        // type.
        Bundle bundle = getArguments();
        mTagName = bundle.getString("parameter1");
        mTagTypeCode = bundle.getInt("parameter2", 0);

        // Only a fragment without a tag name can show the modify button; setButton and
        // setWeekButton keep that rule later.
        mTvModifyTarget.setVisibility(CheckUtils.isEmpty(mTagName) ? View.VISIBLE : View.GONE);

        //日指标且无标签时显示日期栏
        mRlTargetDay.setVisibility(mTagTypeCode == 0 && CheckUtils.isEmpty(mTagName)
                ? View.VISIBLE : View.GONE);
        // Loading is hidden again by whichever presenter callback arrives, including setError.
        showLoading();
        //初始化运营周数据
        mPresenter.initWeekTargetDate(DateUtils.getYear() + "");

        //默认当前时间
        if (mTagTypeCode == 0) {
            // Today, in the same format the presenter and setButton compare against, becomes both
            // ends of the range.
            String today = com.prilania.fed.base.view.utils.DateUtils.getDateStr(new Date(), "yyyy-MM-dd");
            mStartTime = mEndTime = today;
            //设置当前时间
            mTvTargetTime.setText(today);
            // The presenter builds the day cells around today; the adapter reports taps back
            // through onSelect on this fragment.
            List<TargetDateBean> mDaySource = mPresenter.initTargetDate(today);
            // Seven columns lay the dates out one row per week.
            mRvTargetDay.setLayoutManager(new StaggeredGridLayoutManager(7,
                    StaggeredGridLayoutManager.VERTICAL));
            mRvTargetDay.setAdapter(new TargetDateAdapter(getActivity(), mDaySource, this));

        } else {
            //部门周列表
            mPresenter.getNowWeeks();
        }

    }

    /**
     * 重新调用指标数据接口，进行刷新
     */
    @Override
    public void onResume() {
        // Requests the goals again each time the fragment resumes, such as on return from the
        // create-target screen.
        super.onResume();
        // The day type needs both dates; type 1 needs a week code, so a week fragment skips this
        // until showNowWeek sets dateStr and makes the first request itself.
        if ((mTagTypeCode == 0 && !CheckUtils.isEmpty(mStartTime) && !CheckUtils.isEmpty(mEndTime)) ||
                (mTagTypeCode == 1 && !CheckUtils.isEmpty(dateStr))) {
            mPresenter.getTargetData(mStartTime, mEndTime, dateStr, mTagTypeCode);
        }
    }

    /**
     * 初始化Display属性
     */
    private void initDisplayOpinion() {
        // These static fields are shared by every user of DisplayUtil, so the last fragment to run
        // this sets them.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        DisplayUtil.density = displayMetrics.density;
        DisplayUtil.densityDPI = displayMetrics.densityDpi;
        DisplayUtil.screenWidthPx = displayMetrics.widthPixels;
        DisplayUtil.screenhightPx = displayMetrics.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getActivity(), displayMetrics.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getActivity(), displayMetrics.heightPixels);
    }

    @Override
    public void setError(String msg) {//提示错误信息
        // Any failed request ends the loading state and shows the message as a short toast.
        hideLoading();
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showData(final List<QueryGoalsRes> queryGoalsRes) {
        // An empty result leaves mQueryGoalsRes null, which disables the modify button in onClick.
        hideLoading();
        mQueryGoalsRes = queryGoalsRes.isEmpty() ? null : queryGoalsRes.get(0);
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        // Marks the signed-in employee's row; index stays -1 when no row matches, and when several
        // match the last one wins.
        String employeeId = mPresenter.getEmployeeId();
        int index = -1;
        // The header is table row 0, so result i appears as table row i + 1.
        ArrayList<String> headList = new ArrayList<>();
        headList.add("姓名");
        headList.add("线下线索");
        headList.add("预约试驾");
        headList.add("完成试驾");
        headList.add("有效跟进");
        headList.add("订单锁定");
        data.add(headList);
        for (int i = 0; i < queryGoalsRes.size(); i++) {
            ArrayList<String> col = new ArrayList<>();
            // employeeId must be non-null here, because equals is called on it.
            if (employeeId.equals(queryGoalsRes.get(i).getEmployeeAccountId())) {
                index = i;
            }
            QueryGoalsRes ele = queryGoalsRes.get(i);
            //员工名称
            col.add(ele.getEmployeeAccountName());
            //线下线索
            col.add(ele.getG10().getGoalFinishTotal() + "/" + ele.getG10().getGoalPlanTotal());
            //预约试驾
            col.add(ele.getG20().getGoalFinishTotal() + "/" + ele.getG20().getGoalPlanTotal());
            //完成试驾
            col.add(ele.getG30().getGoalFinishTotal() + "/" + ele.getG30().getGoalPlanTotal());
            //有效跟进
            col.add(ele.getG40().getGoalFinishTotal() + "/" + ele.getG40().getGoalPlanTotal());
            //订单锁定
            col.add(ele.getG50().getGoalFinishTotal() + "/" + ele.getG50().getGoalPlanTotal());
            data.add(col);
        }
        // A new table is built from the header plus one row per result on every call.
        TableView tableView = new TableView(getActivity(), mContentView, data);
        // The row found above is passed to setIndex, and empty cells are shown as "--".
        tableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(68) //列最小宽度
                .setColumnWidth(0, 108) //列的下标、指定宽度（针对某一列进行调整）
                .setMinRowHeight(48) //行最小高度
                .setMaxRowHeight(100)//行最大高度限制
                .setTextViewSize(16) //单元格字体大小
                .setFristRowBackGroudColor(R.color.F9F9F9) //表格第一行背景色
                .setTableHeadTextColor(R.color.A8A8BE) //表头字体颜色
                .setTableContentTextColor(R.color.A303C) //表格其他内容字体颜色
                .setIndex(index)
                .setCellPadding(0, 6, 0, 6)
                .setNullableString("--") //空值替换
                .setTableViewListener(new TableView.OnTableViewListener() {
                    @Override
                    public void onTableViewScrollChange(int x, int y) {
                    }
                }) //设置滚动监听
                .setTableViewRangeListener(new TableView.OnTableViewRangeListener() {
                    @Override
                    public void onLeft(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最左边");
                    }

                    @Override
                    public void onRight(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最右边");
                    }
                }) //设置横向滚动边界监听
                .setOnLoadingListener(new TableView.OnLoadingListener() {
                    @Override
                    public void onRefresh(final SmartRefreshLayout mSmartRefreshLayout,
                                          ArrayList<ArrayList<String>> tableDatas) {
                        Log.e("onRefresh", Thread.currentThread().toString());
                        // After a one-second delay, a pull-down requests data again with the
                        // current range and week code, then closes the refresh indicator.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the request if the presenter field is null by the time the
                                // delay ends.
                                if (mPresenter == null){
                                    return;
                                }
                                mPresenter.getTargetData(mStartTime, mEndTime, dateStr, mTagTypeCode);
                                //结束刷新
                                mSmartRefreshLayout.finishRefresh();
                                //重置加载状态
                                mSmartRefreshLayout.resetNoMoreData();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onLoadMore(final SmartRefreshLayout mSmartRefreshLayout,
                                           ArrayList<ArrayList<String>> tableDatas) {
                        // Loading more only closes the indicator after one second; no further data
                        // is requested, so the table has no paging.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //结束加载
                                mSmartRefreshLayout.finishLoadMore();
                            }
                        }, 1000);
                    }
                }) //设置下拉刷新加载监听
                .setOnItemClickListenter(new TableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //第一行为表头，数据下标为 position - 1
                        QueryGoalsRes bean = queryGoalsRes.get(position - 1);
                        // Opens the create-target screen for the tapped employee with the week
                        // picker data, the current selection and an extra "parameter4" flag. The
                        // list used is the one captured by this showData call.
                        ARouter.getInstance().build("/rb/create/target/activity")
                                .withInt("parameter1",
                                        1)
                                .withSerializable("parameter2", mPickerTimeBean)
                                .withSerializable("parameter3",
                                        new CreateTargetBean(bean.getEmployeeAccountId(),
                                                bean.getEmployeeAccountName(),
                                                mTagTypeCode,
                                                mTvTargetTime.getText().toString(), dateStr,
                                                mStartTime, mEndTime))
                                .withInt("parameter4", 1)
                                .navigation();
                    }

                }) //设置数据条目点击事件
                .setOnItemLongClickListenter(new TableView.OnItemLongClickListenter() {

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // Long presses are only logged with the tapped position.
                        Log.e("长按事件", position + "");
                    }

                }) //设置数据条目长按事件
                .setOnItemSeletor(R.color.s3855EE_10)//设置按下背景颜色
                .show();

    }

    @Override
    public void showWeekDate(PickerTimeBean pickerTimeBean) {
        // Stored for the week picker; showDataDialog does nothing until this arrives.
        hideLoading();
        mPickerTimeBean = pickerTimeBean;
    }

    @Override
    public void showNowWeek(WeeksListRes.WeekModel weeksBean) {
        hideLoading();
        //获取当前周data数据
        dateStr = weeksBean.getWeekCode();
        // Sets both the selected and the current week code, so setWeekButton can later compare a
        // chosen week against this one.
        mNowWeek = weeksBean.getWeekCode();
        // The week bounds arrive as timestamp strings and become yyyy-MM-dd range ends; the label
        // uses MMdd for both ends joined by "--".
        mStartTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", weeksBean.getWeekStart());
        mEndTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", weeksBean.getWeekEnd());
        mTvTargetTime.setText("运营周 " + DateUtils.timestampStrToFormatDate("MMdd",
                weeksBean.getWeekStart()) + "--" + DateUtils.timestampStrToFormatDate("MMdd", weeksBean.getWeekEnd()));
        // First goals request for the week type, made once the current week is known.
        mPresenter.getTargetData(mStartTime, mEndTime, dateStr, mTagTypeCode);
    }

    @Override
    public void onSelect(String date) {
        // Called by the day adapter; the week code is sent as "" but the dateStr field is left
        // unchanged.
        showLoading();
        mStartTime = date;
        mEndTime = date;
        // Visibility is decided before the request, from the chosen date alone.
        setButton(date);
        //设置当前时间
        mTvTargetTime.setText(date);
        mPresenter.getTargetData(date, date, "", mTagTypeCode);

    }

    /**
     * A new picker is built on every open, starting at now, which must lie inside the selectable
     * range.
     */
    private void selectTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置可选取的日期范围
        startDate.set(2021, Calendar.JANUARY, 1);
        endDate.set(2032, Calendar.DECEMBER, 30);
        //setDate 设置的时间需在 setRangDate 范围内
        mTimePickerView = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            showLoading();
            String timeStr = com.prilania.fed.base.view.utils.DateUtils.getDateStr(date, "yyyy-MM-dd");
            mStartTime = timeStr;
            mEndTime = timeStr;
            setButton(timeStr);
            //设置当前时间
            mTvTargetTime.setText(timeStr);
            mPresenter.getTargetData(timeStr, timeStr, "", mTagTypeCode);

        })
                .setLayoutRes(R.layout.dialog_pickerview_time, view -> {//自定义布局：确定和取消
                    // The custom layout's submit button calls returnData, which fires the
                    // selection callback above; mTimePickerView is already assigned by the time it
                    // can be tapped.
                    view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        mTimePickerView.returnData();
                    });
                    //取消
                    view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Cancel closes the picker without touching the selection.
                        mTimePickerView.dismiss();
                    });
                })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.8f) //设置间距
                .isDialog(false) //是否显示为对话框样式
                .setTextXOffset(50, 0, -50, 0, 0, 0)
                .build();

        mTimePickerView.show();
    }

    /**
     * 显示时间选择器
     */
    private void showDataDialog() {
        // Without week data from showWeekDate there is nothing to pick, so the tap is ignored.
        if (mPickerTimeBean == null || CheckUtils.isEmpty(mPickerTimeBean.getmTimeDataBean())) {
            return;
        }
        mServiceTimePicker = new ServiceTimePickerBuilder(
                mContext, new OnServiceTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, View v) {
                showLoading();
                // The picker returns "A B-C-D": A is the label, B the week code, and C and D the
                // start and end timestamps. So weekCode[0] is B and weekCode[2] is D.
                String[] strings = date.split(" ");
                mTvTargetTime.setText("运营周 " + strings[0]);
                //运营周code
                String[] weekCode = strings[1].split("-");
                dateStr = weekCode[0];
                // The button is updated from the new week code before the range is converted.
                setWeekButton(dateStr);
                //获取所选周data数据
                mStartTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", weekCode[1]);
                mEndTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", weekCode[2]);
                mPresenter.getTargetData(mStartTime, mEndTime, dateStr, mTagTypeCode);
            }
        }).setSubmitText(mContext.getString(R.string.complete))
                .setTitleText(mContext.getString(R.string.select_time))
                .setTimeDataList(mPickerTimeBean.getmTimeDataBean())
                .setTextXOffset(50, 50, -50)
                .setType(new boolean[]{true, true, true})
                .isDialog(false).build();
        mServiceTimePicker.show();
    }

    @Override
    public void onClick(View v) {
        // Each exit path, including the early return below, must call onClickEventExit to close
        // this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        //选择指标时间
        if (id == R.id.tv_target_time || id == R.id.iv_target_time) {
            if (mTagTypeCode == 0) {
                selectTime();
            } else {
                showDataDialog();
            }
        } else if (id == R.id.tv_modify_target) {
            // No result rows means no employee to edit.
            if (CheckUtils.isEmpty(mQueryGoalsRes)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Opens the create-target screen for the first result row. Unlike a row tap, it sends
            // no "parameter4" extra.
            ARouter.getInstance().build("/rb/create/target/activity")
                    .withInt("parameter1",
                            1)
                    .withSerializable("parameter2", mPickerTimeBean)
                    .withSerializable("parameter3",
                            new CreateTargetBean(mQueryGoalsRes.getEmployeeAccountId(),
                                    mQueryGoalsRes.getEmployeeAccountName(),
                                    mTagTypeCode,
                                    mTvTargetTime.getText().toString(), dateStr,
                                    mStartTime, mEndTime))
                    .navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Runs only after a day is chosen; before that the visibility set in initData stays.
     */
    private void setButton(String date) {
        String timeStr = com.prilania.fed.base.view.utils.DateUtils.getDateStr(new Date(), "yyyy-MM-dd");
        // Without a tag name, visibility follows DateUtils.compareDate of the chosen date against
        // today, both as yyyy-MM-dd.
        boolean isCanEdit = CheckUtils.isEmpty(mTagName) && DateUtils.compareDate(date, timeStr, "yyyy-MM-dd");
        if (isCanEdit) {
            mTvModifyTarget.setVisibility(View.VISIBLE);
        } else {
            mTvModifyTarget.setVisibility(View.GONE);
        }
    }


    private void setWeekButton(String date) {
        // Week codes are compared as integers, so both must be numeric strings. Before showNowWeek
        // sets mNowWeek, the button is left as it was. Without a tag name, editing is allowed for
        // the current week and later ones.
        if (CheckUtils.isEmpty(mNowWeek)) {
            return;
        }
        // With current week code 15, choosing 14 gives 14 < 15 and hides the button, while
        // choosing 15 or 16 shows it.
        boolean isCanEdit = CheckUtils.isEmpty(mTagName) && Integer.parseInt(date) >= Integer.parseInt(mNowWeek);
        if (isCanEdit) {
            mTvModifyTarget.setVisibility(View.VISIBLE);
        } else {
            mTvModifyTarget.setVisibility(View.GONE);
        }
    }
}
