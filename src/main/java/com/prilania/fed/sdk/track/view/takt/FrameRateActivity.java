/*
 * Screen with one switch that starts or stops a frame-rate readout floating over the app, plus a
 * close button that finishes the screen. Checking the switch configures FedTrackDetect to sit
 * top-right in white at size 24 and alpha 0.5 with FPS display, then calls play(). Unchecking it
 * calls FedTrackDetect.finish(). Lifecycle overrides wrap each super call with tracing hooks, with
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

/**
 * 帧率监测
 */
@NBSInstrumented
public class FrameRateActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    private SwitchCompat mScFrameRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace begins before super.onCreate so inflating the layout and wiring the views are
        // measured, and activityCreateEndIns marks the end of creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_rate);
        // Order matters: initView assigns mScFrameRate, which initListener dereferences right
        // away, so swapping the two calls would throw NullPointerException.
        initView();
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        mScFrameRate = findViewById(R.id.sc_frame_rate);
    }

    private void initListener() {
        mScFrameRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openFrameRate();
                } else {
                    // Switching off calls the same static finish() as the CPU and memory screens,
                    // so it stops the readout whatever screen turned it on.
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

    private void openFrameRate() {
        // Casts LiTrack's context to Application, which throws ClassCastException for any other
        // context type; the builder must end with useCustomControl() before play() runs.
        FedTrackDetect.stock((Application) LiTrack.sharedInstance().getContext())
                .seat(Seat.TOP_RIGHT)
                .color(Color.WHITE)
                .size(24)
                .alpha(0.5f)
                .isFps(true)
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
        // The stop is reported before super.onStop, and unlike onStart no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
