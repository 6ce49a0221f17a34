/*
 * Opens the customer record screen through its three extras: customer id, name and record type.
 * The user is signed in before each test. One test creates a customer with a follow-up through the
 * customer API and expects the follow-up on the new customer's record. The other walks the record
 * pager of a seeded customer through pages 2 to 5, waiting for a known text on each.
 */
package com.prilania.fed.liutopia.rb.view.record;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateCustomerReq;
import com.prilania.fed.liutopia.rb.view.RbScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** The customer record screen: follow-ups, tasks, intentions, sales orders and trajectory of one customer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecordTest {

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
    }

    /**
     * Puts the three values under RecordActivity's own extra keys and opens the screen with them.
     * Both tests pass a null record type.
     */
    private static RecordActivity open(String customerId, String name, String type) {
        Intent extras = new Intent()
                .putExtra(RecordActivity.EXTRA_CUSTOMER_ID, customerId)
                .putExtra(RecordActivity.EXTRA_CUSTOMER_NAME, name)
                .putExtra(RecordActivity.EXTRA_RECORD_TYPE, type);
        return RbScreens.open(RecordActivity.class, extras);
    }

    @Test
    public void aFollowUpCreatedWithTheCustomerIsListed() {
        CreateCustomerReq customer = new CreateCustomerReq();
        customer.setCustomerName("孙跟进");
        // The phone number is 137 followed by the low eight digits of nanoTime, zero-padded, so
        // each run creates a customer with a different number. For example, a nanoTime ending in
        // 12345 gives 13700012345.
        customer.setCustomerPhone(String.format("137%08d", System.nanoTime() % 100000000L));
        customer.setFollowContent("约周六到店试驾");
        customer.setCreateUser("rb_emp_1");
        customer.setCreateUserName("李顾问");
        // the ticket answers the new customer's id
        String id = (String) RBDataManager.getSingleton().getCustomerApi().createStoreTicket(customer).toBlocking().first().getData();

        RecordActivity screen = open(id, "孙跟进", null);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "约周六到店试驾"));
    }

    @Test
    public void theOtherRecordsOfACustomer() {
        RecordActivity screen = open("C100001", "王一", null);
        ViewPager pager = screen.findViewById(R.id.vp_record);
        // The first page is waited for before switching, so each setCurrentItem moves a pager that
        // has already loaded.
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "到店看车"));
        pager.setCurrentItem(2);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "联系王一"));
        pager.setCurrentItem(3);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "长续航版 白色 21寸轮毂"));
        pager.setCurrentItem(4);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "SO7001"));
        pager.setCurrentItem(5);
        AppTestSupport.waitFor(() -> RbScreens.shows(screen, "预约试驾"));
    }
}
