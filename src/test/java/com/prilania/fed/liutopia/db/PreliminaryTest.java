package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.ReservationRes;
import com.prilania.fed.liutopia.db.view.task.CreatePreliminaryActivity;
import com.prilania.fed.liutopia.db.view.task.RealPreliminaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** Appointments of a bill: the real appointment takes a parking spot of the day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PreliminaryTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    static ReservationRes latest(String billCode) {
        return DBDataManager.getSingleton().getAppApi().getTheLatestAppoint(billCode).toBlocking().first().getData();
    }

    @Test
    public void realAppointmentIsStored() {
        RealPreliminaryActivity real = DeliveryScreensTest.open(RealPreliminaryActivity.class, "B1002");
        DeliveryScreensTest.waitForRows(real, R.id.rv_real_preliminary, 2);
        ((EditText) real.findViewById(R.id.ed_intent_desc)).setText("客户周六上午到店");
        real.findViewById(R.id.tv_commit_appointment).performClick();
        AppTestSupport.waitFor(() -> latest("B1002").getRealAppoint() != null);
        assertEquals("客户周六上午到店", latest("B1002").getRealAppoint().getRemark());
    }

    @Test
    public void preliminaryScreenOpensOnTheBill() {
        CreatePreliminaryActivity create = DeliveryScreensTest.open(CreatePreliminaryActivity.class, "B1001");
        AppTestSupport.waitFor(() -> create.findViewById(R.id.tv_commit_appointment).isShown());
    }
}
