// Stand-in for CameraX (androidx.camera): state of a bound camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();
}
