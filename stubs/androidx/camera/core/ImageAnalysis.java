// Stand-in for CameraX (androidx.camera), not served at a usable version: while bound, hands the
// lens's frames one at a time to the analyzer on its executor; the next frame comes about 100 ms
// after the analyzer closes the previous one.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.camera.core.impl.CameraScene;
import androidx.camera.core.impl.SceneImage;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executor;

/**
 * Unlike CameraX, each frame is a JPEG image rather than YUV_420_888, and it has the scene's size
 * whatever target resolution is set.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    private static final long FRAME_INTERVAL_MS = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Executor mExecutor;
    private Analyzer mAnalyzer;
    private boolean mFrameOut;

    private ImageAnalysis(Size targetResolution) {
        super(targetResolution);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        mExecutor = executor;
        mAnalyzer = analyzer;
        scheduleFrame();
    }

    @Override
    protected void onAttached(Camera camera) {
        scheduleFrame();
    }

    private void scheduleFrame() {
        if (getCamera() == null || mAnalyzer == null || mFrameOut) {
            return;
        }
        mFrameOut = true;
        mHandler.postDelayed(this::deliverFrame, FRAME_INTERVAL_MS);
    }

    private void deliverFrame() {
        final Analyzer analyzer = mAnalyzer;
        if (getCamera() == null || analyzer == null) {
            mFrameOut = false;
            return;
        }
        Bitmap frame = CameraScene.frame();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        final Image image = new SceneImage(frame.getWidth(), frame.getHeight(), out.toByteArray());
        final ImageProxy proxy = new ImageProxy() {
            private boolean closed;

            @Override
            public void close() {
                if (!closed) {
                    closed = true;
                    mHandler.post(() -> {
                        mFrameOut = false;
                        scheduleFrame();
                    });
                }
            }

            @Override
            public int getWidth() {
                return image.getWidth();
            }

            @Override
            public int getHeight() {
                return image.getHeight();
            }

            @Override
            public ImageInfo getImageInfo() {
                // Rotation is always 0 in this stub, whereas CameraX reports the frame's rotation
                // relative to the target.
                return () -> 0;
            }

            @Override
            public Image getImage() {
                return image;
            }
        };
        try {
            mExecutor.execute(() -> analyzer.analyze(proxy));
        } catch (RuntimeException e) {
            mFrameOut = false;
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private Size mTargetResolution;

        public Builder setTargetResolution(Size resolution) {
            mTargetResolution = resolution;
            return this;
        }

        /**
         * The strategy is ignored here: only one frame is out at a time, and the next one waits
         * until it is closed, whichever strategy is passed.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(mTargetResolution);
        }
    }
}
