// Stand-in for the camera device behind CameraX (androidx.camera is not served at a usable
// version): what the lens sees. It is a blank white frame unless something is put in front of
// the lens (show), for example a QR code to scan.
package androidx.camera.core.impl;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

public final class CameraScene {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private static Bitmap sScene;

    private CameraScene() {
    }

    /** Puts an image in front of the lens; null gives the blank frame back. */
    public static synchronized void show(Bitmap scene) {
        sScene = scene;
    }

    public static synchronized Bitmap frame() {
        if (sScene == null) {
            Bitmap blank = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.WHITE);
            return blank;
        }
        return sScene.copy(Bitmap.Config.ARGB_8888, false);
    }

    public static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame().compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
