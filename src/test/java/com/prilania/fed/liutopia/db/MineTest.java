/*
 * Hosts the mine fragment and checks the deliverer's name and department loaded from the backend,
 * then picks a department in the department screen and reads the list back to see which one is now
 * the default.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DepartmentRes;
import com.prilania.fed.liutopia.db.view.home.mine.DBMeFragment;
import com.prilania.fed.liutopia.db.view.home.mine.DepartmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** The mine tab (the deliverer's info) and switching department. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MineTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    @Test
    public void mineShowsTheDeliverer() {
        DBMeFragment mine = DbTestSupport.host(new DBMeFragment());
        // Data loading is started explicitly after the fragment is hosted.
        mine.loadData();
        TextView name = mine.getView().findViewById(R.id.tv_customer_name);
        AppTestSupport.waitFor(() -> "李交付".contentEquals(name.getText()));
        assertEquals("北京交付中心", ((TextView) mine.getView().findViewById(R.id.tv_department)).getText().toString());
    }

    @Test
    public void pickingADepartmentSwitchesToIt() {
        DepartmentActivity activity = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_department);
        // The department list shows two entries; layOut gives them a size so that the second can
        // be clicked.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        DeliveryFilterTest.layOut(activity);
        // Picking a department finishes the activity.
        list.getChildAt(1).performClick();
        AppTestSupport.waitFor(activity::isFinishing);
        for (DepartmentRes d : DBDataManager.getSingleton().getAppApi().getDepartmentList().toBlocking().first().getData()) {
            // Comparing the two booleans requires the picked department to be the only one marked
            // as the default and every other department to be unmarked.
            assertEquals("上海交付中心".equals(d.getDeptName()), d.isDefaultSelected());
        }
        assertTrue(activity.isFinishing());
    }
}
