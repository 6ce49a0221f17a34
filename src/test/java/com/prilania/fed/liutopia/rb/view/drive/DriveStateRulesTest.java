/*
 * Builds three drives through the app's API in setUp: one only booked, one begun with a car, and
 * one finished. Each is read back from the details endpoint, so every test starts with one drive
 * in each state. The record-list adapter is then bound row by row outside any list, the details
 * screen is opened for the booked and the done drive, and the API's cancel call is tried on both.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.BeginDriveReq;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveFinishReq;
import com.prilania.fed.liutopia.rb.view.drive.adapter.DriveRecordAdapter;
import com.prilania.fed.react.bean.DriveDetailsRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/**
 * Which actions each state of a drive allows: a booked or confirmed appointment (10, 20) can be
 * changed or cancelled, a done one (50) cannot; a drive to begin (10) offers begin, a running one
 * (20) offers finish, an ended one (30) neither.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DriveStateRulesTest {

    private DriveDetailsRes booked;
    private DriveDetailsRes running;
    private DriveDetailsRes done;

    @Before
    public void setUp() throws Exception {
        // Must run before any request, because it wires RBDataManager to the backend and caches
        // the signed-in employee that the requests below name.
        DriveTestSupport.start();
        booked = DriveTestSupport.book("C100001", "T001", "2026-12-28");
        DriveDetailsRes begin = DriveTestSupport.book("C100001", "T002", "2026-12-28");
        BeginDriveReq req = new BeginDriveReq();
        req.setAppointCode(begin.getAppointCode());
        req.setVin("LRW3E7EA0LC000002");
        // The begin call's own response is dropped, so the running drive is read back by its
        // appoint code on the next line.
        RBDataManager.getSingleton().getAppApi().beginDrive(req).toBlocking().first();
        running = DriveTestSupport.details(begin.getAppointCode());
        DriveDetailsRes finish = DriveTestSupport.book("C100001", "T001", "2026-12-28");
        DriveFinishReq finishReq = new DriveFinishReq();
        // Finishes with only the attempt part: no follow-up save request is set, and the last
        // argument is null.
        finishReq.setAchieveAttemptDriveVo(new DriveFinishReq.AchieveAttemptDriveVo(finish.getAppointCode(), "", "rb_emp_1", "张三", "S1", "北京门店", null));
        RBDataManager.getSingleton().getAppApi().finishDrive(finishReq).toBlocking().first();
        // Re-read after finishing so that done carries the finished state the rows, the details
        // screen and the cancel check rely on.
        done = DriveTestSupport.details(finish.getAppointCode());
    }

    /**
     * Raw types let any adapter be bound without naming its ViewHolder type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(RecyclerView.Adapter adapter, int position) {
        // A detached FrameLayout serves only as the parent that inflation needs. The holder is
        // created for view type 0 and bound at the position, which is enough for the row's
        // visibility and text rules to run.
        FrameLayout parent = new FrameLayout(AppTestSupport.context());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void recordRowsOfferTheActionsOfTheirState() {
        DriveRecordAdapter adapter = new DriveRecordAdapter();
        List<String> stopped = new ArrayList<>();
        // Only stop events are recorded. The other callbacks stay empty, so a click routed to them
        // would leave the list empty and fail the check after the finish click.
        adapter.setOnDriveRecordListener(new DriveRecordAdapter.OnDriveRecordListener() {
            public void onCancelDrive(DriveDetailsRes bean) { }
            public void onModifyDrive(DriveDetailsRes bean) { }
            public void onFinishDrive(DriveDetailsRes bean) { }
            public void onStopDrive(DriveDetailsRes bean) {
                stopped.add(bean.getAppointCode());
            }
        });
        // Row positions follow this order: 0 booked, 1 running, 2 done.
        adapter.setData(Arrays.asList(booked, running, done));

        View bookedRow = row(adapter, 0);
        assertEquals(View.VISIBLE, bookedRow.findViewById(R.id.rl_drive_setting).getVisibility());
        TextView begin = bookedRow.findViewById(R.id.tv_drive);
        assertEquals(AppTestSupport.context().getString(R.string.begin_drive_text), begin.getText().toString());

        View runningRow = row(adapter, 1);
        TextView finish = runningRow.findViewById(R.id.tv_drive);
        assertEquals(AppTestSupport.context().getString(R.string.finish_drive_text), finish.getText().toString());
        // The finish button of a running row reports through onStopDrive, not onFinishDrive, and
        // the list must hold exactly the running drive's code.
        finish.performClick();
        assertEquals(Arrays.asList(running.getAppointCode()), stopped);

        View doneRow = row(adapter, 2);
        // A done row hides both the setting block and the drive button.
        assertEquals(View.GONE, doneRow.findViewById(R.id.rl_drive_setting).getVisibility());
        assertEquals(View.GONE, doneRow.findViewById(R.id.tv_drive).getVisibility());
    }

    @Test
    public void detailsLockADoneDrive() {
        // The activity gets only the appoint code under parameter1 and loads the drive itself.
        Intent open = new Intent(AppTestSupport.context(), DriveDetailsActivity.class).putExtra("parameter1", booked.getAppointCode());
        DriveDetailsActivity details = Robolectric.buildActivity(DriveDetailsActivity.class, open).setup().get();
        TextView vehicle = details.findViewById(R.id.tv_drive_details_vehicle);
        // Waits until the loaded plate is bound to the vehicle field, so the visibility checks
        // below see the state set from the answer.
        AppTestSupport.waitFor(() -> "京A12345".equals(vehicle.getText().toString()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_drive_setting).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_drive_modify).getVisibility());

        Intent openDone = new Intent(AppTestSupport.context(), DriveDetailsActivity.class).putExtra("parameter1", done.getAppointCode());
        DriveDetailsActivity doneDetails = Robolectric.buildActivity(DriveDetailsActivity.class, openDone).setup().get();
        TextView name = doneDetails.findViewById(R.id.tv_name);
        // For the done drive, the bound customer name shows that the details arrived; after that
        // the change and cancel block must be hidden.
        AppTestSupport.waitFor(() -> "王一".equals(name.getText().toString()));
        assertEquals(View.GONE, doneDetails.findViewById(R.id.ll_drive_setting).getVisibility());
    }

    /** The stand-in keeps the same rules: a done drive can no longer be changed nor cancelled. */
    @Test
    public void aDoneDriveIsNotCancelled() {
        // The cancel call reuses the finish request's attempt object, filled only with the appoint
        // code and a cancel type.
        DriveFinishReq.AchieveAttemptDriveVo cancel = new DriveFinishReq.AchieveAttemptDriveVo();
        cancel.setAppointCode(done.getAppointCode());
        cancel.setCancelType("1");
        // Cancelling the finished drive answers code 1. The same object, pointed at the booked
        // drive, then gets code 0.
        assertEquals(1, RBDataManager.getSingleton().getAppApi().cancelDrive(cancel).toBlocking().first().getCode());
        cancel.setAppointCode(booked.getAppointCode());
        assertEquals(0, RBDataManager.getSingleton().getAppApi().cancelDrive(cancel).toBlocking().first().getCode());
        // An accepted cancel moves the booked drive's appoint state to 60, as read back from the
        // details endpoint.
        assertEquals("60", DriveTestSupport.details(booked.getAppointCode()).getAppointState());
    }
}
