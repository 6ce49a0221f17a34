/*
 * Screen that loads a list of StoreCarRes items for one day against a bill code, lets the user
 * pick one item, and submits that pick with a free-text description. initData reads the bill code
 * and the current date, then calls setTime, which asks the presenter for that day's list. The
 * presenter answers through showData or showError. The adapter reports a pick through onSelect
 * into three fields. The commit button sends those fields with the day to commitFollow, and
 * success comes back as onFinishActivity, which closes the screen. Choosing another day in the
 * picker goes through setTime again and clears the earlier pick.
 */
package com.prilania.fed.liutopia.db.view.task;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.StoreCarRes;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.task.adapter.SelectDriveVehicleAdapter;
import com.prilania.fed.liutopia.db.view.task.contract.RealPreliminaryContract;
import com.prilania.fed.liutopia.db.view.task.presenter.RealPreliminaryPresenter;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Calendar;
import java.util.List;

/**
 * 创建真实预约
 */
@TrackerPageVariable(pageId = "p_workbench_4O9lPkIVj3")
@Route(path = "/db/real/preliminary")
@NBSInstrumented
public class RealPreliminaryActivity extends DbBaseActivity<RealPreliminaryPresenter> implements SelectDriveVehicleAdapter.OnItemSelect, RealPreliminaryContract.View {

    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvRealPreliminary;
    private TextView mTvAppointmentTime;
    private AutoCompleteTextView mEdIntentDesc;
    private SelectDriveVehicleAdapter mAdapter;
    /**
     * Read once from the "parameter1" intent extra in initData and sent with both the list request
     * and the commit.
     */
    private String mBillCode;
    /**
     * Together with mLastTime and mZwCode, set only by onSelect and reset to null by setTime, so a
     * commit before any pick sends nulls.
     */
    private String mFirstTime;
    private String mLastTime;
    private String mZwCode;
    /**
     * Rebuilt on every tap on the time row and kept in a field so the custom submit and cancel
     * buttons can reach the current picker.
     */
    private TimePickerView mTimePickerView;
    /**
     * Day sent to getData and commitFollow; it starts as DateUtils.getNowTime() and becomes a
     * yyyy-MM-dd string once the picker is used.
     */
    private String mAppointDay;

    @Override
    protected RealPreliminaryPresenter createPresenter() {
        return new RealPreliminaryPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_real_preliminary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mRvRealPreliminary = findViewById(R.id.rv_real_preliminary);
        mTvAppointmentTime = findViewById(R.id.tv_appointment_time);
        mEdIntentDesc = findViewById(R.id.ed_intent_desc);
        findViewById(R.id.rl_appointment_time).setOnClickListener(this);
        findViewById(R.id.tv_commit_appointment).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBillCode = getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.create_real_appointment);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        // The activity itself is handed to the adapter; it implements OnItemSelect, whose onSelect
        // stores the pick.
        mAdapter = new SelectDriveVehicleAdapter(this);
        mRvRealPreliminary.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvRealPreliminary.setAdapter(mAdapter);
        mAppointDay = DateUtils.getNowTime();
        setTime(mAppointDay);
    }

    /**
     * Clears the previous pick first because it belonged to the old day, then shows the loading
     * state, which showData or showError hides when the presenter answers. The parameter shadows
     * the field, and both callers pass the field's value.
     */
    private void setTime(String mAppointDay) {
        mFirstTime = mLastTime = mZwCode = null;
        showLoading();
        mTvAppointmentTime.setText(mAppointDay);
        mPresenter.getData(mAppointDay, mBillCode);
    }

    /**
     * Called from the adapter when an item is chosen; the values are only stored here and read
     * when the commit button is tapped.
     */
    @Override
    public void onSelect(String mFirstTime, String mLastTime, String mZwCode) {
        this.mFirstTime = mFirstTime;
        this.mLastTime = mLastTime;
        this.mZwCode = mZwCode;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int i = v.getId();
        if (i == R.id.rl_appointment_time) {
            selectTime();
        } else if (i == R.id.tv_commit_appointment) {
            // The fields go to the presenter as they are, nulls included if nothing was picked;
            // the loading state is hidden again by onFinishActivity or showError.
            showLoading();
            mPresenter.commitFollow(mBillCode, mEdIntentDesc.getText().toString(), mAppointDay, mFirstTime, mLastTime, mZwCode);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Shows a date picker limited to 2021-01-01 through 2032-12-30 that opens on the current date;
     * set(year, month, day) leaves the time-of-day fields alone, so both bounds keep the current
     * time. Confirming formats the date as yyyy-MM-dd and reloads through setTime.
     */
    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(2021, Calendar.JANUARY, 1);
        endDate.set(2032, Calendar.DECEMBER, 30);
        mTimePickerView = new TimePickerBuilder(this, (date, v) -> {
            mAppointDay = DateUtils.getDateStr(date, "yyyy-MM-dd");
            setTime(mAppointDay);
        })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    View btnSubmit = v.findViewById(R.id.btnSubmit);
                    btnSubmit.setOnClickListener(view -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        mTimePickerView.returnData();
                    });
                    View btnCancel = v.findViewById(R.id.btnCancel);
                    btnCancel.setOnClickListener(view -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        mTimePickerView.dismiss();
                    });
                }).setRangDate(startDate, endDate).setDate(selectedDate).setLineSpacingMultiplier(2.8f).isDialog(false)
                .setTextXOffset(50, 0, -50, 0, 0, 0)
                .build();
        mTimePickerView.show();
    }

    @Override
    public void showData(List<StoreCarRes> data) {
        // Loading is hidden before the adapter gets the list, so an empty result still ends the
        // loading state.
        hideLoading();
        mAdapter.clearData(data);
    }

    @Override
    public void showError(String errMsg) {
        hideLoading();
        // When CheckUtils.isEmpty holds for the message, the request_error string is shown
        // instead.
        ToastUtil.shortShow(CheckUtils.isEmpty(errMsg) ? getResources().getString(R.string.request_error) : errMsg);
    }

    /**
     * Presenter's success callback for the commit; it hides loading and closes the screen.
     */
    @Override
    public void onFinishActivity() {
        hideLoading();
        finish();
    }

    /**
     * Lifecycle overrides from here on forward to super, wrapped in the tracing library's start
     * and end calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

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
