package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillMainCustomerPhone;
import com.prilania.fed.liutopia.db.view.home.delivery.AddPhoneActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

/**
 * Adding a phone to a bill: an empty number is not sent; a number is stored and becomes the bill's
 * default when it is its first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PhoneTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    static List<DbBillMainCustomerPhone> phones(String billCode) {
        return DBDataManager.getSingleton().getAppApi().queryBillCustomerPhone(billCode).toBlocking().first().getData();
    }

    @Test
    public void addsAPhoneButNotAnEmptyOne() throws Exception {
        AddPhoneActivity activity = Robolectric.buildActivity(AddPhoneActivity.class,
                new Intent(AppTestSupport.context(), AddPhoneActivity.class).putExtra("parameter1", "B1004")).setup().get();
        EditText phone = activity.findViewById(R.id.et_add_phone);

        activity.findViewById(R.id.tv_add_phone_finish).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals(0, phones("B1004").size());

        phone.setText("13900004004");
        activity.findViewById(R.id.tv_add_phone_finish).performClick();
        AppTestSupport.waitFor(activity::isFinishing);
        List<DbBillMainCustomerPhone> stored = phones("B1004");
        assertEquals(1, stored.size());
        assertEquals("13900004004", stored.get(0).getCustomerPhone());
        assertEquals(1, stored.get(0).getWithDefault());
    }
}
