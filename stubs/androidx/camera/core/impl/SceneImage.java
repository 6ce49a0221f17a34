// Stand-in for the camera device behind CameraX: one frame of the lens as an android.media.Image
// in JPEG format (one plane holding the JPEG bytes).
package androidx.camera.core.impl;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class SceneImage extends Image {
    private final int mWidth;
    private final int mHeight;
    private final long mTimestamp;
    private final Plane[] mPlanes;

    public SceneImage(int width, int height, byte[] jpeg) {
        mWidth = width;
        mHeight = height;
        mTimestamp = System.nanoTime();
        final ByteBuffer buffer = ByteBuffer.wrap(jpeg);
        mPlanes = new Plane[]{new Plane() {
            @Override
            public int getRowStride() {
                return 0;
            }

            @Override
            public int getPixelStride() {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        }};
    }

    @Override
    public int getFormat() {
        return ImageFormat.JPEG;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return mPlanes;
    }

    /**
     * Closing does nothing here, so the plane stays readable afterwards, unlike
     * android.media.Image, where using an image after close throws IllegalStateException.
     */
    @Override
    public void close() {
    }
}
