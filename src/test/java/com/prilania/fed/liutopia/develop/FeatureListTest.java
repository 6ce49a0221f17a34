/*
 * Opens the developer feature list, taps entries by their label, and checks what each one starts
 * through Robolectric's record of started activities. row walks every adapter position, scrolling
 * to it and laying the list out on a tall 1080 × 100000 area so the matching row is bound as a
 * child, and fails with an AssertionError naming the label when no row matches. The backend starts
 * once per class and the app is set up before each test. Entries that need permissions proceed
 * only after allowPermissions grants them.
 */
package com.prilania.fed.liutopia.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.imagepicker.preview.PreviewActivity;
import com.prilania.fed.liutopia.pdi.view.camera.TakePhotoActivity;
import com.prilania.fed.liutopia.scan.ScanQrCodeActivity;
import com.prilania.fed.liutopia.view.vl.VLHomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testing.AppTestSupport;

/** The developer feature list: each entry opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class FeatureListTest {

    @BeforeClass
    public static void backend() {
        // Runs once before all tests of the class, unlike the per-test app setup below.
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
    }

    private static View row(Activity list, String name) {
        RecyclerView rows = list.findViewById(R.id.rv_feature);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Scrolling and then measuring and laying out binds the holder for position i, so rows
            // not yet on screen become children that can be searched.
            rows.scrollToPosition(i);
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 100000);
            for (int c = 0; c < rows.getChildCount(); c++) {
                View child = rows.getChildAt(c);
                if (name.equals(((TextView) child.findViewById(R.id.tv_name)).getText().toString())) {
                    return child;
                }
            }
        }
        // Reached only after every position has been bound and checked without a match.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void entriesOpenTheirScreens() {
        Activity list = Robolectric.buildActivity(FeatureListActivity.class).setup().get();

        row(list, "图片预览").performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only what
        // was started after it.
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview entry passes five media items for PreviewActivity to show.
        assertEquals(5, preview.getParcelableArrayListExtra(PreviewActivity.EXTRA_MEDIA).size());

        row(list, "Vl主页").performClick();
        assertEquals(VLHomeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        row(list, "UI测试专用").performClick();
        // The test screen is built from the intent the entry started, so the "1" it shows comes
        // from what the entry passed.
        Activity test = Robolectric.buildActivity(TestActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("1", ((TextView) test.findViewById(R.id.tv_test)).getText().toString());
    }

    @Test
    public void systemSwitchOpensTheChosenSystemsHome() {
        Activity list = Robolectric.buildActivity(FeatureListActivity.class).setup().get();
        row(list, "系统切换").performClick();
        Activity cutOver = Robolectric.buildActivity(CutOverActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView systems = cutOver.findViewById(R.id.rv_cut_over);

        // The row at index 3 is the system whose home is VLHomeActivity; choosing it starts that
        // home and also finishes the switcher.
        systems.getChildAt(3).performClick();

        assertEquals(VLHomeActivity.class.getName(), shadowOf(cutOver).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cutOver.isFinishing());
    }

    @Test
    public void scannerAndCameraOpenOnceTheUserAllowsTheirPermissions() {
        Activity list = Robolectric.buildActivity(FeatureListActivity.class).setup().get();
        row(list, "二维码扫描").performClick();
        // The scanner starts only after the permissions are granted, so the started-activity check
        // comes after this call.
        AppTestSupport.allowPermissions(list);
        assertEquals(ScanQrCodeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // the camera and microphone are allowed now; the camera still asks for the storage
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The tap comes after the one-second idle, so any work still pending from the scanner's
        // permission flow has run first.
        row(list, "拍照/视频").performClick();
        AppTestSupport.allowPermissions(list);
        // TakePhotoActivity starts only once the remaining storage permission is granted.
        assertEquals(TakePhotoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
