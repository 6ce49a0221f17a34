/*
 * Walks booked drives through the app's screens against the backend. It covers scanning the car's
 * QR code, confirming the car to begin, the finish form's follow-up check, the record and
 * target-record lists, and plate search with its history. Bookings and finishes go through the API
 * helpers after setUp has wired RBDataManager. Screens are built with Robolectric and checked once
 * AppTestSupport.waitFor sees a condition hold. Expected list sizes are counted from the stored
 * drive table with stored(), not fixed numbers.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveFinishReq;
import com.prilania.fed.liutopia.rb.model.entity.res.VinCodeRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.record.RecordActivity;
import com.prilania.fed.liutopia.rb.view.search.SearchResultActivity;
import com.prilania.fed.liutopia.rb.view.target.TargetRecordActivity;
import com.prilania.fed.liutopia.rb.view.target.fragment.record.FinishRecordFragment;
import com.prilania.fed.liutopia.rb.view.target.fragment.record.ReservationRecordFragment;
import com.prilania.fed.react.bean.DriveDetailsRes;

import androidx.camera.core.impl.CameraScene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import testing.AppTestSupport;

/** A booked drive is begun from the scanned car, finished with the follow-up, and found in the records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DriveStepsTest {

    @Before
    public void setUp() throws Exception {
        // Each test needs the API wiring and the signed-in employee before any booking or screen.
        DriveTestSupport.start();
    }

    @Test
    public void scanAcceptsOnlyTheCarsDriveCode() throws Exception {
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T001", "2026-12-22");
        // The scan screen gets the whole booked drive, not just its code.
        Intent intent = new Intent(AppTestSupport.context(), DriveScanActivity.class).putExtra("parameter1", drive);
        // The QR picture is put before the camera before the activity starts. This first code
        // carries a scanCode whose kind does not match its scanType, so it must be refused with a
        // toast.
        CameraScene.show(DriveTestSupport.qr("https://li.example/drive?scanCode=1&scanType=19"));
        DriveScanActivity scan = Robolectric.buildActivity(DriveScanActivity.class, intent).setup().get();
        // The scanner looks at the lens every 200 ms.
        AppTestSupport.waitFor(() -> {
            // Looper time only moves when the test advances it, so each poll steps the clock far
            // enough for the scanner's next look.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return ShadowToast.shownToastCount() > 0;
        });
        // A refused code leaves the screen open for another scan.
        assertFalse(scan.isFinishing());

        // scanCode 4864 is of the kind 19 (4864 / 256), as scanType says: the car is handed on.
        CameraScene.show(DriveTestSupport.qr("https://li.example/drive?scanCode=4864&scanType=19&vin=LRW3E7EA0LC000001"
                + "&vinText=LRW3E7EA0LC000001&carPlateNo=A12345"));
        // Polling stops once the scan screen finishes after the matching code.
        AppTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return scan.isFinishing();
        });
    }

    @Test
    public void confirmingTheCarBeginsTheDrive() {
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T001", "2026-12-23");
        // The car is handed over as a scan result would be, with its own VIN and plate.
        VinCodeRes car = new VinCodeRes();
        car.setVin("LRW3E7EA0LC000002");
        car.setVinText("LRW3E7EA0LC000002");
        car.setCarPlateNo("京A67890");
        Intent intent = new Intent(AppTestSupport.context(), DriveConfirmActivity.class)
                .putExtra("parameter1", drive).putExtra("parameter2", car);
        DriveConfirmActivity confirm = Robolectric.buildActivity(DriveConfirmActivity.class, intent).setup().get();
        assertEquals("王一", ((TextView) confirm.findViewById(R.id.tv_user_name)).getText().toString());

        confirm.findViewById(R.id.ll_drive_save).performClick();
        // Begin runs asynchronously; the screen finishing marks that the response came back, after
        // which the stored drive is read.
        AppTestSupport.waitFor(confirm::isFinishing);
        DriveDetailsRes begun = DriveTestSupport.details(drive.getAppointCode());
        // Beginning sets both the drive status and the appoint state to 20 and stores the
        // confirmed car's plate on the drive.
        assertEquals("20", begun.getTestDriveStatus());
        assertEquals("20", begun.getAppointState());
        assertEquals("京A67890", begun.getCarPlateNo());
    }

    /** The follow-up of a finish needs its level, back-to-shop answer and content. */
    @Test
    public void finishSendsNothingWithoutTheFollowUp() {
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T002", "2026-12-24");
        Intent intent = new Intent(AppTestSupport.context(), DriveFinishActivity.class).putExtra("parameter1", drive);
        DriveFinishActivity finish = Robolectric.buildActivity(DriveFinishActivity.class, intent).setup().get();
        // Sets the level and the content but never answers the back-to-shop question, so the save
        // must be refused.
        finish.onSelectOpinionLevel("H", 1);
        ((EditText) finish.findViewById(R.id.et_drive_finish_content)).setText("试驾满意");
        finish.findViewById(R.id.ll_drive_save).performClick();
        // Runs any work the click posted before checking that nothing was sent.
        ShadowLooper.idleMainLooper();
        assertFalse(finish.isFinishing());
        // The drive stays in state 10, so no finish reached the backend.
        assertEquals("10", DriveTestSupport.details(drive.getAppointCode()).getAppointState());
    }

    /**
     * Counts the stored drives of a day, where a null state or plate means any; e.g. stored(today,
     * "50", null) counts today's finished drives. It reads the backend table directly, and the
     * screens are compared against that.
     */
    private static int stored(String day, String state, String plate) {
        int n = 0;
        for (JsonElement e : DriveTestSupport.drives()) {
            JsonObject o = e.getAsJsonObject();
            if (day.equals(o.get("appointDate").getAsString()) && (state == null || state.equals(o.get("appointState").getAsString()))
                    && (plate == null || plate.equals(o.get("carPlateNo").getAsString()))) {
                n++;
            }
        }
        return n;
    }

    private static RecyclerView list(FragmentActivity activity, int typeCode) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Record pages are told apart by the type code under parameter2. A page whose view is
            // not built yet yields null, which the waits treat as not ready.
            if (f instanceof DriveRecordFragment && f.getArguments().getInt("parameter2") == typeCode && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_follow_up_record);
            }
        }
        return null;
    }

    @Test
    public void recordsListTheDaysDrivesAndTheDoneOnes() {
        String today = DateUtils.getNowTime();
        // One booking stays booked and one is finished, so the all-drives page and the finished
        // page must differ.
        DriveTestSupport.book("C100001", "T001", today);
        finish(DriveTestSupport.book("C100001", "T002", today));

        DriveRecordActivity records = Robolectric.buildActivity(DriveRecordActivity.class).setup().get();
        ((ViewPager) records.findViewById(R.id.drive_viewpager)).setCurrentItem(2);
        // Type code 0 must list every drive of the day, and type code 50 only the finished ones.
        AppTestSupport.waitFor(() -> list(records, 0) != null && list(records, 50) != null
                && list(records, 0).getAdapter().getItemCount() == stored(today, null, null)
                && list(records, 50).getAdapter().getItemCount() == stored(today, "50", null));
        // Rules out a trivial match: today has both a finished drive and one still booked.
        assertTrue(stored(today, "50", null) >= 1 && stored(today, "10", null) >= 1);
    }

    private static void finish(DriveDetailsRes drive) {
        // Finishes with a follow-up save request whose content text is what the record, search and
        // target screens are checked for.
        DriveFinishReq finish = new DriveFinishReq();
        finish.setAchieveAttemptDriveVo(new DriveFinishReq.AchieveAttemptDriveVo(drive.getAppointCode(), "", "rb_emp_1", "张三", "S1", "北京门店", null));
        finish.setFollowUpSaveReq(new DriveFinishReq.FollowUpSaveReq("C100001", "王一", "1", 70, 65, null, null, null, null, "试驾满意", true));
        // Blocks until the first response, so the stored state has changed before the caller opens
        // a screen.
        RBDataManager.getSingleton().getAppApi().finishDrive(finish).toBlocking().first();
    }

    /** The finish's follow-up is the customer's: listed in his 跟进记录, and his intention tag is its level. */
    @Test
    public void finishedDrivesFollowUpIsTheCustomers() {
        finish(DriveTestSupport.book("C100001", "T002", DateUtils.getNowTime()));
        // Opens the customer's record screen by the same account id used for booking.
        RecordActivity record = RbScreens.open(RecordActivity.class, new Intent().putExtra(RecordActivity.EXTRA_CUSTOMER_ID, "C100001"));
        AppTestSupport.waitFor(() -> RbScreens.shows(record, "试驾满意"));
        SearchResultActivity found = RbScreens.open(SearchResultActivity.class, new Intent().putExtra("parameter1", "王一"));
        AppTestSupport.waitFor(() -> RbScreens.shows(found, "长期跟进"));
    }

    /** The rows of a page of the target record screen. */
    private static int rows(FragmentActivity screen, Class<? extends Fragment> page) {
        // Takes the first fragment of the page class that has a view and counts the rows of the
        // first list inside it. -1 means the page is not built yet; it never equals an expected
        // count, so the wait keeps polling.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return firstList(f.getView()).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    /**
     * Today's 预约试驾 row opens the target records: every drive booked today (one page), of them
     * the finished ones under 完成试驾, with the follow-up saved at the finish.
     */
    @Test
    public void targetRecordsCountDrivesBookedWhenBookedAndFinishedWhenFinished() {
        String today = DateUtils.getNowTime();
        DriveTestSupport.book("C100001", "T001", today);
        finish(DriveTestSupport.book("C100001", "T002", today));

        // Both ends of the date range are today.
        TargetRecordActivity records = RbScreens.open(TargetRecordActivity.class, new Intent()
                .putExtra("parameter1", today).putExtra("parameter2", today).putExtra("parameter3", 1));
        // The reservation page is compared with all stored drives capped at 10, one page of rows.
        // The finished page is compared with today's drives in state 50.
        AppTestSupport.waitFor(() -> rows(records, ReservationRecordFragment.class) == Math.min(10, DriveTestSupport.drives().size())
                && rows(records, FinishRecordFragment.class) == stored(today, "50", null));
        // The unfinished booking must still be in state 10.
        assertTrue(stored(today, "10", null) >= 1);
        // Each text pairs a follow-up label with the value saved by finish(); the last one needs
        // today's date as the latest follow-up time.
        for (String saved : new String[]{"意向等级：长期跟进", "跟进状态：试驾成功", "沟通内容：试驾满意", "最近跟进时间：" + today}) {
            assertTrue(saved, RbScreens.shows(records, saved));
        }
    }

    @Test
    public void searchFindsTheDrivesOfAPlate() {
        String today = DateUtils.getNowTime();
        // Two bookings on different cars; only the rows whose stored plate equals the searched
        // plate may be listed.
        DriveTestSupport.book("C100001", "T001", today);
        DriveTestSupport.book("C100001", "T002", today);
        Intent intent = new Intent(AppTestSupport.context(), DriveSearchResultActivity.class).putExtra("parameter1", "京A67890");
        DriveSearchResultActivity result = Robolectric.buildActivity(DriveSearchResultActivity.class, intent).setup().get();
        // The result screen reuses the record page with type code 0, and its count must equal
        // today's drives with that plate.
        AppTestSupport.waitFor(() -> list(result, 0) != null
                && list(result, 0).getAdapter().getItemCount() == stored(today, null, "京A67890"));
        // The plate filter must leave out some of today's drives; otherwise the count above would
        // not show any filtering.
        assertTrue(stored(today, null, "京A67890") < stored(today, null, null));
    }

    /** Re-searching from a result hands the typed word back and keeps it in the history. */
    @Test
    public void searchHandsTheWordBackAndKeepsIt() {
        // parameter1 prefills the search with a partial plate.
        Intent intent = new Intent(AppTestSupport.context(), DriveSearchActivity.class).putExtra("parameter1", "京A");
        DriveSearchActivity search = Robolectric.buildActivity(DriveSearchActivity.class, intent).setup().get();
        EditText word = search.findViewById(R.id.search_edit);
        word.setText("京A67890");
        // The IME search action submits the typed word.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Submitting returns RESULT_OK with the full word under parameter1.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("京A67890", shadowOf(search).getResultIntent().getStringExtra("parameter1"));

        // A new instance built from the same intent reads the kept history.
        DriveSearchActivity again = Robolectric.buildActivity(DriveSearchActivity.class, intent).setup().get();
        RecyclerView history = firstList(again.findViewById(R.id.activity_search_history));
        // The history list may get its adapter after setup, so the wait checks for the adapter
        // before counting.
        AppTestSupport.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() >= 1);
    }

    /**
     * Searches depth-first in child order, checking the view itself first. It returns the first
     * RecyclerView it meets, or null when the tree has none, so a list nested in an earlier child
     * wins over a later sibling.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
