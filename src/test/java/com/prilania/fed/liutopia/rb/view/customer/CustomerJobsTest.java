package com.prilania.fed.liutopia.rb.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.customer.create.CreateCustomerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    private static JsonObject stored(String phone) {
        for (int i = 0; i < backend.table("rb_customers").size(); i++) {
            JsonObject c = backend.table("rb_customers").get(i).getAsJsonObject();
            if (phone.equals(c.get("customerPhone").getAsString())) {
                return c;
            }
        }
        return null;
    }

    private static CreateCustomerActivity fill(String name, String phone, String content) {
        CreateCustomerActivity screen = RbScreens.open(CreateCustomerActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_customer_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_customer_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_customer_desc)).setText(content);
        return screen;
    }

    @Test
    public void createdCustomerIsStored() {
        CreateCustomerActivity screen = fill("刘二", "13811112222", "展厅到访，关注L7");
        screen.onSelectOpinionLevel("H 7天内", 10);
        screen.findViewById(R.id.btn_create_customer).performClick();
        AppTestSupport.waitFor(screen::isFinishing);
        JsonObject customer = stored("13811112222");
        assertEquals("刘二", customer.get("customerName").getAsString());
        assertEquals(10, customer.get("intentionLevel").getAsInt());
    }
}
