/*
 * Opens ScanQrCodeActivity for a result from either an activity or a fragment, and reads the
 * decoded text back from the intent that is returned.
 */
package com.prilania.fed.liutopia.scan;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ScanQrCodeHelper {

    public static void startQrScan(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ScanQrCodeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startQrScan(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ScanQrCodeActivity.class);
        // When started from the fragment, the result comes back to that fragment's
        // onActivityResult with the same request code.
        fragment.startActivityForResult(intent, requestCode);
    }

    public static String getQrCodeResult(Intent data){
        String qrcode = null;
        // Data is null when the scan was cancelled, and the method then returns null.
        if (data != null){
            qrcode = data.getStringExtra(ScanQrCodeActivity.EXTRA_QR_CODE);
        }

        return qrcode;
    }
}
