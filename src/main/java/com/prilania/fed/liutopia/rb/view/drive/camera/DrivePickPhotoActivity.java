/*
 * Hosts a PhotographFragment in the fl_container frame and passes it the photo type from the
 * launching intent's "parameter1" extra. It returns a successful pick to its own caller. onCreate
 * reads the type and then builds or reuses the fragment. onActivityResult forwards the data intent
 * and finishes when request code 100 comes back with RESULT_OK. The other lifecycle and key
 * overrides report to NBS instrumentation around their superclass calls.
 */
package com.prilania.fed.liutopia.rb.view.drive.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.LiBaseConst;
import com.prilania.fed.liutopia.imagepicker.camera.PhotographFragment;
import com.prilania.fed.liutopia.rb.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Registered with ARouter under this path, so callers can start it by route string instead of by
 * class.
 */
@Route(path = "/rb/drive/photograph")
@NBSInstrumented
public class DrivePickPhotoActivity extends AppCompatActivity {

    /**
     * Trace unit held for the NBS instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Matched in onActivityResult: only a result with this code and RESULT_OK is passed back to
     * the caller.
     */
    private final int REQUEST_CODE_CHOOSE = 100;
    private FrameLayout mFlContainer;
    /**
     * Handed to the fragment. It defaults to LiBaseConst.DRIVE_POSITIVE_PHOTO when the intent
     * carries no "parameter1" extra.
     */
    private int mPhotoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so layout inflation and fragment setup fall inside
        // the measured span that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_pick_photo);
        mFlContainer = findViewById(R.id.fl_container);
        mPhotoType = getIntent().getIntExtra("parameter1", LiBaseConst.DRIVE_POSITIVE_PHOTO);
        // Must run after mPhotoType is read, because the fragment is given that value.
        initFragment();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * After re-creation the fragment manager may already hold a fragment tagged
     * "PhotographFragment". Reusing it keeps a second copy from being stacked in the container.
     */
    private void initFragment() {
        PhotographFragment photographFragment;
        if (getSupportFragmentManager().findFragmentByTag("PhotographFragment") == null) {
            photographFragment = PhotographFragment.newInstance();
        } else {
            photographFragment = (PhotographFragment) getSupportFragmentManager().
                    findFragmentByTag("PhotographFragment");
        }
        // Set on new and restored instances alike, so a restored fragment still gets the type from
        // the current intent.
        photographFragment.setPhotoType(mPhotoType);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Adding a fragment that is already added throws IllegalStateException, so the add happens
        // only for a fresh instance.
        if (!photographFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container,
                    photographFragment, "PhotographFragment");
        }
        if (!photographFragment.isVisible()) {
            fragmentTransaction.show(photographFragment);
        }
        // commit only schedules the transaction; the fragment is attached later on the main
        // thread, not before this method returns.
        fragmentTransaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent ends handling here, so the activity stays open even if the result
        // code was OK.
        if (null == data) {
            return;
        }
        // Example: requestCode 100 with RESULT_OK hands the same data intent to the caller and
        // closes this screen. Any other pairing is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            setResult(RESULT_OK, data);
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
        // The begin and end calls bracket super.onRestart so the instrumentation times only the
        // superclass work.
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
