/*
 * Shows goal progress for one day or one operating week, and lets the user change which day or
 * week is shown. The mode comes from the "parameter2" argument: 0 picks a single date from a wheel
 * picker, and any other value picks a week from a list the presenter loads. Each selection writes
 * mStartTime, mEndTime and, for weeks, the week code dateStr, then asks TargetPresenter for goals.
 * The presenter answers through the TargetContract.View callbacks, which fill five AddAndSubWidget
 * rows or show the empty layout. The same range fields are what onResume, showModifySuccess and a
 * row tap pass back to the presenter.
 */
package com.prilania.fed.liutopia.rb.view.target.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.prilania.fed.liutopia.rb.model.entity.status.TargetStatus;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.target.adapter.TargetDateAdapter;
import com.prilania.fed.liutopia.rb.view.target.contract.TargetContract;
import com.prilania.fed.liutopia.rb.view.target.presenter.TargetPresenter;
import com.prilania.fed.liutopia.rb.view.widget.AddAndSubWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.wheel.OnServiceTimeSelectListener;
import com.prilania.fed.sdk.ui.wheel.PickerTimeBean;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePicker;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePickerBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;
import java.util.Date;

/**
 * 日周目标
 */
@NBSInstrumented
public class HomeTargetDayFragment extends BaseAppFragment<TargetPresenter> implements View.OnClickListener, TargetDateAdapter.OnTargetDateSelect, TargetContract.View, AddAndSubWidget.OnAddAndSubClick {

    private AddAndSubWidget mAsCreateTargetClues;
    private AddAndSubWidget mAsCreateTargetReservation;
    private AddAndSubWidget mAsCreateTargetFinish;
    private AddAndSubWidget mAsCreateTargetEffective;
    private AddAndSubWidget mAsCreateTargetLocking;
    private LinearLayout mLlLayoutEmpty;
    private LinearLayout mLlNoEmpty;
    private TextView mTvCreateTargetTitle;
    private TextView mTvCreateTargetReservation;
    private TextView mTvCreateTargetFinish;
    private TextView mTvCreateTargetEffective;
    private TextView mTvCreateTargetLocking;
    private TextView mTvTargetTime;
    /**
     * Whether the five widgets currently show their modify buttons. showModifySuccess flips it,
     * and every new date or week selection resets it to false.
     */
    private boolean isModifyLock;
    /**
     * Range of the goals on screen, as yyyy-MM-dd strings; in day mode both fields hold the same
     * date.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * 0 means day mode and any other value takes the week path. onResume only refreshes for 0 or
     * 1.
     */
    private int mTagTypeCode;
    /**
     * Week code of the selected operating week. Only the week paths set it, but it is passed to
     * every goal query in both modes.
     */
    private String dateStr;
    private TimePickerView mTimePickerView;
    /**
     * Week list stored by showWeekList. showDataDialog does nothing until it is set and non-empty.
     */
    private PickerTimeBean mPickerTimeBean;
    private ServiceTimePicker mServiceTimePicker;

