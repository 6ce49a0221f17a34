package com.prilania.fed.liutopia.view.selectsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;
import testing.SigninSupport;

@RunWith(RobolectricTestRunner.class)
public class SelectSystemActivityTest {

    private Application app;

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("com.miui.enterprise.sdk.available", "false");
        app = AppTestSupport.setUpApp();
        SigninSupport.routeSystemChoiceAndHomes();
        AppTestSupport.signIn("zhangsan");
    }

    @After
    public void tearDown() {
        System.clearProperty("com.miui.enterprise.sdk.available");
    }

    @Test
    public void choosingASystemOpensItsHomeRoute() {
        SelectSystemActivity activity = Robolectric.buildActivity(SelectSystemActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_system);
        AppTestSupport.waitFor(() -> list.getChildCount() == 5);
        RecyclerView.ViewHolder vl = list.findViewHolderForAdapterPosition(1);
        assertEquals("VL 整车物流", ((TextView) vl.itemView.findViewById(R.id.tv_system)).getText().toString());

        vl.itemView.performClick();
        AppTestSupport.waitFor(activity::isFinishing);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(SigninSupport.VlHome.class.getName(), home.getComponent().getClassName());
        assertEquals("saos-vl-app", PDIDataManager.getSingleton().getAccountDataCacheHelper().getSystem().getServiceName());
    }
}
