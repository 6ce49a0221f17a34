// Stand-in for czxing (me.devilsen.czxing), not served at a usable version: the scanner view, a
// camera surface with the scan box over it. While the camera is open and scanning runs, it
// decodes the lens's frame with zxing every 200 ms; a decoded text stops scanning and goes to the
// ScanListener.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import me.devilsen.czxing.camera.CameraSurface;

public class ScanView extends FrameLayout {
    private static final long SCAN_INTERVAL_MS = 200;

    private final CameraSurface mCameraSurface;
    private final ScanBoxView mScanBox;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader mReader = new MultiFormatReader();
    private ScanListener mScanListener;
    private boolean mCameraOpen;
    private boolean mScanning;
    private final Runnable mDecodeTask = this::decodeFrame;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraSurface = new CameraSurface(context);
        mScanBox = new ScanBoxView(context);
        addView(mCameraSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mScanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.EAN_13, BarcodeFormat.DATA_MATRIX));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    public ScanBoxView getScanBox() {
        return mScanBox;
    }

    public void setScanListener(ScanListener scanListener) {
        mScanListener = scanListener;
    }

    public void openCamera() {
        mCameraSurface.openCamera();
        mCameraOpen = true;
        scheduleDecode();
    }

    public void closeCamera() {
        mCameraOpen = false;
        mHandler.removeCallbacks(mDecodeTask);
        mCameraSurface.closeCamera();
    }

    public void startScan() {
        mScanning = true;
        scheduleDecode();
    }

    public void stopScan() {
        mScanning = false;
        mHandler.removeCallbacks(mDecodeTask);
    }

    public void toggleFlashLight(CameraSurface.FlashLightListener listener) {
        mCameraSurface.toggleFlashLight(listener);
    }

    public void onDestroy() {
        stopScan();
        closeCamera();
        mScanListener = null;
    }

    private void scheduleDecode() {
        mHandler.removeCallbacks(mDecodeTask);
        if (mCameraOpen && mScanning) {
            mHandler.postDelayed(mDecodeTask, SCAN_INTERVAL_MS);
        }
    }

    private void decodeFrame() {
        Bitmap frame = mCameraSurface.grabFrame();
        if (frame == null || !mScanning) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // Decodes with zxing's Java reader on the main thread, where czxing decodes frames
            // with its own native port of zxing.
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))));
            mScanning = false;
            if (mScanListener != null) {
                mScanListener.onScanSuccess(result.getText());
            }
        } catch (NotFoundException e) {
            scheduleDecode();
        } finally {
            mReader.reset();
        }
    }
}
