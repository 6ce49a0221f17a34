/*
 * Hosts the communication record screen, reached through the ARouter path in its @Route
 * annotation. It reads a customer id and a bill code from the launching intent, sets the toolbar
 * title and back icon, and places one DbCommunicateRecordFragment into fl_container, which loads
 * and shows the records. Each lifecycle callback delegates to super between NBS instrumentation
 * calls, so the agent records timing around the base class work.
 */
package com.prilania.fed.liutopia.db.view.record.communicate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
@Route(path = "/db/communicate/record")
@TrackerPageVariable(pageId = "p_workbench_33IU0O013J")
public class CommunicateRecordActivity extends DbBaseActivity {

    public NBSTraceUnit _nbs_trace;
    private String mCustomerId;
    private String mBillCode;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_communicate_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is inherited from DbBaseActivity; initData dereferences it, so it must be
        // assigned here before initData runs.
        mLiToolBar = findViewById(R.id.tool_bar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.communication_record);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        // Either extra may be absent, leaving the field null; the fragment and presenter then
        // treat it as empty.
        mCustomerId = getIntent().getStringExtra("parameter1");
        mBillCode = getIntent().getStringExtra("parameter2");

        // When the activity is recreated, the fragment manager restores the fragment that was
        // added under this tag, so the check stops a second copy from being stacked in the
        // container.
        if (getSupportFragmentManager().findFragmentByTag("DbCommunicateRecordFragment") == null) {
            // The arguments are passed as customerId then billCode, matching the keys parameter1
            // and parameter2 that the fragment reads back in initData.
            DbCommunicateRecordFragment dialogFragment = DbCommunicateRecordFragment.newInstance(mCustomerId, mBillCode);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, dialogFragment, "DbCommunicateRecordFragment").show(dialogFragment).commit();
        }
    }

    @Override
    protected DbCommunicateRecordContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and activityCreateEndIns runs after it, so the
        // measured span covers the base class setup, including layout inflation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The result of super is returned unchanged, so back-key and other key handling stays with
        // the base class.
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
        // The state monitor is told before super.onStart, and onStop below follows the same order.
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
