// Stand-in for CameraX (androidx.camera): where and how to focus.
package androidx.camera.core;

/**
 * Unlike CameraX, the builder takes a single point together with its flags, has no auto-cancel
 * duration, and nothing reads the finished action.
 */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;
    public static final int FLAG_AWB = 1 << 2;

    private final MeteringPoint mPoint;
    private final int mFlags;

    FocusMeteringAction(Builder builder) {
        mPoint = builder.mPoint;
        mFlags = builder.mFlags;
    }

    public static class Builder {
        private final MeteringPoint mPoint;
        private final int mFlags;

        public Builder(MeteringPoint point, int flags) {
            mPoint = point;
            mFlags = flags;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
