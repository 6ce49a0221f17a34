package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.view.delivery.sign.SignViewActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** The customer signs on the pad; confirming saves the signature as a picture for the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    @Test
    public void signatureIsSavedAndHandedBack() {
        SignViewActivity activity = Robolectric.buildActivity(SignViewActivity.class).setup().get();
        DeliveryFilterTest.layOut(activity);
        View pad = activity.findViewById(R.id.sv_pic);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 200, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 200, 0));
        activity.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.allowPermissions(activity);
        AppTestSupport.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File saved = new File(shadowOf(activity).getResultIntent().getStringExtra("EXTRA_PHOTO_FILE_PATH"));
        assertTrue(saved.length() > 0);
    }
}
