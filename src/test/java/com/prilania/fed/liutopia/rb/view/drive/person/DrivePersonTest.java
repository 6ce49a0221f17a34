/*
 * Runs the add-person flow from start to end. A drive is booked through DriveTestSupport, and its
 * person-records screen is opened. The add button then leads through the search screen to the
 * search results, where the first result is picked and confirmed. The stored drive details must
 * then hold one accompanying person. After a pause and resume, the records screen must show that
 * single row.
 */
package com.prilania.fed.liutopia.rb.view.drive.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.liutopia.rb.view.drive.DriveTestSupport;
import com.prilania.fed.react.bean.DriveDetailsRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** A person found by search is added to a drive, and the drive's person records list him. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DrivePersonTest {

    /**
     * Runs before each test, so every test begins from the state that DriveTestSupport.start sets
     * up.
     */
    @Before
    public void setUp() throws Exception {
        DriveTestSupport.start();
    }

    @Test
    public void addsTheFoundPersonAndListsHim() {
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T001", "2026-12-29");
        // The intent carries the booked drive's appointment code under parameter1 and an int under
        // parameter2. The activity is built from this intent.
        Intent records = new Intent(AppTestSupport.context(), DrivePersonRecordActivity.class)
                .putExtra("parameter1", drive.getAppointCode()).putExtra("parameter2", 0);
        // The controller is kept so the records screen can be paused and resumed later, after the
        // search screens have finished.
        ActivityController<DrivePersonRecordActivity> back = Robolectric.buildActivity(DrivePersonRecordActivity.class, records).setup();
        DrivePersonRecordActivity persons = back.get();
        RbScreens.tap(persons.findViewById(R.id.tv_drive_add_person));
        DriveSearchPersonActivity search = RbScreens.next(DriveSearchPersonActivity.class);
        RbScreens.type(search, "王一");
        DriveSearchPersonResultActivity result = RbScreens.next(DriveSearchPersonResultActivity.class);
        RecyclerView found = result.findViewById(R.id.rv_search_result);
        // The first result row exists only after the search answers, so the test waits for its
        // view holder before tapping it.
        AppTestSupport.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        RbScreens.tap(found.findViewHolderForAdapterPosition(0).itemView);
        RbScreens.tap(result.findViewById(R.id.tv_drive_add_person));
        // Waiting for the result screen to finish keeps the backend check below from running
        // before the add has been saved.
        AppTestSupport.waitFor(result::isFinishing);
        assertEquals(1, DriveTestSupport.details(drive.getAppointCode()).getAccompanyToList().size());

        // The paused and resumed records screen must end with exactly one list row. The wait below
        // polls for it, because the row arrives after the resume.
        back.pause().resume();
        RecyclerView list = persons.findViewById(R.id.rv_search_result);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
