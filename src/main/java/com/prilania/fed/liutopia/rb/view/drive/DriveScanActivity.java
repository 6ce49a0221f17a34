/*
 * Scans a QR code with the camera and, when it is a URL in the expected shape, opens the drive
 * confirm screen with the vehicle data from the URL. The drive record passed in the intent is kept
 * and forwarded unchanged with the parsed VinCodeRes. Any rejected scan shows a failure toast and
 * scaninit starts scanning again, which also recreates the beep sound pool. Camera and scanning
 * are opened in onStart and closed in onStop, and the scan view and sound pool are released in
 * onDestroy.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.VinCodeRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Arrays;
import java.util.List;

import me.devilsen.czxing.camera.CameraSurface;
import me.devilsen.czxing.util.SoundPoolUtil;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

/**
 * 试驾扫码页面
 */
@Route(path = "/rb/drive/scan/activity")
@NBSInstrumented
public class DriveScanActivity extends RbBaseActivity {

    /**
     * Query parameter names read from the scanned URL; both flag parameters must be present and
     * parse as integers.
     */
    private static final String CODE_FLAG1 = "scanCode";
    private static final String CODE_FLAG2 = "scanType";
    /**
     * A scan is accepted only when scanType equals this value and scanCode divided by 256 also
     * equals it.
     */
    private static final int DEVICE_CONFIRM = 19;
    /**
     * Result request code for which a RESULT_OK is passed back to the caller before this screen
     * closes.
     */
    private static final int REQUEST_CODE = 1010;
    private static final String VIN = "vin";
    private static final String VIN_TEXT = "vinText";
    private static final String CAR_PLATE_NO = "carPlateNo";

    /**
     * Public trace field used by the instrumentation calls in the lifecycle methods.
     */
    public NBSTraceUnit _nbs_trace;
    private ScanView mScanView;
    private LinearLayout mLlBottom;
    private ImageView mIvFlashLight;
    private TextView mTvNoNet;
    private SoundPoolUtil mSoundPoolUtil;
    private DriveDetailsRes mDriveDetailsRes;

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_scan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mIvFlashLight = findViewById(R.id.iv_flashlight);
        mLlBottom = findViewById(R.id.ll_bottom);
        mTvNoNet = findViewById(R.id.tv_no_net);
        mScanView = findViewById(R.id.surface_view_scan);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The drive record under key parameter1 is later forwarded as parameter1 to the confirm
        // screen.
        mDriveDetailsRes = (DriveDetailsRes) getIntent().getSerializableExtra("parameter1");
        mLiToolBar.setTitle(R.string.scan_title);
        // Three colors for the moving scan line.
        List<Integer> scanColors = Arrays.asList(getResources().getColor(R.color.scan_side),
                getResources().getColor(R.color.scan_partial),
                getResources().getColor(R.color.scan_middle));
        ScanBoxView mScanBox = mScanView.getScanBox();
        mScanBox.setBorderColor(getResources().getColor(R.color.box_line));
        mScanBox.setCornerColor(getResources().getColor(R.color.corner));
        mScanBox.setScanLineColor(scanColors);
        // Starts the first scan and creates the sound pool; onDestroy depends on it having run.
        scaninit();

        mIvFlashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // The listener gets the new flash state and swaps the icon to match.
                mScanView.toggleFlashLight(mFlashLightFinishListener);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    private ScanListener mScanListener = new ScanListener() {
        @Override
        public void onScanSuccess(final String text) {
            // Handling is posted to the UI thread because it updates views, shows toasts and
            // starts navigation.
            runOnUiThread(() -> {
                if (TextUtils.isEmpty(text)) {
                    onAnalyzeFailed();
                    ToastUtil.show(getResources().getString(R.string.scan_fail));
                } else {
                    // The text is rejected only when it fails both URL checks, so passing either
                    // one is enough.
                    if (!Patterns.WEB_URL.matcher(text).matches() && !URLUtil.isValidUrl(text)) {
                        onAnalyzeFailed();
                        ToastUtil.shortShow(getResources().getString(R.string.scan_fail));
                    } else {
                        if (mTvNoNet != null) {
                            mTvNoNet.setVisibility(NetworkUtils.isNetworkConnected(BaseApplication.getInstance()) ? View.GONE : View.VISIBLE);
                        }
                        try {
                            // getQueryParameter throws UnsupportedOperationException for
                            // non-hierarchical URIs, which the catch below turns into a failed
                            // scan.
                            String code1 = Uri.parse(text).getQueryParameter(CODE_FLAG1);
                            String code2 = Uri.parse(text).getQueryParameter(CODE_FLAG2);
                            if (TextUtils.isEmpty(code1) || TextUtils.isEmpty(code2)) {
                                ToastUtil.shortShow(getResources().getString(R.string.scan_fail));
                                onAnalyzeFailed();
                                return;
                            }
                            // Integer.valueOf throws NumberFormatException for non-numeric or
                            // out-of-range text, also caught below.
                            int scanTypeCode = Integer.valueOf(code1);
                            int scanType = Integer.valueOf(code2);
                            //获取一级码 自定义类型
                            int firstCode = scanTypeCode / 256;
                            if (scanType == DEVICE_CONFIRM && firstCode == scanType) {
                                showLoading();
                                VinCodeRes vinCodeRes = new VinCodeRes();

                                // VIN
                                vinCodeRes.setVin(Uri.parse(text).getQueryParameter(VIN));
                                // VINText
                                vinCodeRes.setVinText(Uri.parse(text).getQueryParameter(VIN_TEXT));
                                // CarPlateNo
                                vinCodeRes.setCarPlateNo(Uri.parse(text).getQueryParameter(CAR_PLATE_NO));

                                // Beep on success, then open the confirm screen and close this one
                                // so back does not return to the scanner.
                                mSoundPoolUtil.play();
                                ARouter.getInstance().build("/rb/drive/confirm/activity")
                                        .withSerializable("parameter1", mDriveDetailsRes)
                                        .withSerializable("parameter2", vinCodeRes).navigation();
                                finish();

                            } else {
                                onAnalyzeFailed();
                                ToastUtil.shortShow(getResources().getString(R.string.scan_fail));
                            }
                        } catch (UnsupportedOperationException | NumberFormatException e) {
                            onAnalyzeFailed();
                            ToastUtil.shortShow(getResources().getString(R.string.scan_fail));
                        }

                    }
                }
            });
        }

        @Override
        public void onOpenCameraError() {
            // Without a camera the screen cannot work, so it closes after the message.
            ToastUtil.shortShow(getString(R.string.scan_open_camera_error));
            finish();
        }
    };

    public void onAnalyzeFailed() {
        ToastUtil.shortShow(getResources().getString(R.string.scan_fail));
        // Restarts scanning and recreates the sound pool so the user can try another code.
        scaninit();
    }

    /**
     * Shows the flash icon that matches the reported state; the icon is set only when the drawable
     * is found.
     */
    private CameraSurface.FlashLightListener mFlashLightFinishListener = isOpen -> {
        Drawable drawable;
        if (isOpen) {
            drawable = ContextCompat.getDrawable(this, R.drawable.btn_flashlight_open);
        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_flashlight_off);
        }
        if (!CheckUtils.isEmpty(drawable)) {
            mIvFlashLight.setImageDrawable(drawable);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE is passed back; other results keep the scanner
        // open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // 返回成功之后，退出扫描界面
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        if (mScanView != null) {
            // Reopens the camera each time the screen becomes visible again, pairing with the
            // close in onStop.
            mScanView.openCamera();
            mScanView.startScan();
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (mScanView != null) {
            // Scanning stops before the camera closes.
            mScanView.stopScan();
            mScanView.closeCamera();
        }
        if (mFlashLightFinishListener != null) {
            // Closing the camera turns the flash off, so the icon is reset to the off state.
            mFlashLightFinishListener.onFlashLightFinish(false);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mScanView != null) {
            mScanView.onDestroy();
        }
        if (mFlashLightFinishListener != null) {
            mFlashLightFinishListener = null;
        }
        // Releases the sound pool created in scaninit.
        mSoundPoolUtil.release();
        super.onDestroy();
    }


    private void scaninit() {
        mLlBottom.setVisibility(View.VISIBLE);
        // Registers the listener again before the camera and scan start, so results from this scan
        // are delivered.
        mScanView.setScanListener(mScanListener);
        mScanView.openCamera();
        mScanView.startScan();
        mTvNoNet.setVisibility(NetworkUtils.isNetworkConnected(BaseApplication.getInstance()) ? View.GONE : View.VISIBLE);
        // Any earlier sound pool is released before a new one is made, so repeated failed scans do
        // not keep old pools.
        if (mSoundPoolUtil != null) {
            mSoundPoolUtil.release();
        }
        mSoundPoolUtil = new SoundPoolUtil();
        mSoundPoolUtil.loadDefault(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the instrumentation covers the whole creation
        // step.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are only recorded; handling is left to the superclass.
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
        // The superclass call is bracketed by begin and end instrumentation calls to time the
        // resume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

}
