// Stand-in for CameraX (androidx.camera): turns a view position into a point in [0, 1] of the
// preview.
package androidx.camera.core;

public class MeteringPointFactory {
    private final float mWidth;
    private final float mHeight;

    public MeteringPointFactory(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(mWidth > 0 ? x / mWidth : 0.5f, mHeight > 0 ? y / mHeight : 0.5f);
    }
}
