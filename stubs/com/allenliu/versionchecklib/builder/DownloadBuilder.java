/*
 * Stand-in for versionchecklib's DownloadBuilder: one update mission. executeMission opens the
 * update dialog (in VersionDialogActivity); its commit view downloads the package from the
 * download URL with a progress dialog, checks the MD5 when one is given, and hands the file to the
 * package installer. A package already downloaded with the right MD5 is not downloaded again.
 */
package com.allenliu.versionchecklib.builder;

import android.content.Context;
import android.content.Intent;

import com.allenliu.versionchecklib.AllenVersionChecker;
import com.allenliu.versionchecklib.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.ui.VersionDialogActivity;

import java.io.File;

public class DownloadBuilder {

    public static final int CANCEL_VERSION_DIALOG = 1;
    public static final int CANCEL_DOWNLOADING = 2;

    private final UIData versionBundle;
    private String apkName;
    private String apkFileMD5;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setApkFileMD5(String apkFileMD5) {
        this.apkFileMD5 = apkFileMD5;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        AllenVersionChecker.getInstance().setMission(this);
        Intent intent = new Intent(context, VersionDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public UIData getVersionBundle() {
        return versionBundle;
    }

    public String getApkFileMD5() {
        return apkFileMD5;
    }

    public CustomVersionDialogListener getCustomVersionDialogListener() {
        return customVersionDialogListener;
    }

    public CustomDownloadingDialogListener getCustomDownloadingDialogListener() {
        return customDownloadingDialogListener;
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    /** Where the package is downloaded to: versionchecklib/<apk name>.apk in the cache. */
    public File getApkFile(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = apkName != null && !apkName.isEmpty() ? apkName : "update";
        return new File(new File(dir, "versionchecklib"), name + ".apk");
    }
}
