/*
 * Lets the user set daily or weekly numeric goals in five categories, optionally for an employee
 * chosen from a list, and then create or modify them through the presenter. Intent extras fix the
 * mode at start. Afterwards, picking a target type, a day or week, or an employee each reloads
 * that employee's existing goals through getEmployeeData. showGoalDayList then fills the five
 * counters and sets isSaveLock, which decides whether confirming creates new goals or modifies the
 * loaded ones. Each presenter request is preceded by showLoading, and every view callback hides it
 * again.
 */
package com.prilania.fed.liutopia.rb.view.target.create;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.GoalDayRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;
import com.prilania.fed.liutopia.rb.model.entity.status.TargetStatus;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectCustomerDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectTargetTypeDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectCustomerAdapter;
import com.prilania.fed.liutopia.rb.view.dialog.bean.SelectBean;
import com.prilania.fed.liutopia.rb.view.widget.AddAndSubWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.prilania.fed.sdk.ui.wheel.OnServiceTimeSelectListener;
import com.prilania.fed.sdk.ui.wheel.PickerTimeBean;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePicker;
import com.prilania.fed.sdk.ui.wheel.ServiceTimePickerBuilder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Calendar;
import java.util.List;

/**
 * 1.创建目标
 * 2.修改目标
 */
