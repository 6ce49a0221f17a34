/*
 * Opens the photo picker and presses the shutter. It then follows the photo into the preview
 * screen that the picker starts for a result, and answers that preview with OK. The checks confirm
 * that the picker finishes and returns the same file path.
 */
package com.prilania.fed.liutopia.rb.view.drive.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

/** The ID-card photo of a drive's electronic protocol: taken, kept after the preview, handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DrivePickPhotoTest {

    @Test
    public void handsTheTakenPhotoBack() {
        Intent intent = new Intent(AppTestSupport.context(), DrivePickPhotoActivity.class).putExtra("parameter1", 2999);
        DrivePickPhotoActivity activity = Robolectric.buildActivity(DrivePickPhotoActivity.class, intent).setup().get();
        // Lets work posted during setup run before the shutter is pressed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.iv_take_photo).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The preview starts some time after the click, so the test polls for the started
        // activity.
        AppTestSupport.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult preview = shadow.getNextStartedActivityForResult();
        String path = preview.intent.getStringExtra("EXTRA_PHOTO_FILE_PATH");
        // The preview receives a path to a non-empty file.
        assertTrue(new File(path).length() > 0);

        // The preview keeps the photo.
        shadow.receiveResult(preview.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_PHOTO_FILE_PATH", path));
        // Keeping the photo finishes the picker with RESULT_OK and hands back the same path under
        // the same extra key.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(path, shadow.getResultIntent().getStringExtra("EXTRA_PHOTO_FILE_PATH"));
    }
}
