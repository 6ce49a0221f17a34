/*
 * Signs on the pad with a synthetic stroke of three touch events, confirms, and checks that the
 * screen returns RESULT_OK with a path extra naming a non-empty file. The second test plants a
 * 2048-byte file in the image cache folder, found three directory levels above the signature. It
 * then checks that the cache size counts it, that cleaning empties the cache, and that the
 * signature survives. signAndConfirm is shared by both tests and returns only once the activity is
 * finishing.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.db.view.delivery.sign.SignViewActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/**
 * The customer signs on the pad; confirming saves the signature as a picture for the caller, and
 * cleaning the image cache leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the backend and app are ready when the sign screen is built.
        DbTestSupport.start();
    }

    @Test
    public void signatureIsSavedAndHandedBack() {
        SignViewActivity activity = signAndConfirm();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File saved = new File(shadowOf(activity).getResultIntent().getStringExtra("EXTRA_PHOTO_FILE_PATH"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void cleaningTheImageCacheKeepsTheSavedSignature() throws Exception {
        SignViewActivity activity = signAndConfirm();
        File saved = new File(shadowOf(activity).getResultIntent().getStringExtra("EXTRA_PHOTO_FILE_PATH"));
        // An image Glide cached, in the folder the cache size is measured from.
        File cached = new File(saved.getParentFile().getParentFile().getParentFile(), "GlidePhoto/1.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // The 2048 zero bytes are what the size shows as 2048 / 1024 = "2.00KB".
            out.write(new byte[2048]);
        }
        assertEquals("2.00KB", GlideUtils.getInstance().getCacheSize());

        assertTrue(GlideUtils.getInstance().cleanCatchDisk());
        // After cleaning, the size is formatted in bytes with one decimal, giving "0.0B".
        assertEquals("0.0B", GlideUtils.getInstance().getCacheSize());
        // The signature still has content, so it lies outside what the cache cleaning deletes.
        assertTrue(saved.length() > 0);
    }

    private static SignViewActivity signAndConfirm() {
        SignViewActivity activity = Robolectric.buildActivity(SignViewActivity.class).setup().get();
        // The views need a laid-out size so that the stroke's coordinates, from 50,50 to 300,200,
        // fall on the pad.
        DeliveryFilterTest.layOut(activity);
        View pad = activity.findViewById(R.id.sv_pic);
        // All three events share the down time t, which ties them into one gesture; their event
        // times advance by 10 ms each.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 200, 0));
        // The up event ends the stroke at the same point the move reached, so the pad holds one
        // drawn line from 50,50 to 300,200.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 200, 0));
        activity.findViewById(R.id.tv_confirm).performClick();
        // The permissions asked for after confirming are granted here; only then does the wait for
        // finishing start.
        AppTestSupport.allowPermissions(activity);
        AppTestSupport.waitFor(activity::isFinishing);
        return activity;
    }
}
