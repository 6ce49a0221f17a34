// Stand-in for CameraX (androidx.camera), not served at a usable version: result callback of a
// camera operation.
package androidx.camera.core.impl.utils.futures;

public interface FutureCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
