/*
 * Screen with one switch that starts or stops a CPU readout floating over the app, plus a close
 * button that finishes the screen. Turning the switch on configures FedTrackDetect to sit
 * top-right in white at size 24 and half alpha with CPU display, then calls play(). Turning it off
 * calls FedTrackDetect.finish(). Each lifecycle override wraps its super call with tracing hooks,
 * the begin hook before super and the end hook after.
 */
package com.prilania.fed.sdk.track.view.takt;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.R;
import com.prilania.fed.sdk.track.detect.FedTrackDetect;
import com.prilania.fed.sdk.track.detect.Seat;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class CpuActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    private SwitchCompat mScFrameRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so creation, including layout inflation, falls
        // inside the traced span, and activityCreateEndIns marks its end after setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu);
        // initView must run before initListener, because the listener is attached to mScFrameRate
        // and that call would throw NullPointerException while the field is still null.
        initView();
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        mScFrameRate = findViewById(R.id.sc_cpu);
    }

    private void initListener() {
        mScFrameRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openCPU();
                } else {
                    // Unchecking stops the readout through the same static call that the
                    // frame-rate and memory screens use.
                    FedTrackDetect.finish();
                }
            }
        });

        findViewById(R.id.iv_fed_track_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void openCPU() {
        // The context LiTrack returns must be an Application or this cast throws
        // ClassCastException; play() is called only once the builder chain has ended with
        // useCustomControl().
        FedTrackDetect.stock((Application) LiTrack.sharedInstance().getContext())
                .seat(Seat.TOP_RIGHT)
                .color(Color.WHITE)
                .size(24)
                .alpha(0.5f)
                .isCpu(true)
                .useCustomControl();
        FedTrackDetect.play();
    }

    private void initData() {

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
