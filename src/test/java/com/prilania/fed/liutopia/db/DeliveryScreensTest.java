/*
 * Opens each screen reachable from a bill's details with a bill, customer or order code in
 * parameter1 and checks what the screen loads from the backend. The tests cover the details page's
 * scrolling, its intention and breach pages, the reservation remark, the info, record and breach
 * lists, and the intention form, whose committed entries must then appear in the intention
 * history. Two tests run with a phone-sized screen qualifier so that layout and visibility match a
 * real device.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.view.delivery.BreachOfContractActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryDetailsActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryInfoActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryIntentActivity;
import com.prilania.fed.liutopia.db.view.delivery.DeliveryRecordActivity;
import com.prilania.fed.liutopia.db.view.delivery.IntentHistoryActivity;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTestSupport;

/** The screens a delivery's details open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeliveryScreensTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    /**
     * Builds and sets up the activity with parameter1 in its intent and returns the instance.
     */
    static <A extends Activity> A open(Class<A> type, String parameter1) {
        return Robolectric.buildActivity(type, new Intent(AppTestSupport.context(), type).putExtra("parameter1", parameter1)).setup().get();
    }

    /**
     * Waits until the list with that id has an adapter holding exactly rows items.
     */
    static void waitForRows(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    /** On a phone's screen the details scroll to their last row, past the intent and breach pages. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void detailsScrollToTheEndAndShowTheIntentAndBreachPages() {
        // The order number view shows B1003 once the bill's details have loaded.
        DeliveryDetailsActivity details = open(DeliveryDetailsActivity.class, "B1003");
        TextView number = details.findViewById(R.id.tv_delivery_order_number);
        AppTestSupport.waitFor(() -> "B1003".contentEquals(number.getText()));
        // The bill's row opens its delivery information.
        details.findViewById(R.id.rl_delivery_info).performClick();
        // Only the started intent is checked; the info activity is not launched.
        assertEquals(DeliveryInfoActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        RecyclerView rows = details.findViewById(R.id.rv_delivery_details);
        // Idling the main looper after the scroll runs the work the scroll posted, so the layout
        // manager reports the rows that are actually visible.
        rows.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        // Last visible position 4 means that all five rows are reachable on this screen size.
        assertEquals(4, ((LinearLayoutManager) rows.getLayoutManager()).findLastVisibleItemPosition());

        assertTrue(details.findViewById(R.id.rl_intention_history).isShown());
        // Tapping the tab text switches the ViewPager to page 1, the breach page.
        DeliveryFilterTest.withText(rows, "违约管理").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) details.findViewById(R.id.vp_delivery)).getCurrentItem());
        TextView breaches = details.findViewById(R.id.tv_breach_of_contract_times);
        assertEquals("1", breaches.getText().toString());
        // isShown together with a nonzero height checks that the count is actually laid out on
        // screen, not merely present in the view tree.
        assertTrue(breaches.isShown() && breaches.getHeight() > 0);
    }

    @Test
    public void reservationShowsWhenItWasMade() {
        DeliveryDetailsActivity details = open(DeliveryDetailsActivity.class, "B1001");
        View records = details.findViewById(R.id.viewpager_target);
        AppTestSupport.waitFor(() -> records.findViewById(R.id.tv_remark) != null
                && "客户周末到店".contentEquals(((TextView) records.findViewById(R.id.tv_remark)).getText()));
        // The expected time is formatted with the same DateUtils call the app uses, so the
        // comparison does not depend on the time zone or locale the test runs in.
        assertEquals(DateUtils.timeStampToDateStr("1701388800000"),
                ((TextView) records.findViewById(R.id.tv_create_time)).getText().toString());
    }

    @Test
    public void infoShowsTheBillsNodes() {
        waitForRows(open(DeliveryInfoActivity.class, "B1001"), R.id.rv_delivery_info, 1);
    }

    @Test
    public void recordListsTheCustomersBills() {
        waitForRows(open(DeliveryRecordActivity.class, "CA1002"), R.id.rv_delivery_record, 1);
    }

    @Test
    public void breachListsTheOrdersBreaches() {
        waitForRows(open(BreachOfContractActivity.class, "O2003"), R.id.rv_breach_of_contract, 1);
    }

    @Test
    public void committedIntentionJoinsTheHistory() {
        DeliveryIntentActivity intent = open(DeliveryIntentActivity.class, "B1001");
        // The form opens on the bill's current intention, its delivery date included.
        TextView date = intent.findViewById(R.id.tv_intention_delivery_time);
        AppTestSupport.waitFor(() -> "2024-01-01".contentEquals(date.getText()));
        ((EditText) intent.findViewById(R.id.ed_intent_desc)).setText("客户要求上门交付");
        // Opens the date picker and submits it without changing the date it offers.
        intent.findViewById(R.id.rl_intention_delivery_time).performClick();
        date.getRootView().findViewById(R.id.btnSubmit).performClick();
        // The date shown after submitting is expected to equal today's date formatted as
        // yyyy-MM-dd.
        String today = DateUtils.getDateStr(new Date(), "yyyy-MM-dd");
        assertEquals(today, date.getText().toString());
        intent.findViewById(R.id.tv_commit_intent).performClick();
        // A total count of 2 means the new intention was added next to the one the bill already
        // had.
        AppTestSupport.waitFor(() -> DBDataManager.getSingleton().getAppApi().queryBillIntention("B1001", 1, 10)
                .toBlocking().first().getData().getTotalCount() == 2);
        waitForRows(open(IntentHistoryActivity.class, "B1001"), R.id.rv_intent_history, 2);
        assertEquals("客户要求上门交付", DBDataManager.getSingleton().getAppApi().queryIntention("B1001")
                .toBlocking().first().getData().getDeliveryRemark());
        // Opened again, the intent shows the committed date.
        TextView again = open(DeliveryIntentActivity.class, "B1001").findViewById(R.id.tv_intention_delivery_time);
        AppTestSupport.waitFor(() -> today.contentEquals(again.getText()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void firstIntentionIsCommittedForABillWithoutOne() {
        // The details of a bill without an intention open its intent page.
        DeliveryDetailsActivity details = open(DeliveryDetailsActivity.class, "B1002");
        // "--" is what the details show while a bill has no intention.
        AppTestSupport.waitFor(() -> details.findViewById(R.id.tv_intention_delivery_time) != null
                && "--".contentEquals(((TextView) details.findViewById(R.id.tv_intention_delivery_time)).getText()));
        RecyclerView rows = details.findViewById(R.id.rv_delivery_details);
        rows.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        View information = details.findViewById(R.id.rl_intention_information);
        assertTrue(information.isShown() && information.getHeight() > 0);
        information.performClick();
        // The started intent is read from the application's shadow and must carry the bill code
        // B1002.
        Intent next = shadowOf(details.getApplication()).getNextStartedActivity();
        assertEquals("B1002", next.getStringExtra("parameter1"));
        DeliveryIntentActivity intent = Robolectric.buildActivity(DeliveryIntentActivity.class, next).setup().get();
        TextView kind = intent.findViewById(R.id.tv_delivery_normal_desc);
        // A non-empty kind text means the form has loaded before it is committed.
        AppTestSupport.waitFor(() -> kind.getText().length() > 0);
        ((EditText) intent.findViewById(R.id.ed_intent_desc)).setText("首次登记意向");
        intent.findViewById(R.id.tv_commit_intent).performClick();
        AppTestSupport.waitFor(intent::isFinishing);
        // The bill's history then holds exactly the one committed intention.
        waitForRows(open(IntentHistoryActivity.class, "B1002"), R.id.rv_intent_history, 1);
    }
}
