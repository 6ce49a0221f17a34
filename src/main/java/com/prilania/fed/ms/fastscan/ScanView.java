/*
 * Shows a CameraX preview of the back camera inside a FrameLayout and decodes QR and Code 128
 * barcodes from it with ML Kit, bound to the hosting LifecycleOwner. startScan binds a preview and
 * an analysis use case. FrameAnalyzer then passes each analysis frame to the scanner, and
 * handleScanResult forwards any decoded text to the ResultListener. The scanEnabled flag is shared
 * between the analysis thread and the result callbacks: a delivered result clears it, and later
 * frames are discarded until setScanEnabled(true). Zoom, flash and release all work through the
 * camera and CameraControl that startScan stores, so before binding succeeds they return early or
 * report that no flash is available.
 */
package com.prilania.fed.ms.fastscan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.Image;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SparseIntArray;
import android.widget.FrameLayout;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanView extends FrameLayout {
    /**
     * Gates the stepped zoom in FrameAnalyzer's completion callback; while false, the zoom stays
     * at whatever setZoom last applied.
     */
    private boolean autoZoomEnabled = false;
    /**
     * CameraX linear zoom in the 0 to 1 range, applied right after binding and on every auto-zoom
     * reset.
     */
    private float initialZoom = 0.3f;
    private ResultListener resultListener;
    private boolean scanEnabled = true; // 确保默认启用扫描

    // 扫码相关
    public BarcodeScanner barcodeScanner;
    public BarcodeScannerOptions scannerOptions;
    /**
     * Single thread that runs FrameAnalyzer and receives the torch future callbacks; it is shut
     * down in release.
     */
    private ExecutorService analysisExecutor;
    private Camera camera;
    private CameraControl cameraControl;
    /**
     * Stored so release can unbind exactly the provider this view bound to.
     */
    private ProcessCameraProvider boundCameraProvider;

    private PreviewView previewView;
    /**
     * Wall-clock millis of the last setZoom call; auto-zoom takes its next step only after more
     * than 2000 ms have passed.
     */
    private long lastFocusTime;
    /**
     * Auto-zoom steps since the last reset; reaching 3 restores initialZoom and sets the count
     * back to 0.
     */
    private int scanAttempts;
    /**
     * Last zoom actually sent to CameraControl; each auto-zoom step adds 0.2 to it.
     */
    private float zoomRatio;

    private static final SparseIntArray ROTATION_MAP = new SparseIntArray();

    static {
        ROTATION_MAP.append(0, 0);
        ROTATION_MAP.append(1, 90);
        ROTATION_MAP.append(2, 180);
        ROTATION_MAP.append(3, 270);
    }

    public interface ResultListener {
        void onScanResult(String result);

        /**
         * The empty default means a listener only has to implement the single-result method.
         */
        default void onScanResults(List<String> results){};
    }

    public ScanView(Context context) {
        this(context,null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // startScan and release cast the context to LifecycleOwner, so any other context is
        // rejected here, at construction time.
        if (!(getContext() instanceof  LifecycleOwner)) {
            throw new RuntimeException("scanview must be used with LifecycleOwner");
        }

        inflate(getContext(), R.layout.layout_fast_scan, this);

        previewView = findViewById(R.id.pv_camera);

        // A single thread means analyze never runs concurrently with itself.
        analysisExecutor = Executors.newSingleThreadExecutor();

        // 初始化扫码器
        initScanner();
    }

    /**
     * 初始化扫码器
     */
    private void initScanner() {
        // Restricting detection to two formats limits what the scanner searches for in each frame.
        scannerOptions = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_128)
                .build();
        barcodeScanner = BarcodeScanning.getClient(scannerOptions);
    }

    /**
     * 处理扫码结果
     */
    private void handleScanResult(List<Barcode> barcodes) {
        if (barcodes == null) return;

        List<String> results = new ArrayList<>();
        for (Barcode barcode : barcodes) {
            String value = barcode.getRawValue();
            // Skips barcodes whose raw value is null or empty, so results contains only non-empty
            // text, in detection order.
            if (!TextUtils.isEmpty(value)) {
                results.add(value);
            }
        }

        // If no non-empty value was found or no listener is set, nothing is reported and scanning
        // stays enabled.
        if (!results.isEmpty() && resultListener != null) {
            // 防止重复回调
            setScanEnabled(false);

            resultListener.onScanResult(results.get(0)); // 返回第一个结果
            resultListener.onScanResults(results); // 返回所有结果
        }
    }

    /**
     * Feeds camera frames to barcodeScanner and owns each ImageProxy until the scan task
     * completes.
     */
    public class FrameAnalyzer implements ImageAnalysis.Analyzer {
        private FrameAnalyzer() {}

        @Override
        public void analyze(ImageProxy imageProxy) {
            // While scanning is disabled, the frame is closed at once without running the scanner,
            // so CameraX can deliver newer frames.
            if (!scanEnabled) {
                imageProxy.close();
                return;
            }

            Image mediaImage = imageProxy.getImage();
            if (mediaImage != null) {
                // Passing the frame's rotation lets ML Kit decode a barcode in the orientation the
                // sensor captured it.
                InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());

                // Task listeners registered without an executor run on the main thread, so
                // handleScanResult and the listener calls happen there, not on analysisExecutor.
                barcodeScanner.process(image)
                        .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                            @Override
                            public void onSuccess(List<Barcode> barcodes) {
                                // 任务成功完成。
                                ScanView.FrameAnalyzer.this.dispatchResults(barcodes);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            // Failures are ignored; onComplete still runs afterwards, so the frame
                            // is still closed and auto-zoom still advances.
                            @Override
                            public void onFailure(Exception e) {
                            }
                        }).addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                            @Override
                            public void onComplete(Task<List<Barcode>> task) {
                                // 自动变焦：距上次变焦超过2秒时逐步放大，满3次后重置
                                if (System.currentTimeMillis() - lastFocusTime > 2000) {
                                    if (autoZoomEnabled) {
                                        scanAttempts++;
                                        // With initialZoom 0.3 and more than 2 s between
                                        // completions: the first step zooms to 0.5, the second to
                                        // 0.7, and the third resets to 0.3 and clears the count.
                                        if (scanAttempts >= 3) {
                                            resetZoom();
                                        } else {
                                            float newZoom = zoomRatio + 0.2f;
                                            setZoom(newZoom);
                                        }
                                    }
                                }
                                // The frame is closed only after ML Kit finishes, which keeps the
                                // wrapped media Image valid while the scanner processes it;
                                // closing it lets CameraX deliver the next frame.
                                imageProxy.close();
                            }
                        });
            }
        }

        private void dispatchResults(final List<Barcode> barcodeList) {
            handleScanResult(barcodeList);
        }
    }



    /**
     * 设置扫码结果监听器
     */
    public void setOnScanResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * 启用/禁用扫码
     */
    public void setScanEnabled(boolean enabled) {
        // Pass true after a result to scan again; the new value takes effect on the next frame
        // that analyze receives.
        this.scanEnabled = enabled;
    }

    /**
     * 开始扫码
     */
    public void startScan(StartCallback callback) {
        // The provider arrives asynchronously; the listener runs on the main executor, where the
        // use cases are built and bound.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                    // Both use cases target the view's size at the moment the provider becomes
                    // ready.
                    Size previewSize = new Size(previewView.getWidth(), previewView.getHeight());

                    Preview preview = new Preview.Builder()
                            .setTargetResolution(previewSize)
                            .build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());

                    // KEEP_ONLY_LATEST drops frames that arrive while a previous frame is still
                    // open, so analysis always works on the newest frame.
                    ImageAnalysis mAnalysis = new ImageAnalysis.Builder()
                            .setTargetResolution(previewSize)
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build();

                    mAnalysis.setAnalyzer(analysisExecutor, new FrameAnalyzer()); // 绑定回调函数

                    CameraSelector mCameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

                    // Clears every use case bound to this provider, including those from an
                    // earlier startScan, before binding the new pair.
                    cameraProvider.unbindAll();

                    // Binding to the host's lifecycle makes CameraX open and close the camera as
                    // the host starts and stops.
                    camera = cameraProvider.bindToLifecycle((LifecycleOwner) getContext(), mCameraSelector, mAnalysis, preview);
                    boundCameraProvider = cameraProvider;

                    cameraControl = camera.getCameraControl();
                    // Zoom and focus can be applied only now, after cameraControl exists.
                    setZoom(initialZoom);

                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    // A failure from the provider future or from binding reports onFailure; fields
                    // already set by an earlier successful start are kept.
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        }, ContextCompat.getMainExecutor(getContext())); //获取主线程上下文执行
    }

    /**
     * 重置变焦
     */
    private void resetZoom() {
        // Zoom is applied before the count is cleared; setZoom also restarts the 2 s wait.
        setZoom(initialZoom);
        scanAttempts = 0;
    }

    /**
     * 设置变焦
     */
    private void setZoom(float ratio) {
        // Set before the null check, so the auto-zoom wait restarts even when no camera is bound
        // yet.
        lastFocusTime = System.currentTimeMillis();
        if (cameraControl == null) {
            return;
        }
        zoomRatio = ratio;
        try {
            // setLinearZoom maps 0 to 1 onto the camera's minimum to maximum zoom.
            cameraControl.setLinearZoom(ratio);
            // Refocuses at the preview's centre after each zoom change, requesting autofocus only.
            MeteringPoint center = previewView.getMeteringPointFactory().createPoint(previewView.getWidth() / 2, previewView.getHeight() / 2);
            cameraControl.startFocusAndMetering(new FocusMeteringAction.Builder(center, FocusMeteringAction.FLAG_AF).build());
        }catch (Exception e){

        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The scanner and executor are created only in the constructor. Once released, this view
        // cannot start scanning again.
        // A destroyed host has already had its use cases unbound; unbindAll then could stop
        // another screen's camera.
        if (boundCameraProvider != null) {
            if (((LifecycleOwner) getContext()).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                boundCameraProvider.unbindAll();
            }
            boundCameraProvider = null;
        }

        if (barcodeScanner != null) {
            barcodeScanner.close();
            barcodeScanner = null;
        }

        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
            analysisExecutor = null;
        }

        // With camera cleared, the flash queries report false and setFlash and setZoom return
        // early.
        camera = null;
        cameraControl = null;
    }

    /**
     * When startScan is called, both methods run on the main thread.
     */
    public interface StartCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * On a torch result, onStarted or onFailed comes first and onFlashStateChanged follows with
     * the torch state read at that time.
     */
    public interface FlashCallback {
        void onFlashStateChanged(boolean isOn);

        default void onStarted() {}

        default void onFailed() {}
    }

    public boolean isFlashOn() {
        if(camera==null){
            return false;
        }

        if(!isFlashAvailable()){
            return false;
        }

        // A value of 1 is CameraX's TorchState.ON; the value is null until the LiveData has been
        // set.
        Integer torchState = camera.getCameraInfo().getTorchState().getValue();
        return torchState!=null&&torchState==1;
    }

    public boolean isFlashAvailable() {
        return camera != null && camera.getCameraInfo().hasFlashUnit();
    }

    public void switchFlash(FlashCallback callback) {
        // Toggles from the torch state read synchronously when switchFlash is called.
        setFlash(!isFlashOn(),callback);
    }

    @SuppressLint("RestrictedApi")
    public void setFlash(boolean on, FlashCallback callback) {
        // Returns without calling the callback when no camera has been bound.
        if (cameraControl == null) {
            return;
        }

        try {
            // A camera without a flash unit reports onFailed and then a state of false, without
            // calling enableTorch.
            if (!camera.getCameraInfo().hasFlashUnit()) {
                // 设备不支持闪光灯
                if (callback != null) {
                    callback.onFailed();
                    callback.onFlashStateChanged(false);
                }
                return;
            }

            ListenableFuture<Void> opFuture = cameraControl.enableTorch(on);

            // The future completes on analysisExecutor, and post moves each callback onto the UI
            // thread so listeners can update views.
            Futures.addCallback(opFuture, new FutureCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onStarted();
                                callback.onFlashStateChanged(isFlashOn());
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Throwable throwable) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailed();
                                callback.onFlashStateChanged(isFlashOn());
                            }
                        }
                    });
                }
            }, analysisExecutor);
        } catch (Exception e) {
            // Exceptions thrown while starting the request are reported synchronously on the
            // caller's thread.
            if (callback != null) {
                callback.onFailed();
                callback.onFlashStateChanged(isFlashOn());
            }
        }
    }

    public void startScanWithoutListener(){
        // Starts the camera with no start callback, so binding failures pass without any notice.
        startScan(null);
    }
}
