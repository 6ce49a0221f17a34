/*
 * Checks that RouterTransmitActivity, started by an ACTION_VIEW link, finishes at once and hands
 * on to the screen that the link's path names. A new-customer link starts CreateCustomerActivity
 * with the phone, and a follow-up link starts an RN screen with the customer and the signed-in
 * employee. A link on another host starts nothing. Each test signs in afresh and reads what was
 * started from the application's shadow.
 */
package com.prilania.fed.liutopia.rb.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ReadableMap;
import com.prilania.fed.liutopia.rb.view.customer.create.CreateCustomerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class RouterTransmitActivityTest {

    private Application app;

    /**
     * Starts the backend once for the class, before any test; signedIn in each test calls
     * startBackend again.
     */
    @BeforeClass
    public static void start() {
        AppTestSupport.startBackend();
    }

    @Before
    public void app() {
        RbScreens.signedIn(RbScreens.USER);
        // The shadow of this application records the activities the router starts, so
        // getNextStartedActivity reads from it.
        app = AppTestSupport.setUpApp();
    }

    private RouterTransmitActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup runs the router through create, start and resume, so it has already acted on the
        // link when the asserts run.
        return Robolectric.buildActivity(RouterTransmitActivity.class, intent).setup().get();
    }

    @Test
    public void newCustomerLinkOpensCreateCustomerWithThePhone() {
        RouterTransmitActivity router = open("lixiang://com.prilania.fed.liutopia/newcustomer?tel=13812345678&call_id=1");
        assertTrue(router.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateCustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13812345678", next.getStringExtra("parameter1"));
        // getIntExtra defaults to 0 here, so a missing EXTRA_CHANNEL fails the check instead of
        // passing as 1.
        assertEquals(1, next.getIntExtra("EXTRA_CHANNEL", 0));
    }

    @Test
    public void followUpLinkOpensTheRnFollowUpOfTheCustomer() {
        String link = "lixiang://com.prilania.fed.liutopia/creatfollowup?id=C100001&call_id=1&type=1";
        // Resolves the link through the package manager, so the manifest's intent filter must
        // route it to RouterTransmitActivity.
        assertEquals(RouterTransmitActivity.class.getName(), app.getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0).activityInfo.name);
        RouterTransmitActivity router = open(link);
        assertTrue(router.isFinishing());
        ReadableMap props = HandOnJobsTest.rnProps(shadowOf(app).getNextStartedActivity());
        // Joins five props into one string so a single assert checks them all; rb_emp_1 is the
        // employeeAccountId of USER, not a value from the link.
        assertEquals("CustomerDetail C100001 rb_emp_1 SalesCreateFollowUp 1", props.getString("extra_rn_component_name") + " "
                + props.getString("customerId") + " " + props.getString("empId") + " " + props.getString("routerName") + " " + props.getInt("channel"));
    }

    @Test
    public void linkOfAnotherHostOpensNothing() {
        RouterTransmitActivity router = open("lixiang://other.host/newcustomer?tel=13812345678");
        assertTrue(router.isFinishing());
        // The router still finishes, but it starts no activity at all for a host it does not
        // serve.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
