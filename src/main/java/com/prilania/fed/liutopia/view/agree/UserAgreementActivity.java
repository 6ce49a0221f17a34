/*
 * Entry screen that opens the user agreement dialog when its link is tapped, or a network error
 * screen when the device is offline. When the dialog calls back, it opens the login page and
 * finishes. The lifecycle, click and key overrides place NBS instrumentation calls around the
 * superclass calls.
 */
package com.prilania.fed.liutopia.view.agree;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.view.agree.dialog.UserAgreementDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class UserAgreementActivity extends AppCompatActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private TextView mTvOpenAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);

        mTvOpenAgreement = (TextView) findViewById(R.id.tv_open_agreement);
        mTvOpenAgreement.setOnClickListener(this);
        // A dialog restored after recreation has lost its callback, so it is handed over again.
        UserAgreementDialog dialog = (UserAgreementDialog) getSupportFragmentManager().findFragmentByTag("");
        // Null when no dialog was restored, for example on first launch.
        if (dialog != null) {
            dialog.setOnClickListener(this::closeMe);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket all of the click handling.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.tv_open_agreement) {
            // The connection is checked first; when offline, the dialog is not shown at all.
            if (NetworkUtils.isNetworkConnected(this)) {
                // Shown under the same tag that onCreate searches for, which is how a recreated
                // activity finds it again.
                UserAgreementDialog.newInstance(this::closeMe).show(getSupportFragmentManager(), "");
            } else {
                startActivity(new Intent(UserAgreementActivity.this, NetworkErrorActivity.class));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The agree value is ignored; any callback leads to login. The dialog only calls back from its
     * agree branch.
     */
    private void closeMe(int agree) {
        // The login page is started before finish, so the activity does not close before the next
        // screen opens.
        AccountManager.getInstance().jumpToLoginPage(this);
        finish();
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
