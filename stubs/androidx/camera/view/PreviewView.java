// Stand-in for CameraX (androidx.camera), not served at a usable version: shows the frames a bound
// Preview hands to its surface provider, scaled to fill the view; getBitmap gives the frame shown.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView mImageView;
    private Bitmap mFrame;
    private final Preview.SurfaceProvider mSurfaceProvider = this::showFrame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showFrame(Bitmap frame) {
        post(() -> {
            mFrame = frame;
            mImageView.setImageBitmap(frame);
        });
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return mSurfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory(getWidth(), getHeight());
    }

    /** The frame shown, scaled to the view's size; null while no preview runs. */
    public Bitmap getBitmap() {
        if (mFrame == null) {
            return null;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            return mFrame.copy(Bitmap.Config.ARGB_8888, false);
        }
        return Bitmap.createScaledBitmap(mFrame, getWidth(), getHeight(), true);
    }
}
