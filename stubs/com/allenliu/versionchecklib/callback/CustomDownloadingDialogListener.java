/*
 * Stand-in for versionchecklib's CustomDownloadingDialogListener: the app's own download progress
 * dialog and its updates (progress 0-100).
 */
package com.allenliu.versionchecklib.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.builder.UIData;

public interface CustomDownloadingDialogListener {

    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
