package com.prilania.fed.liutopia.rb.view.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.home.mine.MedalActivity;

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
        AppTestSupport.waitFor(() -> number.getText().length() > 0);
        assertEquals("已获得1枚勋章", number.getText().toString());
        RecyclerView clues = screen.findViewById(R.id.rv_clue_accumulation);
        assertEquals(2, clues.getAdapter().getItemCount());
    }
}
