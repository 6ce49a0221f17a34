/*
 * Opens the medal screen against a backend started once for the class, with the user signed in
 * before each test. One test checks the obtained-medal count text and the two rows of the first
 * medal list. It also checks that a row lies wholly inside its list. The other follows a medal to
 * its details and share card, saves the card, and expects a non-empty picture file in the public
 * pictures folder.
 */
package com.prilania.fed.liutopia.rb.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.home.mine.MedalActivity;
import com.prilania.fed.liutopia.rb.view.home.mine.MedalDetailsActivity;
import com.prilania.fed.liutopia.rb.view.home.mine.MedalShareActivity;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class MedalActivityTest {

    @BeforeClass
    public static void start() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void medalsAreListedAndTheObtainedOnesCounted() {
        MedalActivity screen = RbScreens.open(MedalActivity.class, null);
        TextView number = screen.findViewById(R.id.tv_medal_number);
        // The count text stays empty until the medal answer arrives, so the test waits for any
        // text before asserting the exact string.
        AppTestSupport.waitFor(() -> number.getText().length() > 0);
        assertEquals("已获得1枚勋章", number.getText().toString());
        RecyclerView clues = screen.findViewById(R.id.rv_clue_accumulation);
        assertEquals(2, clues.getAdapter().getItemCount());
        // each list shows its rows whole (the screen scrolls)
        AppTestSupport.waitFor(() -> clues.findViewHolderForAdapterPosition(0) != null);
        View row = clues.findViewHolderForAdapterPosition(0).itemView;
        // A positive height and a bottom within the list's height mean the row is laid out whole,
        // not clipped by the list.
        assertTrue(row.getHeight() > 0 && row.getBottom() <= clues.getHeight());
    }

    @Test
    public void aMedalsDetailsShowAndItsShareCardIsSavedAsAPicture() {
        MedalActivity screen = RbScreens.open(MedalActivity.class, null);
        RecyclerView clues = screen.findViewById(R.id.rv_clue_accumulation);
        AppTestSupport.waitFor(() -> clues.findViewHolderForAdapterPosition(0) != null);
        RbScreens.tap(clues.findViewHolderForAdapterPosition(0).itemView);
        MedalDetailsActivity details = RbScreens.next(MedalDetailsActivity.class);
        AppTestSupport.waitFor(() -> RbScreens.shows(details, "线索新手"));
        assertTrue(RbScreens.shows(details, "from 北京门店销售团队"));
        RbScreens.tap(details.findViewById(R.id.tv_medal_share));
        MedalShareActivity share = RbScreens.next(MedalShareActivity.class);
        RbScreens.tap(share.findViewById(R.id.ll_share_down));
        // The save is confirmed first by the toast matching the app's save_image_success string,
        // and then by the file it wrote.
        AppTestSupport.waitFor(() -> share.getString(R.string.save_image_success).equals(RbScreens.toast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles answers null when the folder does not exist, so null is checked before the
        // length. Only the first file's size is tested.
        assertTrue(saved != null && saved.length > 0 && saved[0].length() > 0);
    }
}
