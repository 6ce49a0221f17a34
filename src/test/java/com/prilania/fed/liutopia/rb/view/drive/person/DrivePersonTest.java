package com.prilania.fed.liutopia.rb.view.drive.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.drive.DriveTestSupport;
import com.prilania.fed.react.bean.DriveDetailsRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** A person found by search is added to a drive, and the drive's person records list him. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DrivePersonTest {

    @Before
    public void setUp() throws Exception {
        DriveTestSupport.start();
    }

    @Test
    public void addsTheFoundPersonAndListsHim() {
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T001", "2026-12-29");
        Intent search = new Intent(AppTestSupport.context(), DriveSearchPersonResultActivity.class)
                .putExtra("parameter1", "王一").putExtra("parameter2", 0).putExtra("parameter3", drive.getAppointCode());
        DriveSearchPersonResultActivity result = Robolectric.buildActivity(DriveSearchPersonResultActivity.class, search).setup().get();
        RecyclerView found = result.findViewById(R.id.rv_search_result);
        AppTestSupport.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        result.findViewById(R.id.tv_drive_add_person).performClick();
        AppTestSupport.waitFor(result::isFinishing);
        assertEquals(1, DriveTestSupport.details(drive.getAppointCode()).getAccompanyToList().size());

        Intent records = new Intent(AppTestSupport.context(), DrivePersonRecordActivity.class)
                .putExtra("parameter1", drive.getAppointCode()).putExtra("parameter2", 0);
        DrivePersonRecordActivity persons = Robolectric.buildActivity(DrivePersonRecordActivity.class, records).setup().get();
        RecyclerView list = persons.findViewById(R.id.rv_search_result);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
