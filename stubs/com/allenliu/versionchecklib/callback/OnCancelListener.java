/*
 * Stand-in for versionchecklib's OnCancelListener: the user cancelled the mission. type is
 * DownloadBuilder.CANCEL_VERSION_DIALOG (1) when the update dialog was cancelled,
 * DownloadBuilder.CANCEL_DOWNLOADING (2) when a running download was cancelled.
 */
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {

    void onCancel(int type);
}
