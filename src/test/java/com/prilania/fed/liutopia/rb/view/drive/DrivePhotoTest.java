/*
 * Checks two paths on the drive details. A protocol photo chosen through the picture chooser is
 * uploaded and is still held after the drive is finished. Deleting a companion the server has
 * already removed ends with the server's message shown as a toast. Both tests book through
 * DriveTestSupport and use the app API from RBDataManager to change backend state directly.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AccompanyReq;
import com.prilania.fed.liutopia.rb.view.RbScreens;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppTestSupport;

/** The paper protocol's photo is added to the drive on its details, and the drive is finished with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DrivePhotoTest {

    @Before
    public void setUp() throws Exception {
        DriveTestSupport.start();
    }

    @Test
    public void finishesTheDriveWithTheProtocolPhoto() throws Exception {
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T002", "2026-12-31");
        Intent open = new Intent(AppTestSupport.context(), DriveDetailsActivity.class).putExtra("parameter1", drive.getAppointCode());
        DriveDetailsActivity details = Robolectric.buildActivity(DriveDetailsActivity.class, open).setup().get();
        RecyclerView pics = details.findViewById(R.id.rv_drive_pic);
        AppTestSupport.waitFor(() -> pics.findViewHolderForAdapterPosition(0) != null);

        // The add tile opens the picture chooser; it hands back a photo of the signed protocol.
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tile starts the chooser for result; that same intent is used to hand back the
        // answer.
        Intent chooser = shadowOf(details).getNextStartedActivityForResult().intent;
        File photo = new File(details.getCacheDir(), "protocol.png");
        // Writes a 40 by 40 PNG into the cache dir, so the uri points at a real file the screen
        // can read.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HashMap<String, String> uri = new HashMap<>();
        uri.put("uri", Uri.fromFile(photo).toString());
        // The result carries result code 666 and the file uri twice: in a map under uri and as a
        // string under imageuri.
        shadowOf(details).receiveResult(chooser, 666, new Intent().putExtra("uri", uri).putExtra("imageuri", Uri.fromFile(photo).toString()));
        // One agreement entry on the stored drive shows the upload was saved; its key is kept for
        // comparison after finishing.
        AppTestSupport.waitFor(() -> DriveTestSupport.details(drive.getAppointCode()).getAttemptAgreementList().size() == 1);
        String key = DriveTestSupport.details(drive.getAppointCode()).getAttemptAgreementList().get(0).getKey();

        Intent finishIntent = new Intent(AppTestSupport.context(), DriveFinishActivity.class)
                .putExtra("parameter1", DriveTestSupport.details(drive.getAppointCode()));
        DriveFinishActivity finish = Robolectric.buildActivity(DriveFinishActivity.class, finishIntent).setup().get();
        // An opinion level of H with index 1, a to-shop reason from the dialog and a note are all
        // filled in before saving.
        finish.onSelectOpinionLevel("H", 1);
        finish.findViewById(R.id.rl_to_shop).performClick();
        AppTestSupport.waitFor(() -> !finish.getSupportFragmentManager().getFragments().isEmpty());
        ((DialogFragment) finish.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.ll_communication).performClick();
        ((EditText) finish.findViewById(R.id.et_drive_finish_content)).setText("试驾协议已签");
        finish.findViewById(R.id.ll_drive_save).performClick();
        AppTestSupport.waitFor(finish::isFinishing);

        DriveDetailsRes done = DriveTestSupport.details(drive.getAppointCode());
        // The finished drive is stored with state 50 and still holds the same agreement key.
        assertEquals("50", done.getAppointState());
        assertEquals(key, done.getAttemptAgreementList().get(0).getKey());
    }

    @Test
    public void aRefusedCompanionPhotoDeleteLeavesTheDetailsWorking() {
        DriveDetailsRes drive = DriveTestSupport.book("C100001", "T002", "2026-12-30");
        String code = drive.getAppointCode();
        // toBlocking().first() waits for the API call, so the companion exists before the screen
        // loads.
        RBDataManager.getSingleton().getAppApi().addAccompany(new AccompanyReq(code, "", "C100002", "")).toBlocking().first();
        Intent open = new Intent(AppTestSupport.context(), DriveDetailsActivity.class).putExtra("parameter1", code);
        DriveDetailsActivity details = Robolectric.buildActivity(DriveDetailsActivity.class, open).setup().get();
        RecyclerView persons = details.findViewById(R.id.rv_drive_protocol);
        AppTestSupport.waitFor(() -> persons.getAdapter().getItemCount() == 1);
        // meanwhile another screen takes the companion off the drive, so the server refuses the delete
        SearchCustomerBean companion = DriveTestSupport.details(code).getAccompanyToList().get(0);
        RBDataManager.getSingleton().getAppApi().deleteAccompany(new AccompanyReq(code, "", "C100002", companion.getDriveAccCode())).toBlocking().first();

        // Deletes with the companion record read before the server removed it; the check is the
        // server's message shown as a toast.
        details.onDeletePic(0, companion);
        AppTestSupport.waitFor(() -> "同行人不存在".equals(RbScreens.toast()));
    }
}
