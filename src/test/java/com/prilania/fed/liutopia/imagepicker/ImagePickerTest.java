/*
 * Runs the camera fragment inside a plain FragmentActivity under native graphics, so the captured
 * photo decodes as a real bitmap. The photo and video tests follow one chain: a capture starts a
 * preview for result, confirming the preview sets RESULT_OK with the file path, and that result is
 * handed back to the host. Another test checks that the ImagePreview builder's intent opens
 * PreviewActivity on the chosen page. The last checks that MaxFileSizeFilter refuses only videos
 * larger than its byte limit. No backend is started in this class.
 */
package com.prilania.fed.liutopia.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.imagepicker.camera.TakePhotoFragment;
import com.prilania.fed.liutopia.imagepicker.camera.TakePhotoPreviewActivity;
import com.prilania.fed.liutopia.imagepicker.camera.TakeVideoPreviewActivity;
import com.prilania.fed.liutopia.imagepicker.filter.MaxFileSizeFilter;
import com.prilania.fed.liutopia.imagepicker.preview.ImagePreview;
import com.prilania.fed.liutopia.imagepicker.preview.PreviewActivity;
import com.prilania.fed.liutopia.imagepicker.preview.VideoPreviewFragment;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Taking a photo or a video with the camera fragment, confirming it in its preview, previewing
 * picked media, and the size rule of the gallery pick.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {

    private FragmentActivity hostWithCamera(TakePhotoFragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, and idling the main looper then runs any work
        // it posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void takenPhotoIsPreviewedAndConfirmedBackToTheCaller() throws Exception {
        TakePhotoFragment fragment = TakePhotoFragment.newInstance();
        FragmentActivity host = hostWithCamera(fragment);

        fragment.getView().findViewById(R.id.iv_take_photo).performClick();
        // Idling lets the capture's posted work finish before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The recorded request keeps the exact intent, which is reused below when the result is
        // delivered back to the host.
        ShadowActivity.IntentForResult preview = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(TakePhotoPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        String path = preview.intent.getStringExtra("EXTRA_PHOTO_FILE_PATH");
        byte[] photo = Files.readAllBytes(new File(path).toPath());
        // decodeByteArray returns null for bytes that are not an image, so a non-null bitmap
        // proves a real picture was written.
        assertNotNull(BitmapFactory.decodeByteArray(photo, 0, photo.length));

        Activity previewScreen = Robolectric.buildActivity(TakePhotoPreviewActivity.class, preview.intent).setup().get();
        previewScreen.findViewById(R.id.iv_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(previewScreen).getResultCode());

        // The host receives the preview's result against the same intent; it must then finish
        // itself and pass the same path on.
        shadowOf(host).receiveResult(preview.intent, Activity.RESULT_OK, shadowOf(previewScreen).getResultIntent());
        assertTrue(host.isFinishing());
        assertEquals(path, shadowOf(host).getResultIntent().getStringExtra("EXTRA_PHOTO_FILE_PATH"));
    }

    @Test
    public void heldCaptureRecordsAVideoThatShowsInItsPreviewAndIsConfirmed() {
        TakePhotoFragment fragment = TakePhotoFragment.newInstance();
        FragmentActivity host = hostWithCamera(fragment);
        View capture = fragment.getView().findViewById(R.id.iv_take_photo);

        // The long click starts recording. A performed long click sends no touch events, so the
        // ACTION_UP dispatched next is what ends the recording.
        capture.performLongClick();
        long now = SystemClock.uptimeMillis();
        capture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling lets the stop and save finish, so the preview for result has been started before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent preview = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(TakeVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String path = preview.getStringExtra("EXTRA_VIDEO_FILE_PATH");
        // A file with a length above zero shows the recording wrote data before the preview
        // opened.
        assertTrue(new File(path).length() > 0);

        // the preview lays the video out over the whole screen, and confirming hands it back
        Activity previewScreen = Robolectric.buildActivity(TakeVideoPreviewActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = previewScreen.findViewById(android.R.id.content);
        View video = previewScreen.findViewById(R.id.video_view);
        // isShown requires every ancestor to be visible, and a height above zero proves the view
        // was laid out.
        assertTrue(video.isShown() && video.getHeight() > 0);
        assertEquals(content.getWidth(), video.getWidth());
        assertEquals(content.getHeight(), video.getHeight());
        previewScreen.findViewById(R.id.iv_confirm).performClick();
        assertEquals(path, shadowOf(previewScreen).getResultIntent().getStringExtra("EXTRA_VIDEO_FILE_PATH"));
    }

    @Test
    public void pickedMediaArePreviewedFromTheChosenPosition() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<ImagePreview.MediaBean> media = new ArrayList<>();
        media.add(new ImagePreview.MediaBean("/sdcard/a.jpg", ImagePreview.MediaType.IMAGE));
        media.add(new ImagePreview.MediaBean("/sdcard/b.mp4", ImagePreview.MediaType.VIDEO));
        // Position 1 is the video, so the preview must open on the second page.
        ImagePreview.from(caller).setMediaData(media).setPosition(1).preview();

        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // A resumed VideoPreviewFragment shows that the page opened is the video page, not just
        // that the pager index is 1.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VideoPreviewFragment && f.isResumed()));
    }

    @Test
    public void galleryRefusesVideosOverTheSizeLimitOnly() {
        // The limit is 50 × 1024 × 1024 = 52,428,800 bytes. A video of exactly that size passes,
        // and one byte more is refused.
        MaxFileSizeFilter filter = new MaxFileSizeFilter(50 * 1024 * 1024);
        Item limit = new Item(1, "video/mp4", null, 50L * 1024 * 1024, "/sdcard/a.mp4");
        Item over = new Item(2, "video/mp4", null, 50L * 1024 * 1024 + 1, "/sdcard/b.mp4");
        // This photo of 80 MiB is well over the limit yet still passes, because the rule applies
        // to videos only.
        Item bigPhoto = new Item(3, "image/jpeg", null, 80L * 1024 * 1024, "/sdcard/c.jpg");

        // check returns null to accept an item and an object carrying a message to refuse it; no
        // context is needed, so null is passed.
        assertNull(filter.check(null, limit));
        assertEquals("超出体积限制", filter.check(null, over).getMessage());
        assertNull(filter.check(null, bigPhoto));
    }
}
