/*
 * Plays a video that was just recorded, in a loop, and lets the user accept it or reject it. The
 * path arrives under EXTRA_VIDEO_FILE_PATH. onCreate finishes at once if the path is null or
 * empty; otherwise it sets up the confirm and cancel buttons and starts playback through
 * videoPreview. Playback happens in two steps: setVideoPath prepares the file, then the prepared
 * listener turns on looping and starts the VideoView. Confirm returns RESULT_OK with the incoming
 * Intent, and cancel just finishes. The lifecycle overrides only add the monitoring agent's hooks
 * around their super calls.
 */
package com.prilania.fed.liutopia.imagepicker.camera;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilania.fed.liutopia.imagepicker.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * des 拍摄视频预览
 */
@NBSInstrumented
public class TakeVideoPreviewActivity extends AppCompatActivity {
    /**
     * Intent extra key for the video path. The confirm result returns it inside the reused
     * incoming Intent.
     */
    public static final String EXTRA_VIDEO_FILE_PATH = "EXTRA_VIDEO_FILE_PATH";
    public NBSTraceUnit _nbs_trace;
    private FrameLayout mFlRoot;
    private VideoView mVideoView;
    private ImageView mIvConfirm;
    private ImageView mIvCancel;
    private String mVideoFilePath;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so both return paths below must close it with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_video_preview);
        mIvConfirm = findViewById(R.id.iv_confirm);
        mIvCancel = findViewById(R.id.iv_cancel);
        mVideoView = findViewById(R.id.video_view);

        mVideoFilePath = getIntent().getStringExtra(EXTRA_VIDEO_FILE_PATH);
        // With no path there is nothing to play, so the activity finishes without a result, still
        // closing the create trace before the early return.
        if (TextUtils.isEmpty(mVideoFilePath)) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Listeners and playback are set up only once a path is known.
        initListener();
        videoPreview();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initListener() {
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The result data is the launching Intent itself, so it still holds
                // EXTRA_VIDEO_FILE_PATH.
                setResult(RESULT_OK, getIntent());
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 播放视频预览
     */
    private void videoPreview() {
        // 视频铺满父布局
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Together with MATCH_PARENT, the four ALIGN_PARENT rules pin every edge to the parent so
        // the video fills it. Only a RelativeLayout parent reads these rules.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Replaces whatever layout params the layout file gave the view.
        mVideoView.setLayoutParams(params);
        // 设置播放的位置
        mVideoView.setVideoPath(mVideoFilePath);
        // 设置准备完成的监听
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Runs once the MediaPlayer has prepared the file, which is why start is called here
            // rather than right after setVideoPath.
            @Override
            public void onPrepared(MediaPlayer mp) {
                //设置循环
                mp.setLooping(true);
                // Looping was set on the player just before this start, so the clip replays from
                // the beginning each time it ends until the activity finishes.
                mVideoView.start();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the agent and keeps the default handling, so Back still finishes
        // without a result.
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
        // Start and stop are reported to the agent's app-state monitor before each super call,
        // keyed by class name.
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
