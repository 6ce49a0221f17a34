// Stand-in for CameraX (androidx.camera): metadata of an analysed frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
