// Stand-in for CameraX (androidx.camera): a use of the camera (preview, capture, analysis) that is
// bound to a camera.
package androidx.camera.core;

import android.util.Size;

public abstract class UseCase {
    private Camera mCamera;
    private final Size mTargetResolution;

    protected UseCase(Size targetResolution) {
        mTargetResolution = targetResolution;
    }

    protected Camera getCamera() {
        return mCamera;
    }

    /** Called by the camera provider when bound to a camera, or with null when unbound. */
    public final void attach(Camera camera) {
        mCamera = camera;
        onAttached(camera);
    }

    protected void onAttached(Camera camera) {
    }
}
