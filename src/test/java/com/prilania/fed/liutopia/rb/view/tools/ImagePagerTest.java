/*
 * Robolectric tests of the image pager screen, given two image URLs on the test backend. The first
 * test waits until the served bitmap has replaced the placeholder, then saves it. It checks that
 * exactly one non-empty .jpg lands in the public pictures directory. The second checks that back
 * finishes the screen with a result naming the shown page's index.
 */
package com.prilania.fed.liutopia.rb.view.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.aaron.smartactivity.ActivitySample;
import com.aaron.smartactivity.frescoimagegallery.ImageConst;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.tools.adapter.SamplePageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.AppTestSupport;

/** The image pager shows a material's images and saves the shown one to the pictures folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImagePagerTest {

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void savesTheShownImage() {
        Backend backend = AppTestSupport.startBackend();
        // Both images are served by the test backend, so the pager loads real bitmaps.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(backend.url() + "rbmore/img/a.png", backend.url() + "rbmore/img/b.png"));
        ImagePagerActivity screen = RbScreens.open(ImagePagerActivity.class, new Intent()
                .putExtra("parameter1", 1)
                .putStringArrayListExtra("parameter2", images)
                .putExtra("sample", (ActivitySample) null));
        ViewPager pager = screen.findViewById(R.id.pager);
        AppTestSupport.waitFor(() -> {
            // The adapter keeps a weak reference per page; the entry for page 1, the second URL,
            // may be null until that page is built.
            java.lang.ref.WeakReference<android.view.View> page = ((SamplePageAdapter) pager.getAdapter()).getImageViews().get(1);
            // the served image, not the 48-px placeholder shown while it loads
            return page != null && ((ImageView) page.get()).getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) ((ImageView) page.get()).getDrawable()).getBitmap().getWidth() > 48;
        });
        screen.findViewById(R.id.save_image).performClick();
        // The pictures directory is expected to hold only this save, so the test's count of one
        // depends on nothing else writing there during the test.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The saved file must be a non-empty .jpg, whichever name the screen gives it.
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void backHandsTheShownImageToTheCaller() {
        String url = AppTestSupport.startBackend().url();
        ArrayList<String> images = new ArrayList<>(Arrays.asList(url + "rbmore/img/a.png", url + "rbmore/img/b.png"));
        ImagePagerActivity screen = RbScreens.open(ImagePagerActivity.class, new Intent()
                .putExtra("parameter1", 1)
                .putStringArrayListExtra("parameter2", images)
                .putExtra("sample", (ActivitySample) null));
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(0);
        // Page 0 is selected before back, so the result below must carry index 0.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Back finishes with the library's exit result code rather than RESULT_OK.
        assertEquals(ImageConst.KEY_SHARE_EXIT_RESULT_CODE, Shadows.shadowOf(screen).getResultCode());
        // -1 is the default when the extra is missing, so a missing index fails the check.
        assertEquals(0, Shadows.shadowOf(screen).getResultIntent().getIntExtra(ImageConst.KEY_SHARE_EXIT_INDEX, -1));
    }
}
