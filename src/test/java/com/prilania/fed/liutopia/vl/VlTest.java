/*
 * Tests the VL screens: VLHomeActivity's menu list, back handling, mine tab and recreation, and
 * PickPhotoActivity's gallery flow through Matisse. The nested Gallery provider is registered
 * under the media authority, so the picker's query sees two fixed rows: a 2,000,000-byte photo and
 * a 60 MB video. The backend starts once for the class, and each test sets up the app and signs in
 * first. shows searches a view tree for an exact text and is used on toasts whose view is a layout
 * rather than one TextView.
 */
package com.prilania.fed.liutopia.vl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.pdi.view.setting.PDISettingActivity;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.view.vl.VLHomeActivity;
import com.prilania.fed.liutopia.vl.view.camera.PickPhotoActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestSupport;

/** VL: the home screen and its menu from the VL server, its mine tab, and picking a photo from the gallery for the caller. */
@RunWith(RobolectricTestRunner.class)
public class VlTest {

    /** The device's media store: one photo and one 60 MB video. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor uses the caller's projection as its columns and fills each row in a fixed
            // order: id, MIME type, size in bytes, path. uri, selection, args and sortOrder are
            // ignored, so the projection must list four columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "image/jpeg", 2_000_000L, "/sdcard/DCIM/car.jpg"});
            // 60L * 1024 * 1024 is 62,914,560 bytes, computed in long arithmetic; the test expects
            // the picker to reject this row for size.
            cursor.addRow(new Object[]{2L, "video/mp4", 60L * 1024 * 1024, "/sdcard/DCIM/car.mp4"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported, and the write methods below change nothing and return null
            // or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        AppTestSupport.setUpApp();
        AppTestSupport.signIn("zhangsan");
    }

    /**
     * Depth-first search. A TextView matches only on exactly equal text, and a ViewGroup matches
     * if any child does. Any other view never matches. It returns at the first hit.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void vlHomeListsTheMenusWithTheirWaitingCountsAndAsksBeforeLeaving() {
        VLHomeActivity home = Robolectric.buildActivity(VLHomeActivity.class).setup().get();
        RecyclerView menus = home.findViewById(R.id.rv_menu);
        // Menus come from the VL server, so the test waits until both rows are laid out.
        AppTestSupport.waitFor(() -> menus.getChildCount() == 2);

        View maintain = menus.getChildAt(0);
        assertEquals("车辆养护", ((TextView) maintain.findViewById(R.id.tv_label)).getText().toString());
        // The first menu's badge shows its waiting count of 2. The second has no badge, so it is
        // INVISIBLE rather than GONE and keeps its space.
        assertEquals("2", ((TextView) maintain.findViewById(R.id.tv_red_dot)).getText().toString());
        assertEquals(View.INVISIBLE, menus.getChildAt(1).findViewById(R.id.tv_red_dot).getVisibility());
        // The second menu is not open, so a tap only raises a toast.
        menus.getChildAt(1).performClick();
        assertTrue(shows(ShadowToast.getLatestToast().getView(), "暂未开放"));

        // A single back press must leave the home running and show the press-again toast.
        home.onBackPressed();

        assertFalse(home.isFinishing());
        assertTrue(shows(ShadowToast.getLatestToast().getView(), home.getString(R.string.click_again_to_exit)));
    }

    @Test
    public void theVlMineTabsRowsShowTheirWordsAndItsSettingsOpen() {
        VLHomeActivity home = Robolectric.buildActivity(VLHomeActivity.class).setup().get();
        View mineTab = ((android.view.ViewGroup) home.findViewById(R.id.tab_widget)).getChildAt(1);
        assertTrue(RbScreens.showsAtASize(mineTab, "我的"));
        RbScreens.tap(mineTab);
        // The mine fragment's rows appear asynchronously, so the test waits for the update row
        // before checking labels.
        AppTestSupport.waitFor(() -> home.findViewById(R.id.ll_update) != null);
        assertTrue(RbScreens.showsAtASize(home.findViewById(R.id.ll_update), "检查更新"));
        assertTrue(RbScreens.showsAtASize(home.findViewById(R.id.ll_system), "切换系统"));
        assertTrue(RbScreens.showsAtASize(home.findViewById(R.id.ll_setting), "设置"));
        RbScreens.tap(home.findViewById(R.id.ll_setting));
        // The settings row is expected to start PDISettingActivity.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDISettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void theVlHomeRecreatedOnTheMineTabShowsOnlyTheWorkbench() {
        ActivityController<VLHomeActivity> controller = Robolectric.buildActivity(VLHomeActivity.class).setup();
        RbScreens.tap(((android.view.ViewGroup) controller.get().findViewById(R.id.tab_widget)).getChildAt(1));
        AppTestSupport.waitFor(() -> controller.get().findViewById(R.id.ll_update) != null);
        // Recreating while the mine tab shows restores its fragments. After the looper idles, the
        // restored VLMineFragment must be hidden, leaving only the workbench visible.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("VLMineFragment").isHidden());
    }

    @Test
    public void aPhotoPickedFromTheGalleryGoesBackToTheCaller() {
        // Registers Gallery under the media authority, so the picker's queries there are answered
        // by these rows.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Intent start = new Intent(AppTestSupport.context(), PickPhotoActivity.class).putExtra("selectType", 1);
        Activity pick = Robolectric.buildActivity(PickPhotoActivity.class, start).setup().get();
        // The image view starts Matisse for a result; the test builds and plays that activity
        // itself with the recorded intent.
        pick.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), gallery.intent.getComponent().getClassName());

        Activity matisse = Robolectric.buildActivity(MatisseActivity.class, gallery.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The grid is the first child of the content view's first child. Its cells follow the
        // provider's row order: 0 is the photo and 1 is the video.
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                matisse.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Tapping the 60 MB video must raise the size-limit toast.
        grid.getChildAt(1).performClick();
        assertEquals("超出体积限制", ShadowToast.getTextOfLatestToast());
        // After the photo is selected, tapping the second child of the same container finishes
        // Matisse with a result.
        grid.getChildAt(0).performClick();
        ((android.view.ViewGroup) ((android.view.ViewGroup) matisse.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1).performClick();
        assertTrue(matisse.isFinishing());

        // Matisse's result code and intent are fed back to the picker, which must finish with
        // RESULT_OK and the photo's path first.
        shadowOf(pick).receiveResult(gallery.intent, shadowOf(matisse).getResultCode(), shadowOf(matisse).getResultIntent());
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        List<String> paths = shadowOf(pick).getResultIntent().getStringArrayListExtra("extra_result_selection_path");
        assertEquals("/sdcard/DCIM/car.jpg", paths.get(0));
    }

    @Test
    public void aCancelledGalleryLeavesTheCameraOpen() {
        Intent start = new Intent(AppTestSupport.context(), PickPhotoActivity.class).putExtra("selectType", 1);
        Activity pick = Robolectric.buildActivity(PickPhotoActivity.class, start).setup().get();
        pick.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(pick).getNextStartedActivityForResult();
        // A cancelled gallery result must leave the photo screen open.
        shadowOf(pick).receiveResult(gallery.intent, Activity.RESULT_CANCELED, new Intent());
        assertFalse(pick.isFinishing());
    }
}
