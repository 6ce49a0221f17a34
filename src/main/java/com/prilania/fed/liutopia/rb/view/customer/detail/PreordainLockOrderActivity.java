/*
 * Lets a user view or create an expected lock-order commit for one customer. initData reads the
 * customer id from the intent and calls getCommit, and its result picks the mode. With no data,
 * the date row, description and add button are enabled. With data, the fields are filled read-only
 * and the delete button is shown. The date picker opened by selectTime writes mSelectTime, and
 * commitInsert requires it before posting a CommitInsertReq. Network results arrive on the main
 * thread, and every callback hides the loading indicator that initData or the add click showed.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CommitInsertReq;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered under this route so other screens open it through ARouter; callers pass the customer
 * id as the string extra parameter1.
 */
@Route(path = "/rb/preordain/lock/order")
@NBSInstrumented
public class PreordainLockOrderActivity extends RbBaseActivity {
    public NBSTraceUnit _nbs_trace;

    private TextView mTvPreordainTime;
    private EditText mEtDesc;
    private TextView mTvDriveAddPerson;
    private TextView mTvDriveDeletePerson;
    private ImageView mIvPreordainTime;

    /**
     * Customer id from the intent; it is sent both to getCommitDetails and inside the insert
     * request.
     */
    private String mCustomerId;
    /**
     * Chosen date as yyyy-MM-dd, set either by the picker or from a loaded record; while it is
     * empty, commitInsert refuses to submit.
     */
    private String mSelectTime;
    /**
     * Replaced on every selectTime call; the dialog's button lambdas read this field, so they
     * always act on the latest picker.
     */
    private TimePickerView mTimePickerView;
    private LinearLayout mLlPreordainTime;
    /**
     * Existing record returned by getCommit; it stays null in add mode, and only the delete click
     * reads it.
     */
    private CommitInsertReq mCommitInsertReq;

    @Override
    public int setLayoutId() {
        return R.layout.activity_preordain_lock_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mTvPreordainTime = findViewById(R.id.tv_preordain_time);
        mEtDesc = findViewById(R.id.et_customer_desc);
        mTvDriveAddPerson = findViewById(R.id.tv_drive_add_person);
        mTvDriveDeletePerson = findViewById(R.id.tv_drive_delete_person);
        mIvPreordainTime = findViewById(R.id.iv_preordain_time);
        mLlPreordainTime = findViewById(R.id.ll_preordain_time);

        mTvDriveAddPerson.setOnClickListener(this);
        mTvDriveDeletePerson.setOnClickListener(this);
        mLlPreordainTime.setOnClickListener(this);
        findViewById(R.id.tv_drive_back).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading();
        // Null if the extra is absent; the value is passed on unchanged to getCommit.
        mCustomerId = getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.expected_lock_order_title);

