/*
 * Shows a single text link that opens a LoginAgreementDialog; agreeing in the dialog closes the
 * activity. Clicks are passed to both NBS instrumentation and the FedData click tracker. Lifecycle
 * and key callbacks wrap the framework calls with the same NBS hooks used by the other activity.
 */
package com.prilania.fed.sdk.bootauth.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilania.fed.sdk.bootauth.R;
import com.prilania.fed.sdk.bootauth.view.dialog.LoginAgreementDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 *  @desce 弃用
 */
@Deprecated
@NBSInstrumented
public class UserAgreementActivity extends AppCompatActivity implements View.OnClickListener, LoginAgreementDialog.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Replaced by a new dialog on every tap of the link; only the latest one is referenced.
     */
    private LoginAgreementDialog mLoginAgreementDialog;
    private TextView mTvOpenAgreement;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        mTvOpenAgreement = findViewById(R.id.tv_open_agreement);
        // The activity itself handles clicks, and also the dialog's agree callback through
        // onClickAgree.
        mTvOpenAgreement.setOnClickListener(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        // Enter and exit bracket the whole handler, so the timed span includes creating and
        // showing the dialog.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Tracking runs before the id check, so a click on any view using this listener is
        // recorded.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.tv_open_agreement) {
            mLoginAgreementDialog = LoginAgreementDialog.newInstance();
            mLoginAgreementDialog.setOnClickListener(this);
            mLoginAgreementDialog.show(getSupportFragmentManager(), "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Called by the dialog when the user agrees; it only closes the activity and stores no choice
     * here.
     */
    @Override
    public void onClickAgree() {
        finish();
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    
    @Override
    public void onRestart() {
        // As in onCreate, the begin and end hooks surround the super call so only that lifecycle
        // step is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
