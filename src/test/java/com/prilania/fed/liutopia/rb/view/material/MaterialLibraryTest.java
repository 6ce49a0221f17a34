package com.prilania.fed.liutopia.rb.view.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class MaterialLibraryTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    @Test
    public void libraryShowsTypesAndPagesThroughAType() {
        MaterialLibraryActivity screen = RbScreens.open(MaterialLibraryActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.material_library_viewpager);
        AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        RecyclerView list = screen.findViewById(R.id.fragment_material_library_rv);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertTrue(RbScreens.texts(screen).contains("车型亮点"));
    }
}