@Route(path = "/rb/create/target/activity")
@NBSInstrumented
public class CreateTargetActivity extends RbBaseActivity<CreateTargetPresenter>
        implements View.OnClickListener, SelectTargetTypeDialog.OnTargetSelectListener, SelectCustomerAdapter.OnCustomerSelectListener, CreateTargetContract.View {

    public NBSTraceUnit _nbs_trace;
    private LiToolBar toolBar;
    private RelativeLayout mRlCreateUser;
    private TextView mTvCreateUserName;
    private TextView mTvCreateTargetType;
    private TextView mTvCreateTargetCycle;
    private TextView mTvCreateTargetTitle;
    private TextView mTvCreateTargetReservation;
    private TextView mTvCreateTargetFinish;
    private TextView mTvCreateTargetEffective;
    private TextView mTvCreateTargetLocking;
    /**
     * Read from extra "parameter1". Zero hides the employee row; 1 also builds the employee dialog
     * and loads the employee list. It is passed on to every presenter load and create call.
     */
    private int mCreateType;
    private PickerTimeBean mPickerTimeBean;
    /**
     * Stays -1 until a type is known. 0 means daily goals (day picker) and 1 means weekly goals
     * (week picker). The cycle row refuses to open while the value is negative.
     */
    private int mTargetType = -1;

    private AddAndSubWidget mAsCreateTargetClues;
    private AddAndSubWidget mAsCreateTargetReservation;
    private AddAndSubWidget mAsCreateTargetFinish;
    private AddAndSubWidget mAsCreateTargetEffective;
    private AddAndSubWidget mAsCreateTargetLocking;
    /**
     * Week code taken from the passed bean or from the first piece of the week picker's selection;
     * it is cleared whenever the target type changes.
     */
    private String dateStr;
    private TimePickerView mTimePickerView;
    private ServiceTimePicker mServiceTimePicker;
    private SelectCustomerDialog mSelectCustomerDialog;
    /**
     * Filled by showAllEmployee and handed to the dialog each time it opens, so it is null until
     * the list has arrived.
     */
    private List<SearchCustomerRes> mCustomerResList;
    private String mUserId;
    private int mSettingType;
    /**
     * Day chosen in the daily picker, formatted yyyy-MM-dd, or taken from the passed bean; it is
     * cleared when the type changes.
     */
    private String mStartTime;
    /**
     * Starts true, and showGoalDayList keeps it true only when no existing goals came back. True
     * makes confirm call createTarget; false makes it call modifyTarget for the loaded goals.
     */
    private boolean isSaveLock = true;
    private CreateTargetBean mCreateTargetBean;
    @Override
    protected CreateTargetPresenter createPresenter() {
        return new CreateTargetPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_create_target;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolBar = findViewById(R.id.top_tool_bar);
        mRlCreateUser = findViewById(R.id.rl_create_user);
        mTvCreateUserName = findViewById(R.id.tv_create_user_name);
        mTvCreateTargetType = findViewById(R.id.tv_create_target_type);
        mTvCreateTargetCycle = findViewById(R.id.tv_create_target_cycle);
        mTvCreateTargetTitle = findViewById(R.id.tv_create_target_title);
        mTvCreateTargetReservation = findViewById(R.id.tv_create_target_reservation);
        mTvCreateTargetFinish = findViewById(R.id.tv_create_target_finish);
        mTvCreateTargetEffective = findViewById(R.id.tv_create_target_effective);
        mTvCreateTargetLocking = findViewById(R.id.tv_create_target_locking);

        mAsCreateTargetClues = findViewById(R.id.as_create_target_clues);
        mAsCreateTargetReservation = findViewById(R.id.as_create_target_reservation);
        mAsCreateTargetFinish = findViewById(R.id.as_create_target_finish);
        mAsCreateTargetEffective = findViewById(R.id.as_create_target_effective);
        mAsCreateTargetLocking = findViewById(R.id.as_create_target_locking);

        mRlCreateUser.setOnClickListener(this);
        findViewById(R.id.rl_create_target_type).setOnClickListener(this);
        findViewById(R.id.rl_create_target_cycle).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mCreateType = getIntent().getIntExtra("parameter1", 0);
        mPickerTimeBean = (PickerTimeBean) getIntent().getSerializableExtra("parameter2");
        mCreateTargetBean = (CreateTargetBean) getIntent().getSerializableExtra("parameter3");
        mSettingType = getIntent().getIntExtra("parameter4", 0);

        // The employee row is visible whenever mCreateType is nonzero. The title reads create when
        // mSettingType is 0 and modify otherwise.
        mRlCreateUser.setVisibility(mCreateType == 0 ? View.GONE : View.VISIBLE);
        toolBar.setTitle(mSettingType == 0 ? R.string.create_target_text : R.string.modify_target_text);
        // Prefills the cycle text, type, employee, week code and start day from the passed bean.
        // Any type other than 0 is labelled as a weekly goal.
        if (!CheckUtils.isEmpty(mCreateTargetBean)) {
            mTvCreateTargetCycle.setText(mCreateTargetBean.getDate());
            mTargetType = mCreateTargetBean.getTargetType();
            mUserId = mCreateTargetBean.getEmployeeId();
            dateStr = mCreateTargetBean.getWeekCode();
            mStartTime = mCreateTargetBean.getStartTime();
            mTvCreateTargetType.setText(mTargetType == 0 ? "日目标" : "周目标");
        }

        // Existing goals are loaded only in employee mode or modify mode. The loading shown here
        // is cleared by whichever view callback answers.
        if (mCreateType == 1 || mSettingType == 1) {
            showLoading();
            if (!CheckUtils.isEmpty(mCreateTargetBean)) {
                mUserId = mCreateTargetBean.getEmployeeId();
                mTvCreateUserName.setText(mCreateTargetBean.getEmployeeName());
                mPresenter.getEmployeeData(mCreateType, mTargetType, mStartTime, mUserId, dateStr);
            }

            // Only employee mode builds the picker dialog and registers this activity, so picks
            // arrive in onCustomerSelected.
            if (mCreateType == 1) {
                mSelectCustomerDialog = SelectCustomerDialog.newInstance();
                mSelectCustomerDialog.setOnCustomerSelectListener(this);
                mPresenter.getAllEmployee();
            }

        }
    }

    /**
     * Reached after a create or modify succeeds; it closes the screen.
     */
    @Override
    public void createCustomerSuccess(String customerId, String message) {
        hideLoading();
        finish();
    }

    /**
     * A null or empty message just ends loading, with no toast.
     */
    @Override
    public void showOnError(String error) {
        hideLoading();
        if (!CheckUtils.isEmpty(error)) {
            ToastUtil.shortShow(error);
        }
    }

    /**
     * The list is only stored here; it is shown when the employee row is tapped.
     */
    @Override
    public void showAllEmployee(List<SearchCustomerRes> data) {
        hideLoading();
        this.mCustomerResList = data;
    }

    /**
     * A null or empty list zeroes all five counters. Otherwise the list needs at least five
     * entries, read by position 0 to 4 as clues, reservation, finish, effective and locking. Each
     * entry's name labels its row, and its goal number fills both values of the widget. For
     * example, an entry at index 2 with goalNum 7 sets the finish widget to "7", "7".
     */
    @Override
    public void showGoalDayList(List<GoalDayRes> data) {
        hideLoading();
        // Any loaded goals switch confirm into modify mode; an empty result switches it back to
        // create.
        isSaveLock = CheckUtils.isEmpty(data);
        if (CheckUtils.isEmpty(data)) {
            mAsCreateTargetClues.setTextStr("0", "0", TargetStatus.TargetClues.value());
            mAsCreateTargetReservation.setTextStr("0", "0", TargetStatus.TargetReservation.value());
            mAsCreateTargetFinish.setTextStr("0", "0", TargetStatus.TargetFinish.value());
            mAsCreateTargetEffective.setTextStr("0", "0", TargetStatus.TargetEffective.value());
            mAsCreateTargetLocking.setTextStr("0", "0", TargetStatus.TargetLocking.value());
        } else {
            mTvCreateTargetTitle.setText(data.get(0).getGoalTypeName());
            mAsCreateTargetClues.setTextStr(data.get(0).getGoalNum() + "", data.get(0).getGoalNum() + "", TargetStatus.TargetClues.value());
            mTvCreateTargetReservation.setText(data.get(1).getGoalTypeName());
            mAsCreateTargetReservation.setTextStr(data.get(1).getGoalNum() + "", data.get(1).getGoalNum() + "", TargetStatus.TargetReservation.value());
            mTvCreateTargetFinish.setText(data.get(2).getGoalTypeName());
            mAsCreateTargetFinish.setTextStr(data.get(2).getGoalNum() + "", data.get(2).getGoalNum() + "", TargetStatus.TargetFinish.value());
            mTvCreateTargetEffective.setText(data.get(3).getGoalTypeName());
            mAsCreateTargetEffective.setTextStr(data.get(3).getGoalNum() + "", data.get(3).getGoalNum() + "", TargetStatus.TargetEffective.value());
            mTvCreateTargetLocking.setText(data.get(4).getGoalTypeName());
            mAsCreateTargetLocking.setTextStr(data.get(4).getGoalNum() + "", data.get(4).getGoalNum() + "", TargetStatus.TargetLocking.value());
        }
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls must pair, so the early return below also calls onClickEventExit
        // first.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.rl_create_target_type) {
            SelectTargetTypeDialog.newInstance().setOnSelectListener(this).show(getSupportFragmentManager(), "");
        } else if (v.getId() == R.id.rl_create_target_cycle) {
            // The cycle picker depends on the type, so it cannot open until a type has been
            // chosen.
            if (mTargetType < 0) {
                ToastUtil.shortShow("请选择设置类型");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (mTargetType == 0) {
                selectTime();
            } else if (mTargetType == 1) {
                showDataDialog();
            }
        } else if (v.getId() == R.id.tv_confirm) {
            showLoading();
            // Counts are read as trimmed strings from the five widgets. Create also sends the
            // start day, week code and mode. Modify sends only the type, counts and employee id,
            // since the Model's modify methods take the loaded goal list instead.
            if (isSaveLock) {
                mPresenter.createTarget(mTargetType, mStartTime,
                        mAsCreateTargetClues.getText().trim(), mAsCreateTargetReservation.getText().trim()
                        , mAsCreateTargetFinish.getText().trim(), mAsCreateTargetEffective.getText().trim(),
                        mAsCreateTargetLocking.getText().trim(), dateStr, mUserId, mCreateType);
            } else {
                mPresenter.modifyTarget(mTargetType, mAsCreateTargetClues.getText().trim(), mAsCreateTargetReservation.getText().trim()
                        , mAsCreateTargetFinish.getText().trim(), mAsCreateTargetEffective.getText().trim(),
                        mAsCreateTargetLocking.getText().trim(), mUserId);
            }


        } else if (v.getId() == R.id.rl_create_user) {
            // setData runs on every open, so the dialog shows the most recently received employee
            // list.
            mSelectCustomerDialog.show(getSupportFragmentManager(), "");
            mSelectCustomerDialog.setData(mCustomerResList);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A new type invalidates the old day, week and goals. They are cleared, and
     * showGoalDayList(null) zeroes the counters and returns confirm to create mode.
     */
    @Override
    public void onTargetSelect(SelectBean selectBean) {
        mTvCreateTargetType.setText(selectBean.getName());
        mTargetType = selectBean.getCode();
        dateStr = "";
        mStartTime = "";
        mTvCreateTargetCycle.setText("");
        showGoalDayList(null);
    }

    /**
     * Daily picker ranging from today to the fixed end date below and defaulting to today.
     * Confirming formats the day as yyyy-MM-dd into mStartTime and reloads goals for it.
     */
    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        endDate.set(2032, Calendar.DECEMBER, 30);

        mTimePickerView = new TimePickerBuilder(this, (date, v) -> {
            mStartTime = DateUtils.getDateStr(date, "yyyy-MM-dd");
            mTvCreateTargetCycle.setText(mStartTime);
            showLoading();
            mPresenter.getEmployeeData(mCreateType, mTargetType, mStartTime, mUserId, dateStr);
        })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    v.findViewById(R.id.btnSubmit).setOnClickListener(v1 -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                        mTimePickerView.returnData();
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener(v1 -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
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

    /**
     * Weekly picker built from the week data in extra "parameter2". It silently does nothing when
     * that data is absent or empty.
     */
    private void showDataDialog() {
        if (mPickerTimeBean == null || CheckUtils.isEmpty(mPickerTimeBean.getmTimeDataBean())) {
            return;
        }
        mServiceTimePicker = new ServiceTimePickerBuilder(this, new OnServiceTimeSelectListener() {
            @Override
            public void onTimeSelect(String time, View v) {
                // The selection must contain a space. The part before it becomes the cycle text,
                // and the part after it is split on "-" with its first piece becoming the week
                // code. For example, "A B-C" shows "A" and sets dateStr to "B". mStartTime is not
                // changed here.
                String[] startTimeDateStr = time.split(" ");
                mTvCreateTargetCycle.setText(startTimeDateStr[0]);
                String[] weeksStr = startTimeDateStr[1].split("-");
                dateStr = weeksStr[0];
                showLoading();
                mPresenter.getEmployeeData(mCreateType, mTargetType, mStartTime, mUserId, dateStr);
            }
        }).setSubmitText(getResources().getString(R.string.complete))
                .setTitleText(getResources().getString(R.string.select_time))
                .setTimeDataList(mPickerTimeBean.getmTimeDataBean())
                .setTextXOffset(50, 50, -50)
                .setType(new boolean[]{true, true, true})
                .isDialog(true)
                .build();
        mServiceTimePicker.show();
    }

    /**
     * The employee's name is shown and its account id becomes mUserId. The dialog then closes and
     * goals reload for that employee with the current type, day and week.
     */
    @Override
    public void onCustomerSelected(SearchCustomerRes bean) {
        mTvCreateUserName.setText(bean.getEmployeeName());
        mUserId = bean.getEmployeeAccountId();
        mSelectCustomerDialog.dismiss();
        showLoading();
        mPresenter.getEmployeeData(mCreateType, mTargetType, mStartTime, mUserId, dateStr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * These remaining overrides only report key and lifecycle events to the monitoring agent
     * around the super calls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
