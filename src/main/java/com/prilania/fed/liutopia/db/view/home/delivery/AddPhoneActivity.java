/*
 * Screen where the user types a customer phone number and submits it against a bill code passed in
 * the launching intent. initData reads that code from the "parameter1" extra, and a tap on the
 * finish button runs saveCommit. saveCommit posts the pair on an IO thread and handles the reply
 * on the main thread. A good reply shows a toast and closes the screen; a failure shows a toast
 * and leaves it open. The remaining overrides only wrap lifecycle callbacks in tracing calls.
 */
package com.prilania.fed.liutopia.db.view.home.delivery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.DbSaveCustomerPhone;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opened by route string; the caller has to supply the bill code as "parameter1".
 */
@Route(path = "/db/add/phone")
@NBSInstrumented
public class AddPhoneActivity extends DbBaseActivity {
    public NBSTraceUnit _nbs_trace;
    private TextView mTvAddPhoneFinish;
    private EditText mEtAddPhone;
    /**
     * Bill code from the intent; it stays null when the extra is absent, which turns saveCommit
     * into a no-op.
     */
    private String mBillCode;

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is inherited, and it has to be assigned here because initData dereferences
        // it.
        mLiToolBar = findViewById(R.id.tool_bar);
        mEtAddPhone = findViewById(R.id.et_add_phone);
        mTvAddPhoneFinish = findViewById(R.id.tv_add_phone_finish);
        // The activity itself takes the click, and onClick below routes it by view id.
        mTvAddPhoneFinish.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.add_customer_phone);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mBillCode = getIntent().getStringExtra("parameter1");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_add_phone_finish) {
            saveCommit();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void saveCommit() {
        final String phone = mEtAddPhone.getText().toString();
        // Empty input or a missing bill code aborts silently: no request, no message, and the
        // screen stays open.
        if (CheckUtils.isEmpty(phone) || CheckUtils.isEmpty(mBillCode)) {
            return;
        }
        // The request runs on the IO scheduler, and its callbacks run on the main thread where the
        // toast and finish calls belong.
        DBDataManager.getSingleton().getAppApi()
                .saveCustomerPhone(new DbSaveCustomerPhone(mBillCode, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> bean) {
                        // A delivered reply can still carry a non-zero code; handing it to
                        // onAmFailed makes both paths share one message rule.
                        if (bean.getCode() != 0) {
                            onAmFailed(bean);
                            return;
                        }
                        ToastUtil.shortShow(AddPhoneActivity.this.getResources().getString(R.string.success_text));
                        // Closing only after success lets the user correct the number and retry
                        // when the save fails.
                        AddPhoneActivity.this.finish();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> bean) {
                        // Shows the server message, or the generic no-result text when that
                        // message is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(bean.getMsg()) ?
                                AddPhoneActivity.this.getResources().getString(R.string.no_result) : bean.getMsg());
                    }
                });
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter here; saveCommit issues the request directly.
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the inherited setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
