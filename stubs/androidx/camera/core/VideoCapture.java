// Stand-in for CameraX (androidx.camera), not served at a usable version: records while started;
// stopRecording writes the file (the lens's frame as its only picture, this device has no
// encoder) and reports it on the given executor.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import androidx.camera.core.impl.CameraScene;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Unlike CameraX, the saved file is a single JPEG of the scene rather than an encoded video with
 * audio, and it is written on the thread that calls stopRecording.
 */
public final class VideoCapture extends UseCase {
    public static final int ERROR_ENCODER = 1;
    public static final int ERROR_FILE_IO = 4;
    public static final int ERROR_RECORDING_IN_PROGRESS = 3;
    public static final int ERROR_INVALID_CAMERA = 5;

    private OutputFileOptions mRecordingOptions;
    private Executor mRecordingExecutor;
    private OnVideoSavedCallback mRecordingCallback;

    private VideoCapture(Size targetResolution) {
        super(targetResolution);
    }

    public void startRecording(OutputFileOptions outputFileOptions, Executor executor,
                               OnVideoSavedCallback callback) {
        if (getCamera() == null) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a Camera [" + this + "]", null));
            return;
        }
        if (mRecordingOptions != null) {
            executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "It is still in video recording!", null));
            return;
        }
        mRecordingOptions = outputFileOptions;
        mRecordingExecutor = executor;
        mRecordingCallback = callback;
    }

    /**
     * Calling this with no recording running returns quietly. The recording fields are cleared
     * before the write, so a failed write still ends the recording.
     */
    public void stopRecording() {
        if (mRecordingOptions == null) {
            return;
        }
        File file = mRecordingOptions.mFile;
        Executor executor = mRecordingExecutor;
        OnVideoSavedCallback callback = mRecordingCallback;
        mRecordingOptions = null;
        mRecordingExecutor = null;
        mRecordingCallback = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(CameraScene.jpeg());
        } catch (IOException e) {
            executor.execute(() -> callback.onError(ERROR_FILE_IO, "Failed to write the video file", e));
            return;
        }
        executor.execute(() -> callback.onVideoSaved(new OutputFileResults(Uri.fromFile(file))));
    }

    @Override
    protected void onAttached(Camera camera) {
        if (camera == null) {
            stopRecording();
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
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

        public VideoCapture build() {
            return new VideoCapture(mTargetResolution);
        }
    }
}
