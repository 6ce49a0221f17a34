/*
 * Exercises the material library screens with the user signed in and external storage marked
 * mounted before each test. It covers the type tabs and the paging of the first type, a material's
 * details by code, and search results per type tab with the search history. It also checks that
 * the Enter key starts the results screen once. Two share paths are tested: a link share that the
 * backend counts, and a picture share that writes image files first. The search and share helpers
 * chain screens by opening the intent the previous screen started.
 */
package com.prilania.fed.liutopia.rb.view.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.material.search.MaterialSearchActivity;
import com.prilania.fed.liutopia.rb.view.material.search.MaterialSearchResultActivity;
import com.prilania.fed.liutopia.rb.view.material.share.ShareActivity;
import com.prilania.fed.liutopia.rb.view.material.share.adapter.ShareFeedImageAdapter;
import com.prilania.fed.liutopia.rb.view.material.share.utils.ShareBitmapUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import backend.Backend;
import testing.AppTestSupport;

/** The material library: types as tabs, a type's materials page by page, details, search, share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MaterialLibraryTest {

    @Before
    public void app() {
        // the shared images go to external storage, as on a phone
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void libraryShowsTypesAndPagesThroughAType() {
        MaterialLibraryActivity screen = RbScreens.open(MaterialLibraryActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.material_library_viewpager);
        // Three types are expected, each as a pager tab, and all three titles must appear among
        // the screen's texts.
        AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertTrue(RbScreens.texts(screen).containsAll(java.util.Arrays.asList("车型亮点", "活动海报", "品牌资讯")));
        // the first type holds 21 materials: a page of 20, then the last one
        RecyclerView list = screen.findViewById(R.id.fragment_material_library_rv);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        // A large scroll offset reaches the list's end, which must load the next page. The count
        // then goes from 20 to 21.
        list.scrollBy(0, 100000);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void detailsShowTheMaterialOfTheCode() {
        // The details screen is given the material code under parameter1.
        Intent extras = new Intent().putExtra("parameter1", "M101");
        MaterialLibraryDetailsActivity screen = RbScreens.open(MaterialLibraryDetailsActivity.class, extras);
        TextView title = screen.findViewById(R.id.activity_material_details_title);
        AppTestSupport.waitFor(() -> "冬季试驾活动".equals(title.getText().toString()));
        assertTrue(RbScreens.texts(screen).contains("发给未试驾的客户"));
    }

    @Test
    public void searchFindsByNameOrTagAndShowsNothingElse() {
        // a word typed on the search screen opens its results and is kept in the history
        MaterialSearchResultActivity found = search("试驾");
        // A fresh search screen must list the word just searched, which shows it was kept in the
        // history.
        assertTrue(RbScreens.texts(RbScreens.open(MaterialSearchActivity.class, null)).contains("试驾"));
        ViewPager pager = found.findViewById(R.id.material_library_viewpager);
        AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // first tab (车型亮点): none of its materials is about test drives
        View empty = found.findViewById(R.id.tv_no_search);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // On the second tab, the matching material must be listed and the other material must not.
        pager.setCurrentItem(1);
        AppTestSupport.waitFor(() -> RbScreens.texts(found).contains("冬季试驾活动"));
        assertTrue(!RbScreens.texts(found).contains("门店开业海报"));

        // A word that matches nothing must still open the results, with the empty-search view
        // visible.
        MaterialSearchResultActivity none = search("不存在的词");
        AppTestSupport.waitFor(() -> none.findViewById(R.id.tv_no_search) != null
                && none.findViewById(R.id.tv_no_search).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theEnterKeyOpensTheResultsOnce() {
        MaterialSearchActivity search = RbScreens.open(MaterialSearchActivity.class, null);
        AutoCompleteTextView word = search.findViewById(R.id.search_edit);
        word.setText("试驾");
        // Both the down and the up event of Enter are sent, as a real key press does.
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent next = Shadows.shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(MaterialSearchResultActivity.class.getName(), next.getComponent().getClassName());
        // A second started activity would mean the search fired on both key events. Null means it
        // fired once.
        assertNull(Shadows.shadowOf(search.getApplication()).getNextStartedActivity());
    }

    /** Types the word on the search screen, presses search and opens the screen it hands on to. */
    private static MaterialSearchResultActivity search(String text) {
        MaterialSearchActivity search = RbScreens.open(MaterialSearchActivity.class, null);
        RbScreens.type(search, text);
        assertTrue(search.isFinishing());
        Intent next = Shadows.shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(MaterialSearchResultActivity.class.getName(), next.getComponent().getClassName());
        return RbScreens.open(MaterialSearchResultActivity.class, next);
    }

    @Test
    public void sharingALinkCountsTheShareAndCloses() {
        Backend backend = AppTestSupport.startBackend();
        // The count is read before sharing, so the check depends only on this share and not on
        // earlier ones.
        int before = findMaterial(backend, "M101").get("shareCount").getAsInt();
        ShareActivity screen = share("M101");
        screen.findViewById(R.id.iv_share_wechat).performClick();
        // The stored share count must rise by exactly one after the share click, and the share
        // screen must be closing.
        AppTestSupport.waitFor(() -> findMaterial(backend, "M101").get("shareCount").getAsInt() == before + 1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sharingPicturesSavesThemAndCloses() {
        // the images are loaded, saved to files, then shared
        ShareActivity screen = share("M001");
        RecyclerView photos = screen.findViewById(R.id.rv_moments_share_photo);
        // getPhotos stays null until the images are loaded, so waiting on it orders the file check
        // after the save.
        AppTestSupport.waitFor(() -> ((ShareFeedImageAdapter) photos.getAdapter()).getPhotos() != null);
        // A zero length would mean nothing was written to 1.png under
        // ShareBitmapUtils.SAVE_REAL_PATH.
        assertTrue(new File(ShareBitmapUtils.SAVE_REAL_PATH, "1.png").length() > 0);
        screen.findViewById(R.id.iv_share_wechat).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Opens the material's details and follows their share button to the share screen. */
    private static ShareActivity share(String code) {
        MaterialLibraryDetailsActivity details = RbScreens.open(MaterialLibraryDetailsActivity.class, new Intent().putExtra("parameter1", code));
        TextView title = details.findViewById(R.id.activity_material_details_title);
        AppTestSupport.waitFor(() -> title.getText().length() > 0);
        details.findViewById(R.id.rl_material_details_share).performClick();
        return RbScreens.open(ShareActivity.class, Shadows.shadowOf(details.getApplication()).getNextStartedActivity());
    }

    /**
     * Scans rbmore_materials for the row with this materialCode and returns the first match. If no
     * row matches, it fails the test with the code as the message.
     */
    private static JsonObject findMaterial(Backend backend, String code) {
        for (com.google.gson.JsonElement e : backend.table("rbmore_materials")) {
            if (code.equals(e.getAsJsonObject().get("materialCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(code);
    }
}
