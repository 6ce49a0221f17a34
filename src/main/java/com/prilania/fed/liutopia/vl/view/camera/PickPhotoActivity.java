/*
 * A screen that hosts a camera fragment and, when the selectType extra is nonzero, an image button
 * that opens the Matisse picker for one PNG, JPEG or MP4 file. The fragment is added to
 * fl_container once and reused after recreation. A file picked in the picker is passed back to the
 * caller with RESULT_OK, and the activity then finishes. Lifecycle and key callbacks wrap their
 * super calls in tracing hooks.
 */
package com.prilania.fed.liutopia.vl.view.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.prilania.fed.liutopia.imagepicker.camera.TakePhotoNoVideoFragment;
import com.prilania.fed.liutopia.imagepicker.filter.MaxFileSizeFilter;
import com.prilania.fed.liutopia.imagepicker.util.ScreenUtils;
import com.prilania.fed.liutopia.vl.R;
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

@NBSInstrumented
public class PickPhotoActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    private ImageView mIvImage;
    private FrameLayout mFlContainer;

    /**
     * Request code that ties the picker's reply to the check in onActivityResult; results with any
     * other code are ignored.
     */
    private final int REQUEST_CODE_CHOOSE = 100;
    /**拍摄的是视频还是图片*/
    private int mSelectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_photo);
        // A missing extra defaults to 0, which hides the gallery button, so only the camera is
        // offered.
        mSelectType = getIntent().getIntExtra("selectType", 0);
        mFlContainer = findViewById(R.id.fl_container);
        mIvImage = findViewById(R.id.iv_image);
        mIvImage.setVisibility(mSelectType == 0 ? View.GONE : View.VISIBLE);
        initFragment();
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracing enter and exit hooks bracket the click handling, and the click is also
                // passed to the auto-track helper.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                selectImageFromLocal();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initFragment() {
        // The tag lookup reuses a fragment restored after recreation, so a second camera fragment
        // is not stacked in the container.
        TakePhotoNoVideoFragment takePhotoNoVideoFragment = (TakePhotoNoVideoFragment)
                getSupportFragmentManager().findFragmentByTag("TakePhotoNoVideoFragment");
        if (takePhotoNoVideoFragment == null) {
            takePhotoNoVideoFragment = TakePhotoNoVideoFragment.newInstance();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!takePhotoNoVideoFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, takePhotoNoVideoFragment, "TakePhotoNoVideoFragment");
        }
        if (!takePhotoNoVideoFragment.isVisible()) {
            fragmentTransaction.show(takePhotoNoVideoFragment);
        }
        fragmentTransaction.commit();
    }

    private void selectImageFromLocal(){
        // Allows a single pick of PNG, JPEG or MP4 and passes a limit of 50*1024*1024 = 52,428,800
        // bytes to MaxFileSizeFilter. Grid cells aim for 180 dp, preview is off, and Glide loads
        // the thumbnails.
        Matisse.from(PickPhotoActivity.this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG,MimeType.MP4))
                .countable(true)
                .maxSelectable(1)
                .addFilter(new MaxFileSizeFilter(50*1024*1024))
                .gridExpectedSize(ScreenUtils.dpToPx(180))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means nothing came back to forward, so the activity stays open.
        if(data == null){
            return;
        }
        // The picker's own result intent becomes this activity's result, so the caller reads the
        // selection from it.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE){
            setResult(RESULT_OK,data);
            finish();
        }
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
