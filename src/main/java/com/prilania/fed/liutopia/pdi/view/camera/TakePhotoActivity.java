/*
 * Shows a camera fragment and also lets the user pick one local PNG, JPEG or MP4 through Matisse,
 * handing that pick back to the calling activity. onCreate inflates the layout, attaches
 * TakePhotoFragment to the container and makes the image view open the picker. onActivityResult
 * forwards the picker's Intent with RESULT_OK and finishes. Each lifecycle and key override just
 * wraps the superclass call in performance-tracing hooks.
 */
package com.prilania.fed.liutopia.pdi.view.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.prilania.fed.liutopia.imagepicker.camera.TakePhotoFragment;
import com.prilania.fed.liutopia.imagepicker.filter.MaxFileSizeFilter;
import com.prilania.fed.liutopia.imagepicker.util.ScreenUtils;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

/**
 * 拍照界面，也可从本地选择图片或视频
 */
@NBSInstrumented
public class TakePhotoActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    private FrameLayout mFlContainer;
    private ImageView mIvImage;

    /**
     * Matched in onActivityResult to recognise the result of the picker opened by
     * selectImageFromLocal.
     */
    private final int REQUEST_CODE_CHOOSE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and activityCreateEndIns at the end closes the
        // span, so the span covers all of creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mIvImage = (ImageView) findViewById(R.id.iv_image);
        initFragment();
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                selectImageFromLocal();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initFragment() {
        // After a configuration change, the fragment manager restores the fragment under this tag.
        // Looking it up first keeps a second copy from being added on top of the restored one.
        TakePhotoFragment takePhotoFragment = (TakePhotoFragment) getSupportFragmentManager().findFragmentByTag("TakePhotoFragment");
        if (takePhotoFragment == null) {
            takePhotoFragment = TakePhotoFragment.newInstance();
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // add attaches only a fragment that is not yet added, and show makes a restored but hidden
        // fragment visible again.
        if (!takePhotoFragment.isAdded()) {
            beginTransaction.add(R.id.fl_container, takePhotoFragment, "TakePhotoFragment");
        }
        if (!takePhotoFragment.isVisible()) {
            beginTransaction.show(takePhotoFragment);
        }

        // commit is asynchronous, so the fragment attaches on a later main-thread pass rather than
        // inside this call.
        beginTransaction.commit();
    }

    /**
     * 选择本地图片
     */
    private void selectImageFromLocal() {
        // Allows exactly one item and passes a MaxFileSizeFilter built with 50 * 1024 * 1024 =
        // 52,428,800. Grid cells are about 180dp converted to pixels, orientation is unrestricted
        // and preview is off. The selection returns through onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.MP4))
                .countable(true)
                .maxSelectable(1)
                .addFilter(new MaxFileSizeFilter(50 * 1024 * 1024))
                .gridExpectedSize(ScreenUtils.dpToPx(180))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the user backs out of the picker, leaves this activity open on
        // the camera.
        if(data==null){
            return;
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // The picker's Intent goes back unchanged, so the caller receives the same extras
            // Matisse put into it.
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then defers to the default handling, so Back still
        // closes the activity.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
        // Unlike the other hooks, stop is reported only before super.onStop, with no matching end
        // marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
