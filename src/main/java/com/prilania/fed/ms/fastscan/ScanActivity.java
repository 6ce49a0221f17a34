/*
 * Shows a camera scanning view and returns decoded text to the caller. The result goes back as the
 * EXTRA_SCAN_RESULT string with RESULT_OK, and then the activity finishes. If the camera cannot
 * start, it shows a toast and finishes without setting a result, so the caller gets the default
 * canceled result. The scan view is released in onDestroy. The lifecycle overrides wrap the
 * superclass calls in monitoring begin and end calls.
 */
package com.prilania.fed.ms.fastscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 扫码页面
 *
 */
@NBSInstrumented
public class ScanActivity extends AppCompatActivity {

    private ScanView scanView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns at the end of
        // this method.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        scanView = (ScanView) findViewById(R.id.scan_view);
        scanView.startScan(new ScanView.StartCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {
                // Skips the toast and finish when the activity is already closing.
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(ScanActivity.this, getString(R.string.open_camera_fail), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        scanView.setOnScanResultListener(new ScanView.ResultListener() {
            @Override
            public void onScanResult(String result) {
                Intent intent =new Intent();
                intent.putExtra("EXTRA_SCAN_RESULT",result);
                // The result must be set before finish so that it reaches the calling activity.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes sure release is only called on a view that was found.
        if(scanView != null){
            scanView.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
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