        // The loading shown above is hidden in both callbacks of this request, success or failure.
        getCommit(mCustomerId);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The agent's enter and exit calls bracket the handler; no branch returns early, so exit
        // runs after every click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_preordain_time) { // 选择预计交车日期
            selectTime();

        } else if (id == R.id.tv_drive_back) {
            finish();

        } else if (id == R.id.tv_drive_add_person) {
            // commitInsert hides this loading again on every path, including the empty-date check.
            showLoading();
            commitInsert();

        }  else if (id == R.id.tv_drive_delete_person) {
            // This button becomes visible only when getCommit received a record, which is also
            // when mCommitInsertReq is set, so the commit code is available here.
            ARouter.getInstance().build("/rb/commit/preordain/lock/order")
                    .withString("parameter1", mCommitInsertReq.getCommitCode())
                    .navigation();
            // Finishing after navigation removes this screen from the back stack behind the screen
            // just opened.
            finish();

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds a fresh picker on each call, limited from now to the Calendar returned by
     * DateUtils.getFollowEndTime(30) and preset to now.
     */
    private void selectTime() {
        Calendar minDate = Calendar.getInstance();
        Calendar endDate = DateUtils.getFollowEndTime(30);

        Calendar selectedDate = Calendar.getInstance();// 设置默认选中的时间

        // The select callback runs when returnData is called and writes the chosen Date, formatted
        // as yyyy-MM-dd, into both mSelectTime and the label.
        mTimePickerView = new TimePickerBuilder(this, (date, v) -> {
            mSelectTime = DateUtils.getDateStr(date, "yyyy-MM-dd");
            mTvPreordainTime.setText(mSelectTime);
        })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    // The custom layout supplies its own buttons, so submit must call returnData
                    // to deliver the date and cancel must dismiss the picker explicitly.
                    v.findViewById(R.id.btnSubmit).setOnClickListener(v1 -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                        mTimePickerView.returnData();
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener(v12 -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v12);
                        mTimePickerView.dismiss();
                    });
                })
                .setRangDate(minDate, endDate)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.8f)
                .isDialog(false)
                .setTextXOffset(50, 0, -50, 0, 0, 0)
                .build();

        mTimePickerView.show();
    }

    /**
     * 订单提交
     */
    private void commitInsert() {
        // mSelectTime is empty until a date is picked or loaded, so this blocks a submit without a
        // date and clears the loading the click showed.
        if (CheckUtils.isEmpty(mSelectTime)) {
            ToastUtil.shortShow(getResources().getString(R.string.preordain_title_error));
            hideLoading();
            return;
        }

        // The description may be empty; its text is sent together with the date and the customer
        // id.
        RBDataManager.getSingleton().getAppApi()
                .insertCommit(new CommitInsertReq(mEtDesc.getText().toString(), mSelectTime, mCustomerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        hideLoading();
                        // Only code 0 counts as success and closes the screen; any other code
                        // shows the server message and leaves the form open for another try.
                        if (t.getCode() == 0) {
                            ToastUtil.shortShow(getResources().getString(R.string.success_back_text));
                            finish();
                        } else {
                            ToastUtil.shortShow(t.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> t) {
                        // A failed insert keeps the screen open, unlike a failed lookup in
                        // getCommit, which closes it.
                        hideLoading();
                        ToastUtil.shortShow(t.getMsg());
                    }
                });
    }

    /**
     * 获取预下锁单详情
     */
    private void getCommit(String customerId) {
        RBDataManager.getSingleton().getAppApi()
                .getCommitDetails(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CommitInsertReq>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CommitInsertReq> t) {
                        hideLoading();
                        // A code other than 0 means the detail could not be read, so the screen
                        // shows the message and closes.
                        if (t.getCode() == 0) {

                            if (t.getData() == null) { // 具体接口 没有返回data情况下 可新增
                                mTvPreordainTime.setEnabled(true);
                                mEtDesc.setEnabled(true);
                                mTvDriveAddPerson.setVisibility(View.VISIBLE);
                                mTvDriveDeletePerson.setVisibility(View.GONE);
                                mIvPreordainTime.setVisibility(View.VISIBLE);
                                mLlPreordainTime.setEnabled(true);
                            } else { // 展示预下锁单详情
                                // Read-only mode: disabling the row stops selectTime from being
                                // opened, and hiding the add button prevents posting a second
                                // commit from here.
                                mTvPreordainTime.setEnabled(false);
                                mEtDesc.setEnabled(false);
                                mLlPreordainTime.setEnabled(false);
                                mTvDriveAddPerson.setVisibility(View.GONE);
                                mTvDriveDeletePerson.setVisibility(View.VISIBLE);

                                mCommitInsertReq = t.getData();
                                // getCommitTime must hold a numeric string, because Long.parseLong
                                // throws on anything else, including null. The resulting date
                                // fills mSelectTime in the same yyyy-MM-dd form the picker writes.
                                mSelectTime = DateUtils.timestampToFormatDate("yyyy-MM-dd", Long.parseLong(mCommitInsertReq.getCommitTime()));
                                mTvPreordainTime.setText(mSelectTime);
                                mEtDesc.setText(mCommitInsertReq.getCommitContent());
                                mIvPreordainTime.setVisibility(View.GONE);

                            }

                        } else { // code 异常时提示并关闭页面
                            ToastUtil.shortShow(t.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CommitInsertReq> t) {
                        hideLoading();
                        ToastUtil.shortShow(t.getMsg());
                        // As with a non-zero code, a failed lookup closes the screen, since
                        // neither mode has been set up.
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override from here on only brackets the superclass call with agent calls
        // and adds no screen behavior of its own.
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
