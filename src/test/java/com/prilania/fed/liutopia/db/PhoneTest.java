/*
 * Exercises AddPhoneActivity and SelectPhoneDialog against the backend and reads a bill's stored
 * phones back with phones(). The tests cover adding a first number and ignoring an empty one,
 * switching the default and deleting down to an empty list, and a request that fails only after
 * its dialog was closed. That late failure is set up with DbTestSupport.failLate, whose returned
 * Runnable is always run in a finally block to restore the normal response.
 */
package com.prilania.fed.liutopia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillMainCustomerPhone;
import com.prilania.fed.liutopia.db.model.entity.req.DbSaveCustomerPhone;
import com.prilania.fed.liutopia.db.view.dialog.SelectPhoneDialog;
import com.prilania.fed.liutopia.db.view.home.delivery.AddPhoneActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * Blocks on the first emission of the phone query and returns the bill's stored phones.
     */
    static List<DbBillMainCustomerPhone> phones(String billCode) {
        return DBDataManager.getSingleton().getAppApi().queryBillCustomerPhone(billCode).toBlocking().first().getData();
    }

    @Test
    public void addsAPhoneButNotAnEmptyOne() throws Exception {
        AddPhoneActivity activity = Robolectric.buildActivity(AddPhoneActivity.class,
                new Intent(AppTestSupport.context(), AddPhoneActivity.class).putExtra("parameter1", "B1004")).setup().get();
        EditText phone = activity.findViewById(R.id.et_add_phone);

        // Tapping finish with an empty field is followed by a real 300 ms sleep and a looper idle,
        // which give any request a chance to complete before checking that the screen stayed open
        // and nothing was stored.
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
        // The bill's first number is stored with withDefault set to 1.
        assertEquals(1, stored.get(0).getWithDefault());
    }

    @Test
    public void phoneDialogSetsTheDefaultAndDeletes() {
        // Stores a second number for B1001, so the dialog is expected to list two.
        DBDataManager.getSingleton().getAppApi().saveCustomerPhone(new DbSaveCustomerPhone("B1001", "13900001111"))
                .toBlocking().first();
        SelectPhoneDialog dialog = SelectPhoneDialog.newInstance("B1001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_select_phone);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The dialog's list is given a 1080 by 1200 size so that its rows exist before they are
        // clicked.
        layOut(list);
        // Selecting row 1 makes the phone stored second the default and clears the flag on the
        // first.
        list.getChildAt(1).findViewById(R.id.iv_select_phone).performClick();
        AppTestSupport.waitFor(() -> phones("B1001").get(1).getWithDefault() == 1);
        assertEquals(0, phones("B1001").get(0).getWithDefault());

        layOut(list);
        // The delete icon opens a confirmation dialog, and its dialog_tv_call button confirms the
        // deletion.
        list.getChildAt(0).findViewById(R.id.iv_select_phone_delete).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_tv_call).performClick();
        AppTestSupport.waitFor(() -> phones("B1001").size() == 1);
        // The number left over is the one stored by this test, so row 0 held the bill's other
        // phone.
        assertEquals("13900001111", phones("B1001").get(0).getCustomerPhone());

        // Deleting the last number empties the list shown.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.iv_select_phone_delete).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_tv_call).performClick();
        AppTestSupport.waitFor(() -> phones("B1001").isEmpty());
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void phonesThatFailAfterTheDialogClosedAreDropped() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        // failLate is given the phone-list path pattern and the flag; it returns the Runnable that
        // restores the normal response.
        Runnable putBack = DbTestSupport.failLate("/velveria-db-app/app/v1-0/bill-main-customer-phone/list/*", asked);
        try {
            SelectPhoneDialog dialog = SelectPhoneDialog.newInstance("B1001");
            dialog.show(Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager(), "");
            ShadowLooper.idleMainLooper();
            // back on the loading, then the dialog's close
            ShadowDialog.getLatestDialog().onBackPressed();
            dialog.getDialog().findViewById(R.id.iv_dialog_close).performClick();
            // Only after both dialogs are gone is the held response allowed to fail; no toast may
            // follow it.
            DbTestSupport.answerLate(asked);
            assertNull(ShadowToast.getLatestToast());
        } finally {
            putBack.run();
        }
    }

    /**
     * Gives a single view, not an activity's window, a size of 1080 by 1200 pixels so that its
     * children are laid out.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1200);
    }
}
