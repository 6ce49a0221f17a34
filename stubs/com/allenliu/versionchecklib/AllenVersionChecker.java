/*
 * Stand-in for versionchecklib's AllenVersionChecker (an app-update library not served at a
 * usable version): starts update missions and cancels them. One mission runs at a time.
 */
package com.allenliu.versionchecklib;

import android.content.Context;

import com.allenliu.versionchecklib.builder.DownloadBuilder;
import com.allenliu.versionchecklib.builder.UIData;
import com.allenliu.versionchecklib.ui.VersionDialogActivity;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private DownloadBuilder mission;

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that shows the update dialog and downloads the package given in versionBundle. */
    public DownloadBuilder downloadOnly(UIData versionBundle) {
        return new DownloadBuilder(versionBundle);
    }

    public synchronized void setMission(DownloadBuilder mission) {
        VersionDialogActivity.cancelRunning();
        this.mission = mission;
    }

    public synchronized DownloadBuilder getMission() {
        return mission;
    }

    /** Stops the running download, closes the dialogs and forgets the mission. */
    public synchronized void cancelAllMission(Context context) {
        VersionDialogActivity.cancelRunning();
        mission = null;
    }
}
