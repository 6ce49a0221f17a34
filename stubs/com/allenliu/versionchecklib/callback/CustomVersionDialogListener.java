/*
 * Stand-in for versionchecklib's CustomVersionDialogListener: builds the app's own update dialog.
 * Its view with id versionchecklib_version_dialog_commit starts the download, the one with id
 * versionchecklib_version_dialog_cancel cancels.
 */
package com.allenliu.versionchecklib.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