    /**
     * initData reads parameter2 as the mode code.
     */
    public static HomeTargetDayFragment newInstance(String param1, int param2) {
        HomeTargetDayFragment fragment = new HomeTargetDayFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", param1);
        args.putInt("parameter2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TargetPresenter createPresenter() {
        return new TargetPresenter();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_target_day;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mTvTargetTime = (TextView) mView.findViewById(R.id.tv_target_time);
        mLlLayoutEmpty = (LinearLayout) mView.findViewById(R.id.ll_layout_empty);
        mLlNoEmpty = (LinearLayout) mView.findViewById(R.id.ll_no_empty);
        mTvCreateTargetTitle = (TextView) mView.findViewById(R.id.tv_create_target_title);
        mTvCreateTargetReservation = (TextView) mView.findViewById(R.id.tv_create_target_reservation);
        mTvCreateTargetFinish = (TextView) mView.findViewById(R.id.tv_create_target_finish);
        mTvCreateTargetEffective = (TextView) mView.findViewById(R.id.tv_create_target_effective);
        mTvCreateTargetLocking = (TextView) mView.findViewById(R.id.tv_create_target_locking);
        mAsCreateTargetClues = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_clues);
        mAsCreateTargetReservation = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_reservation);
        mAsCreateTargetFinish = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_finish);
        mAsCreateTargetEffective = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_effective);
        mAsCreateTargetLocking = (AddAndSubWidget) mView.findViewById(R.id.as_create_target_locking);
        mTvTargetTime.setOnClickListener(this);
        mAsCreateTargetClues.setOnAddAndSubClick(this);
        mAsCreateTargetReservation.setOnAddAndSubClick(this);
        mAsCreateTargetFinish.setOnAddAndSubClick(this);
        mAsCreateTargetEffective.setOnAddAndSubClick(this);
        mAsCreateTargetLocking.setOnAddAndSubClick(this);
        mView.findViewById(R.id.iv_target_time).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //这个fragment，有两中功能，一种是和周相关，一种是和日相关。
        mTagTypeCode = getArguments().getInt("parameter2", 0);
        // Starts with the modify buttons hidden and requests the current year's week data.
        initAddAndSubWidget(false);
        mPresenter.initWeekTargetDate(DateUtils.getYear() + "");
        // Day mode only sets today as the range here and sends no query; the goal query comes from
        // onResume, whose check passes once mStartTime is set. Week mode waits for showNowWeek,
        // which sets the range and then queries.
        if (mTagTypeCode == 0) {
            Date currentTime = new Date();
            String dateStr = com.prilania.fed.base.view.utils.DateUtils.getDateStr(currentTime, "yyyy-MM-dd");
            mStartTime = dateStr;
            mEndTime = dateStr;
            mTvTargetTime.setText(dateStr);
        } else {
            mPresenter.getNowWeeks();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads goals on each resume, but only once a range exists: a start date in day mode, or
        // a week code in week mode. In week mode nothing is sent before showNowWeek has run.
        if ((mTagTypeCode == 0 && !CheckUtils.isEmpty(mStartTime)) || (mTagTypeCode == 1 && !CheckUtils.isEmpty(dateStr))) {
            mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime, dateStr);
        }
    }

    /**
     * 线索  预约 到访 有效 锁卡
     *
     * @param isModifyLock 是否显示修改按钮
     */
    private void initAddAndSubWidget(boolean isModifyLock) {
        // Stores the flag so showModifySuccess can toggle it, then applies it to all five rows.
        this.isModifyLock = isModifyLock;
        mAsCreateTargetClues.setButtonShow(isModifyLock);
        mAsCreateTargetReservation.setButtonShow(isModifyLock);
        mAsCreateTargetFinish.setButtonShow(isModifyLock);
        mAsCreateTargetEffective.setButtonShow(isModifyLock);
        mAsCreateTargetLocking.setButtonShow(isModifyLock);
    }

    @Override
    public void onClick(View v) {
        // Every exit path must call onClickEventExit to balance this enter call, including the
        // early return below.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        // Clicks that isRealClick rejects are dropped.
        if (!CheckUtils.isRealClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The date text and the icon beside it both open the picker that matches the mode.
        if (id == R.id.tv_target_time || id == R.id.iv_target_time) {
            if (mTagTypeCode == 0) {
                selectTime();
            } else {
                showDataDialog();
            }

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showGoalDayList(QueryGoalsRes mGoalDayRes) {
        // Shows the goal rows and hides the empty layout before filling them. Each of the five
        // goal groups in the response is dereferenced, so none may be null.
        hideLoading();
        mLlLayoutEmpty.setVisibility(View.GONE);
        mLlNoEmpty.setVisibility(View.VISIBLE);
        // Each row gets "finish/plan" as its text, the plan total on its own, and its TargetStatus
        // code. For example, 3 finished of 5 planned gives "3/5" and "5". The groups map in order
        // to clues, reservation, finish, effective and locking.
        mAsCreateTargetClues.setTextStr(mGoalDayRes.getG10().getGoalFinishTotal()
                + "/" + mGoalDayRes.getG10().getGoalPlanTotal(), mGoalDayRes.getG10().getGoalPlanTotal() + "", TargetStatus.TargetClues.value());
        mAsCreateTargetReservation.setTextStr(mGoalDayRes.getG20().getGoalFinishTotal()
                + "/" + mGoalDayRes.getG20().getGoalPlanTotal(), mGoalDayRes.getG20().getGoalPlanTotal() + "", TargetStatus.TargetReservation.value());
        mAsCreateTargetFinish.setTextStr(mGoalDayRes.getG30().getGoalFinishTotal()
                + "/" + mGoalDayRes.getG30().getGoalPlanTotal(), mGoalDayRes.getG30().getGoalPlanTotal() + "", TargetStatus.TargetFinish.value());
        mAsCreateTargetEffective.setTextStr(mGoalDayRes.getG40().getGoalFinishTotal()
                + "/" + mGoalDayRes.getG40().getGoalPlanTotal(), mGoalDayRes.getG40().getGoalPlanTotal() + "", TargetStatus.TargetEffective.value());
        mAsCreateTargetLocking.setTextStr(mGoalDayRes.getG50().getGoalFinishTotal()
                + "/" + mGoalDayRes.getG50().getGoalPlanTotal(), mGoalDayRes.getG50().getGoalPlanTotal() + "", TargetStatus.TargetLocking.value());


    }

    @Override
    public void showError(String errMsg) {
        hideLoading();
        ToastUtil.shortShow(errMsg);
        // A failed query swaps the goal rows for the empty layout, the reverse of showGoalDayList.
        mLlLayoutEmpty.setVisibility(View.VISIBLE);
        mLlNoEmpty.setVisibility(View.GONE);

    }

    @Override
    public void showModifySuccess() {
        // Flips button visibility from its current state, then reloads the same range.
        initAddAndSubWidget(!isModifyLock);
        mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime, dateStr);
    }

    @Override
    public void showNowWeek(WeeksListRes.WeekModel mWeekModel) {
        hideLoading();
        // The week's timestamps are formatted twice: as full dates for the query range, and as
        // MMdd for the label. For example, a week from Jan 5 to Jan 11 reads "运营周 0105--0111".
        dateStr = mWeekModel.getWeekCode();
        mStartTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", mWeekModel.getWeekStart());
        mEndTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", mWeekModel.getWeekEnd());
        mTvTargetTime.setText("运营周 " + DateUtils.timestampStrToFormatDate("MMdd", mWeekModel.getWeekStart()) + "--"
                + DateUtils.timestampStrToFormatDate("MMdd", mWeekModel.getWeekEnd()));
        // In week mode this is the first goal query.
        mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime, dateStr);
    }

    @Override
    public void showWeekList(PickerTimeBean mPickerTimeBeans) {
        hideLoading();
        // Only stores the list; the week picker is built from it later, on each click.
        mPickerTimeBean = mPickerTimeBeans;
    }

    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置系统时间
        Calendar selectedDate = Calendar.getInstance();
        //指定设置时间
        startDate.set(2021, Calendar.JANUARY, 1);
        // The picker runs from 2021-01-01, set above, to 2032-12-30, and opens on today's date.
        endDate.set(2032, Calendar.DECEMBER, 30);
        // A new picker is built on each call. It is kept in mTimePickerView so the custom buttons
        // can reach it.
        mTimePickerView = new TimePickerBuilder(getContext(),

                (date, v) -> {
                    // The callback can fire after the fragment is detached; in that case the views
                    // and the presenter are left alone.
                    if (!isAdded()) {
                        return;
                    }
                    showLoading();
                    initAddAndSubWidget(false);
                    // This local dateStr shadows the field. The query below uses
                    // HomeTargetDayFragment.this to pass the week code field, not the picked date.
                    String dateStr = com.prilania.fed.base.view.utils.DateUtils.getDateStr(date, "yyyy-MM-dd");
                    mStartTime = dateStr;
                    mEndTime = dateStr;
                    mTvTargetTime.setText(mStartTime);
                    mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime, HomeTargetDayFragment.this.dateStr);
                })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    v.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        // returnData hands the wheel's current date to the select callback above.
                        mTimePickerView.returnData();
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener(view -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        mTimePickerView.dismiss();
                    });
                })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.8f)
                .isDialog(false)
                .setTextXOffset(50, 0, -50, 0, 0, 0)
                .build();
        mTimePickerView.show();
    }

    private void showDataDialog() {
        //时间选择器
        if (mPickerTimeBean != null && !CheckUtils.isEmpty(mPickerTimeBean.getmTimeDataBean())) {
            // A picker is built only when the week list has entries; otherwise the click does
            // nothing.
            mServiceTimePicker = new ServiceTimePickerBuilder(getActivity(), new OnServiceTimeSelectListener() {
                @Override
                public void onTimeSelect(String option, View v) {
                    showLoading();
                    // The option is expected as "label code-start-end". The part before the space
                    // becomes the label, and the part after it is split on '-' into week code,
                    // start timestamp and end timestamp. With "A B-C-D" the label is "运营周 A",
                    // dateStr is B, and the range comes from C and D. An option with no space, or
                    // with fewer than three dash parts, throws ArrayIndexOutOfBoundsException.
                    String[] split = option.split(" ");
                    initAddAndSubWidget(false);
                    mTvTargetTime.setText("运营周 " + split[0]);
                    String[] split1 = split[1].split("-");
                    dateStr = split1[0];
                    mStartTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", split1[1]);
                    mEndTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd", split1[2]);
                    mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime, HomeTargetDayFragment.this.dateStr);
                }
            }).setSubmitText(mContext.getString(R.string.complete))//确定按钮文字
                    .setTitleText(mContext.getString(R.string.select_time))//标题文字
                    .setTimeDataList(mPickerTimeBean.getmTimeDataBean())
                    .setTextXOffset(50, 50, -50)
                    .setType(new boolean[]{true, true, true})// 默认全部显示
                    .isDialog(false)//是否启动Dialog
                    .build();
            mServiceTimePicker.show();
        }
    }

    @Override
    public void onSelect(String targetDate) {
        // The adapter selected a single date: the range becomes that one day, the modify buttons
        // are hidden, and goals are queried again.
        showLoading();
        initAddAndSubWidget(false);
        mStartTime = targetDate;
        mEndTime = targetDate;
        mTvTargetTime.setText(dateStr);
        mPresenter.getGoalList(mTagTypeCode, mStartTime, mEndTime, dateStr);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onClick(int viewTag) {
        // A row tap reports that row's tag, which is passed to the presenter along with the
        // current range.
        mPresenter.jumpTargetRecord(mStartTime, mEndTime, viewTag);
    }
}
