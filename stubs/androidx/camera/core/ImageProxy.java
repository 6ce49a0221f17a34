// Stand-in for CameraX (androidx.camera): one frame handed to an analyzer; closing it lets the
// next frame come.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Image getImage();
}
