/*
 * Opens the delivery customer screens under Robolectric and checks what each one shows or does,
 * using a backend that DbTestSupport.start resets to its seeded data before each test. Screens are
 * built with Robolectric.buildActivity or DeliveryScreensTest.open and take their arguments in the
 * extras parameter1 and parameter2. Answers from the backend arrive after setup returns, so the
 * checks poll with AppTestSupport.waitFor or DeliveryScreensTest.waitForRows instead of asserting
 * at once. Row counts rest on the seed: customer CA1001 has one communication with a recording and
 * two sales orders.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;
import com.prilania.fed.liutopia.db.view.customer.CreateCommunicationActivity;
import com.prilania.fed.liutopia.db.view.customer.CreateCustomerActivity;
import com.prilania.fed.liutopia.db.view.customer.SelectDeliveryOrderActivity;
import com.prilania.fed.liutopia.db.view.customer.info.CustomerInformationActivity;
import com.prilania.fed.liutopia.db.view.dialog.PlayMusicDialog;
import com.prilania.fed.liutopia.db.view.record.communicate.CommunicateRecordActivity;
import com.prilania.fed.liutopia.db.view.record.salesorder.SalesOrderRecordActivity;
import com.prilania.fed.liutopia.db.view.search.DBSearchActivity;
import com.prilania.fed.liutopia.db.view.search.DBSearchResultActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestSupport;

/** A delivery customer: information, communications and their call recordings, sales orders, and finding bills by search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CustomerTest {

    /**
     * Resetting for each test keeps the counts stable: the communication created in
     * createdCommunicationIsListed would otherwise make the recording test see two rows instead of
     * one.
     */
    @Before
    public void setUp() throws Exception {
        DbTestSupport.start();
    }

    @Test
    public void informationShowsTheCustomer() {
        CustomerInformationActivity info = DeliveryScreensTest.open(CustomerInformationActivity.class, "CA1001");
        TextView name = info.findViewById(R.id.tv_name);
        // The name is filled in only once the customer's answer arrives, so the test waits for it
        // rather than reading it right away.
        AppTestSupport.waitFor(() -> "王一".contentEquals(name.getText()));
    }

    @Test
    public void callAndFriendWaitForTheCustomerToLoad() {
        // a customer the server does not know: the page stays without information
        CustomerInformationActivity info = DeliveryScreensTest.open(CustomerInformationActivity.class, "CA9999");
        // The toast marks that the load for the unknown id has ended, so the clicks come when no
        // customer information is present.
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        info.findViewById(R.id.iv_phone).performClick();
        info.findViewById(R.id.iv_wx).performClick();
        // Tapping both icons with no customer loaded leaves the screen open.
        assertFalse(info.isFinishing());
    }

    @Test
    public void createdCommunicationIsListed() {
        // Opened from a call's link, which names the customer.
        Intent link = new Intent(AppTestSupport.context(), SelectDeliveryOrderActivity.class)
                .setData(Uri.parse("lixiang://com.prilania.fed.liutopia/db/select?id=CA1001&call_id=CALL1"));
        // The customer comes from the id and call_id query values of the intent's data Uri, not
        // from extras.
        SelectDeliveryOrderActivity select = Robolectric.buildActivity(SelectDeliveryOrderActivity.class, link).setup().get();
        DeliveryScreensTest.waitForRows(select, R.id.rv_select_delivery_order, 1);
        // getChildAt only returns views the RecyclerView has laid out, so the list is laid out
        // before its first row is read.
        DeliveryFilterTest.layOut(select);
        TextView handOver = ((RecyclerView) select.findViewById(R.id.rv_select_delivery_order)).getChildAt(0)
                .findViewById(R.id.tv_delivery_effective_time);
        // The expected text is built from the same timestamp with DateUtils rather than written
        // out, so the check holds whatever time zone the test runs in.
        assertEquals(DateUtils.timeStampToDateStr("1704067200000"), handOver.getText().toString());
        // Builds the selection that the create screen is given: a list of orders inside a Bundle
        // under parameter1, which is itself put in the intent under parameter1.
        DeliveryOrderRes order = new DeliveryOrderRes();
        order.setBillCode("B1001");
        order.setCustomerId("CA1001");
        ArrayList<DeliveryOrderRes> orders = new ArrayList<>();
        orders.add(order);
        Bundle bundle = new Bundle();
        bundle.putSerializable("parameter1", orders);
        CreateCommunicationActivity create = Robolectric.buildActivity(CreateCommunicationActivity.class,
                new Intent(AppTestSupport.context(), CreateCommunicationActivity.class).putExtra("parameter1", bundle)).setup().get();
        ((EditText) create.findViewById(R.id.ed_intent_desc)).setText("客户确认周六提车");
        create.findViewById(R.id.tv_commit_create).performClick();
        // Finishing marks a successful commit; it comes after the backend answers, so the test
        // waits for it.
        AppTestSupport.waitFor(create::isFinishing);

        CommunicateRecordActivity record = Robolectric.buildActivity(CommunicateRecordActivity.class,
                new Intent(AppTestSupport.context(), CommunicateRecordActivity.class)
                        .putExtra("parameter1", "CA1001").putExtra("parameter2", "B1001")).setup().get();
        // Two rows: the seeded communication and the one just created.
        DeliveryScreensTest.waitForRows(record, R.id.rv_db_communication_record, 2);
    }

    @Test
    public void createdCustomerHasItsInformation() throws Exception {
        CreateCustomerActivity create = Robolectric.buildActivity(CreateCustomerActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_customer_name)).setText("钱七");
        ((EditText) create.findViewById(R.id.et_customer_phone)).setText("1390000");
        create.findViewById(R.id.tv_commit_create).performClick();
        // The sleep gives any request the click started time to be answered before the main looper
        // runs what it posted; without it, the next check could pass before a reply arrives.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // A number that is no phone number creates nothing.
        assertFalse(create.isFinishing());

        ((EditText) create.findViewById(R.id.et_customer_phone)).setText("13900007007");
        create.findViewById(R.id.tv_commit_create).performClick();
        AppTestSupport.waitFor(create::isFinishing);
        // CA2003 is the id the test expects the backend to give the new customer.
        CustomerInformationActivity info = DeliveryScreensTest.open(CustomerInformationActivity.class, "CA2003");
        TextView name = info.findViewById(R.id.tv_name);
        AppTestSupport.waitFor(() -> "钱七".contentEquals(name.getText()));

        // The search finds delivery bills; a new customer has none yet.
        DBSearchResultActivity result = Robolectric.buildActivity(DBSearchResultActivity.class,
                new Intent(AppTestSupport.context(), DBSearchResultActivity.class).putExtra("parameter1", "钱七")).setup().get();
        RecyclerView bills = result.findViewById(R.id.rv_effective_delivery);
        // With no bills found the list is hidden, so GONE visibility shows that the search
        // finished empty.
        AppTestSupport.waitFor(() -> bills.getVisibility() == View.GONE);
    }

    @Test
    public void callRecordingPlaysFromTheCommunications() {
        // the seed's call of the bill, played by the host's player as from the start
        CommunicateRecordActivity record = Robolectric.buildActivity(CommunicateRecordActivity.class,
                new Intent(AppTestSupport.context(), CommunicateRecordActivity.class)
                        .putExtra("parameter1", "CA1001").putExtra("parameter2", "B1001")).setup().get();
        RecyclerView rows = record.findViewById(R.id.rv_db_communication_record);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1);
        ArrayList<MediaPlayer> players = new ArrayList<>();
        // Set before the click, so every MediaPlayer created afterwards, the dialog's included, is
        // captured for the speed checks.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        rows.getChildAt(0).findViewById(R.id.ll_audio_play).performClick();
        // Runs the posted work so that the dialog fragment is added before the fragment list is
        // searched.
        ShadowLooper.idleMainLooper();
        PlayMusicDialog dialog = null;
        for (Fragment f : record.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayMusicDialog) {
                dialog = (PlayMusicDialog) f;
            }
        }
        // the recording, prepared by the manifest's player service, plays with its length shown
        TextView total = dialog.getView().findViewById(R.id.tv_music_total_time);
        // The total time appears only once the player is prepared, so it is polled; 01:00 is the
        // length of the seeded recording.
        AppTestSupport.waitFor(() -> "01:00".contentEquals(total.getText()));
        assertEquals(2, ((RecyclerView) dialog.getView().findViewById(R.id.rv_play_music)).getAdapter().getItemCount());
        // 1.5x and 2.0x change the speed and the recording plays on
        dialog.getView().findViewById(R.id.tv_play_speed_one).performClick();
        assertEquals(1.5f, players.get(0).getPlaybackParams().getSpeed(), 0);
        // One second of playback passes between the two speed changes, so the second change is
        // made while the recording is playing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.getView().findViewById(R.id.tv_play_speed_two).performClick();
        assertEquals(2f, players.get(0).getPlaybackParams().getSpeed(), 0);
        // Changing the speed must not stop the recording.
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void salesOrdersOfTheCustomer() {
        DeliveryScreensTest.waitForRows(DeliveryScreensTest.open(SalesOrderRecordActivity.class, "CA1001"),
                R.id.rv_sales_order_record, 2);
    }

    @Test
    public void searchOpensTheResultsAndKeepsTheWord() {
        DBSearchActivity search = Robolectric.buildActivity(DBSearchActivity.class).setup().get();
        EditText word = search.findViewById(R.id.search_edit);
        word.setText("赵二");
        // Sends the keyboard's search action, as pressing the search key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Robolectric records the started intent instead of launching the screen, so the results
        // screen is built from that same intent.
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(DBSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("赵二", result.getStringExtra("parameter1"));
        DeliveryScreensTest.waitForRows(Robolectric.buildActivity(DBSearchResultActivity.class, result).setup().get(),
                R.id.rv_effective_delivery, 1);

        // Opened again, the search lists the word among its history.
        DBSearchActivity again = Robolectric.buildActivity(DBSearchActivity.class).setup().get();
        View history = again.findViewById(R.id.activity_search_history);
        // Polled because the history may be filled in after setup returns; isShown then confirms
        // that the section is visible.
        AppTestSupport.waitFor(() -> DeliveryFilterTest.withText(history, "赵二") != null);
        assertTrue(history.isShown());
    }
}
