// Stand-in for czxing (me.devilsen.czxing): the camera surface of the scanner, which shows the
// lens's frames and switches the flash light.
package me.devilsen.czxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.camera.core.impl.CameraScene;

public class CameraSurface extends ImageView {
    private boolean mPreviewing;
    private boolean mFlashLightOn;

    public CameraSurface(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void openCamera() {
        mPreviewing = true;
        setImageBitmap(CameraScene.frame());
    }

    public void closeCamera() {
        mPreviewing = false;
        setFlashLight(false, null);
        setImageBitmap(null);
    }

    /** The lens's frame now, or null while the camera is closed. */
    public Bitmap grabFrame() {
        return mPreviewing ? CameraScene.frame() : null;
    }

    public void toggleFlashLight(FlashLightListener listener) {
        setFlashLight(!mFlashLightOn, listener);
    }

    private void setFlashLight(boolean on, FlashLightListener listener) {
        mFlashLightOn = on && mPreviewing;
        if (listener != null) {
            listener.onFlashLightFinish(mFlashLightOn);
        }
    }

    public interface FlashLightListener {
        void onFlashLightFinish(boolean isOpen);
    }
}
