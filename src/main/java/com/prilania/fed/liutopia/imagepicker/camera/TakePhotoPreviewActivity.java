/*
 * Shows a photo that was just taken, full screen, and lets the user accept it or reject it. The
 * caller passes the file path under EXTRA_PHOTO_FILE_PATH. onCreate closes at once if that path is
 * null or empty; otherwise it wires the two buttons and loads the file into a zoomable PhotoView
 * through Glide. Confirm returns RESULT_OK with the same incoming Intent, so the caller gets its
 * path back. Cancel only finishes, which Android reports as RESULT_CANCELED. Each lifecycle
 * override wraps its super call in begin and end hooks of the NetworkBench agent.
 */
package com.prilania.fed.liutopia.imagepicker.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.aaron.smartphotoview.PhotoView;
import com.bumptech.glide.Glide;
import com.prilania.fed.liutopia.imagepicker.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * des 拍照预览
 */
@NBSInstrumented
public class TakePhotoPreviewActivity extends AppCompatActivity {
    /**
     * Intent extra key for the photo path. The confirm result carries this extra back because the
     * incoming Intent is reused as the result.
     */
    public static final String EXTRA_PHOTO_FILE_PATH = "EXTRA_PHOTO_FILE_PATH";
    public NBSTraceUnit _nbs_trace;
    private PhotoView mPhotoView;
    private ImageView mIvConfirm;
    private ImageView mIvCancel;
    private String mImageFilePath;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent measures the whole creation, and every
        // exit path below must call activityCreateEndIns to close it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_preview);
        mPhotoView = findViewById(R.id.photo_view);
        mIvConfirm = findViewById(R.id.iv_confirm);
        mIvCancel = findViewById(R.id.iv_cancel);

        mImageFilePath = getIntent().getStringExtra(EXTRA_PHOTO_FILE_PATH);
        // With no path there is nothing to preview, so the activity finishes without a result and
        // still closes the create trace before returning early.
        if (TextUtils.isEmpty(mImageFilePath)) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Listeners are set only after the path check, so the buttons are live only when there is
        // a path.
        initListener();
        phonePreview(mPhotoView, mImageFilePath);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initListener() {
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Finishing without setResult leaves the result as RESULT_CANCELED with no data.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Hands back the launching Intent unchanged, so the result data holds
                // EXTRA_PHOTO_FILE_PATH exactly as it was passed in.
                setResult(RESULT_OK, getIntent());
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 图片预览
     *
     * @param photoView 图片View
     * @param imagePath 图片地址
     */
    private void phonePreview(PhotoView photoView, String imagePath) {
        // If the view or the path is missing, nothing is loaded and the view stays blank.
        if (photoView != null && !TextUtils.isEmpty(imagePath)) {
            photoView.setTransitionName("TRANSITION_VIEW");
            // Zoom gestures are turned on and rotation stays off. FIT_CENTER shows the whole photo
            // before any zoom.
            photoView.enable();
            photoView.disableRotate();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads asynchronously, and with(this) ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(imagePath).into(photoView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the agent and then keeps the default handling, so Back still finishes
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
        // The agent's app-state monitor is told of start and stop before each super call, keyed by
        // class name.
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
