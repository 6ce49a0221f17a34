// Stand-in for CameraX (androidx.camera), not served at a usable version: the camera device of
// this machine, a back camera with a flash unit. Binding use cases to a lifecycle owner attaches
// them to the camera until unbindAll or until the owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike CameraX, binding ignores the selector and the thread it is called on. Each call makes a
 * new camera and attaches the use cases at once, even before the owner has started.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> mBound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        final DeviceCamera camera = new DeviceCamera();
        final List<UseCase> bound = new ArrayList<>();
        for (UseCase useCase : useCases) {
            // A use case that is already bound is skipped and keeps its earlier camera, whereas
            // CameraX throws if that use case was bound to another lifecycle.
            if (mBound.contains(useCase)) {
                continue;
            }
            mBound.add(useCase);
            bound.add(useCase);
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : bound) {
                    unbind(useCase);
                }
            }
        });
        for (UseCase useCase : bound) {
            useCase.attach(camera);
        }
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : new ArrayList<>(mBound)) {
            unbind(useCase);
        }
    }

    private void unbind(UseCase useCase) {
        if (mBound.remove(useCase)) {
            useCase.attach(null);
        }
    }

    private static final class DeviceCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<Integer> mTorchState = new MutableLiveData<>(0);

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            if (linearZoom < 0f || linearZoom > 1f) {
                return Futures.immediateFailedFuture(new IllegalArgumentException(
                        "Requested linearZoom " + linearZoom + " is not within valid range [0, 1]"));
            }
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
            // In this stub, focus and metering always succeed at once, and the action is never
            // read.
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mTorchState.setValue(torch ? 1 : 0);
            } else {
                mTorchState.postValue(torch ? 1 : 0);
            }
            return Futures.immediateFuture(null);
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return mTorchState;
        }

        @Override
        public boolean hasFlashUnit() {
            return true;
        }
    }
}
