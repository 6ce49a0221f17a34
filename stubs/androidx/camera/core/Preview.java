// Stand-in for CameraX (androidx.camera), not served at a usable version: the live picture of the
// lens, handed to a PreviewView's surface provider while bound.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.camera.core.impl.CameraScene;

public final class Preview extends UseCase {
    private SurfaceProvider mSurfaceProvider;

    private Preview(Size targetResolution) {
        super(targetResolution);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
        deliver();
    }

    @Override
    protected void onAttached(Camera camera) {
        deliver();
    }

    private void deliver() {
        if (mSurfaceProvider != null) {
            mSurfaceProvider.onFrame(getCamera() != null ? CameraScene.frame() : null);
        }
    }

    /** Receives the frames of the lens (null when the preview stops). */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        private Size mTargetResolution;

        public Builder setTargetResolution(Size resolution) {
            mTargetResolution = resolution;
            return this;
        }

        public Preview build() {
            return new Preview(mTargetResolution);
        }
    }
}
