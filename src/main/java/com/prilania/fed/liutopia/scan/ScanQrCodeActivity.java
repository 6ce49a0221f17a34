/*
 * Shows a scanner view and hands the first non-empty decoded text back to the caller as the
 * activity result, stored under EXTRA_QR_CODE, then closes. onCreate inflates the layout, finds
 * the scanner, starts scanning, attaches the result listener and wires the back icon. Pressing
 * back or the back icon finishes without setting a result, so the caller gets RESULT_CANCELED and
 * no intent data. The lifecycle, click and key overrides place NBS agent begin and end calls
 * around the platform calls so the agent can time each phase.
 */
package com.prilania.fed.liutopia.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prilania.fed.ms.fastscan.ScanView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class ScanQrCodeActivity extends AppCompatActivity {

    /**
     * ScanQrCodeHelper.getQrCodeResult reads the decoded text with this same key, so both sides
     * must keep using this constant.
     */
    public static final String EXTRA_QR_CODE = "EXTRA_QR_CODE";
    public NBSTraceUnit _nbs_trace;
    private ScanView mScanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate and ends with activityCreateEndIns at the end of
        // the method, so the measured span includes layout inflation and scanner setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);

        mScanView = findViewById(R.id.scan_view);
        // This call has to come after findViewById, because initScan uses mScanView straight away.
        initScan();

        // The back icon only calls finish and never calls setResult, so the caller receives a
        // cancelled result with null data.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handling sits between onClickEventEnter and onClickEventExit so that
                // the agent records the whole click.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initScan() {
        // Scanning starts first and the listener is set straight after, both on the same view.
        mScanView.startScanWithoutListener();
        mScanView.setOnScanResultListener(new ScanView.ResultListener() {
            @Override
            public void onScanResult(String result) {
                // A null or empty result is ignored and the scanner keeps running, so only
                // non-empty text closes the screen.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_QR_CODE, result);
                // setResult has to run before finish, or the caller would not receive the decoded
                // text.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onRestart() {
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
        // The state monitor is told about the start before super.onStart, and the end marker
        // follows it, so the start phase is measured.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This only records the key press and then falls through to the default handling, so the
        // back key still finishes the activity as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
