// Stand-in for CameraX (androidx.camera): a point of the preview to focus or meter on.
package androidx.camera.core;

public class MeteringPoint {
    private final float mX;
    private final float mY;

    public MeteringPoint(float x, float y) {
        mX = x;
        mY = y;
    }
}
