// Stand-in for CameraX (androidx.camera): zoom, focus and torch of a bound camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> setLinearZoom(float linearZoom);

    ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action);

    ListenableFuture<Void> enableTorch(boolean torch);
}
