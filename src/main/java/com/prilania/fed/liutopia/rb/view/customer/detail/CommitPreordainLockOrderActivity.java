/*
 * Runs a screen that closes the order whose code arrives in the "parameter1" intent extra, after
 * the user picks a reason and types a description. initView wires the clicks and initData reads
 * the code and builds the reason dialog, and both must run before any click. Picking an item in
 * the dialog stores the chosen FailureReasonRes. The submit click shows loading, then commitClose
 * checks both inputs and sends closeCommit. A zero response code toasts success and finishes the
 * screen; any other code, or a failed request, toasts the server message and keeps the screen open
 * so the user can retry.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CommitInsertReq;
import com.prilania.fed.liutopia.rb.model.entity.res.FailureReasonRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectReasonForDefeatDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectReasonForDefeatAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 取消预锁单
 */
@Route(path = "/rb/commit/preordain/lock/order")
@NBSInstrumented
public class CommitPreordainLockOrderActivity extends RbBaseActivity implements SelectReasonForDefeatAdapter.OnItemClickListener {

    public NBSTraceUnit _nbs_trace;
    private LinearLayout mLlReasonForDefeat;
    private EditText mEtDesc;
    private TextView mTvDriveAddPerson;
    private TextView mTvReasonForDefeat;
    private SelectReasonForDefeatDialog mSelectReasonForDefeatDialog;
    /**
     * Null until the user picks an item in the dialog; commitClose will not submit while it is
     * empty. A later pick replaces an earlier one.
     */
    private FailureReasonRes mFailureReasonRes;
    /**
     * Sent as it was read; it is null when the launching intent carries no "parameter1" extra.
     */
    private String mCommitCode;

    @Override
    public int setLayoutId() {
        return R.layout.activity_commit_preordain_lock_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar comes from RbBaseActivity and is assigned here because initData sets the
        // title on it.
        mLiToolBar = findViewById(R.id.tool_bar);
        mTvReasonForDefeat = findViewById(R.id.tv_reason_for_defeat);
        mEtDesc = findViewById(R.id.et_customer_desc);
        mTvDriveAddPerson = findViewById(R.id.tv_drive_add_person);
        mLlReasonForDefeat = findViewById(R.id.ll_reason_for_defeat);
        // The activity is the listener, so these clicks, and the back view below, all reach
        // onClick(View) and are told apart by id.
        mTvDriveAddPerson.setOnClickListener(this);
        mLlReasonForDefeat.setOnClickListener(this);
        findViewById(R.id.tv_drive_back).setOnClickListener(this);
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is used; commitClose calls the API directly.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCommitCode = getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.cancel_lock_order_title);
        // Created once and shown again on each click of the reason row. Its item callback is this
        // activity, so a selection arrives in onClick(View, FailureReasonRes).
        mSelectReasonForDefeatDialog = SelectReasonForDefeatDialog.newInstance();
        mSelectReasonForDefeatDialog.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The base class gets every click before the id dispatch below.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_reason_for_defeat) {
            mSelectReasonForDefeatDialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.tv_drive_back) {
            finish();
        } else if (id == R.id.tv_drive_add_person) {
            // Loading is shown before validation, so every early return in commitClose must hide
            // it again, or the indicator stays on after a rejected submit.
            showLoading();
            commitClose();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 关闭单子
     */
    private void commitClose() {
        String customerDesc = mEtDesc.getText().toString();
        // The description is checked before the reason, so with both missing only the description
        // message is shown.
        if (CheckUtils.isEmpty(customerDesc)) {
            ToastUtil.shortShow(getResources().getString(R.string.no_empty_reason_text));
            hideLoading();
            return;
        }
        if (CheckUtils.isEmpty(mFailureReasonRes)) {
            ToastUtil.shortShow(getResources().getString(R.string.empty_reason_for_defeat_title));
            hideLoading();
            return;
        }
        CommitInsertReq commitInsertReq=new CommitInsertReq();
        commitInsertReq.setCommitCode(mCommitCode);
        commitInsertReq.setCancelContent(customerDesc);
        // The reason's value goes out as the cancel reason and its display text as the reason
        // description.
        commitInsertReq.setCancelReason(mFailureReasonRes.getValue());
        commitInsertReq.setCancelReasonDesc(mFailureReasonRes.getText());
        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // they can toast and call finish.
        RBDataManager.getSingleton().getAppApi()
                .closeCommit(commitInsertReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        hideLoading();
                        // A response can arrive with a non-zero business code; its message is
                        // shown and the screen stays open for another try.
                        if (baseResponse.getCode()!=0){
                            ToastUtil.shortShow(baseResponse.getMsg());
                            return;
                        }
                        ToastUtil.shortShow(getResources().getString(R.string.success_back_text));
                        finish();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // Hides loading and shows the failure message; the entered data stays in
                        // place.
                        hideLoading();
                        ToastUtil.shortShow(response.getMsg());
                    }
                });
    }

    @Override
    public void onClick(View v, FailureReasonRes failureReasonRes) {
        // Stores the selection, puts its text in the reason row and closes the dialog, so each
        // pick needs a fresh click on the row.
        mFailureReasonRes = failureReasonRes;
        mTvReasonForDefeat.setText(failureReasonRes.getText());
        mSelectReasonForDefeatDialog.dismiss();
    }

    /**
     * This and the lifecycle overrides below only wrap the super call with tracing calls; tracing
     * starts before super.onCreate runs.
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
