/*
 * Screen with one switch that starts or stops a memory readout floating over the app, plus a close
 * button that finishes the screen. Checking the switch configures FedTrackDetect to sit top-right
 * in white at size 24 and alpha 0.5 with memory display, then calls play(). Unchecking calls
 * FedTrackDetect.finish(). Every lifecycle override surrounds its super call with tracing hooks,
 * the begin call ahead of super and the end call after.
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
 * 内存占比监测
 */
@NBSInstrumented
public class MemoryActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    private SwitchCompat mScFrameRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing opens before super.onCreate so the whole of creation is inside the span, and
        // activityCreateEndIns marks its end.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory);
        // initView has to precede initListener: the listener is set on mScFrameRate, which is null
        // until initView looks it up.
        initView();
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        // The field keeps the name mScFrameRate but here holds the sc_memory switch.
        mScFrameRate = findViewById(R.id.sc_memory);

    }

    private void initListener() {
        mScFrameRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openMemory();
                } else {
                    // Turning the switch off reaches the same static finish() that the CPU and
                    // frame-rate screens call.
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


    private void openMemory() {
        // This cast to Application throws ClassCastException if LiTrack's context is any other
        // type; play() runs only after the chain ends in useCustomControl().
        FedTrackDetect.stock((Application) LiTrack.sharedInstance().getContext())
                .seat(Seat.TOP_RIGHT)
                .color(Color.WHITE)
                .size(24)
                .alpha(0.5f)
                .isMemory(true)
                .useCustomControl();
        FedTrackDetect.play();
    }

    private void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is reported before delegating, so default key handling and its return value
        // stay as they are.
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
