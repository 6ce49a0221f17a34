// Stand-in for CameraX (androidx.camera), not served at a usable version: takes a picture, i.e.
// writes what the lens sees (a blank frame unless something was put in front of it) as a JPEG
// file and reports it on the given executor.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import androidx.camera.core.impl.CameraScene;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Unlike CameraX, takePicture writes the file on the calling thread before it returns, and the
 * JPEG has the scene's size whatever target resolution is set.
 */
public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    private ImageCapture(Size targetResolution) {
        super(targetResolution);
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
                            OnImageSavedCallback imageSavedCallback) {
        if (getCamera() == null) {
            executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        File file = outputFileOptions.mFile;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(CameraScene.jpeg());
        } catch (IOException e) {
            executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(ERROR_FILE_IO,
                    "Failed to write temp file", e)));
            return;
        }
        executor.execute(() -> imageSavedCallback.onImageSaved(new OutputFileResults(Uri.fromFile(file))));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        private final File mFile;

        OutputFileOptions(File file) {
            mFile = file;
        }

        public static final class Builder {
            private final File mFile;

            public Builder(File file) {
                mFile = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mFile);
            }
        }
    }

    /**
     * This stub has no getSavedUri, unlike CameraX, so the saved Uri cannot be read back from the
     * result.
     */
    public static class OutputFileResults {
        private final Uri mSavedUri;

        OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }
    }

    public static final class Builder {
        private Size mTargetResolution;

        public Builder setTargetResolution(Size resolution) {
            mTargetResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(mTargetResolution);
        }
    }
}
