/*
 * Stand-in for versionchecklib's dialog activity: the see-through activity that shows a mission's
 * update dialog, downloads the package with OkHttp while the progress dialog follows it, checks
 * the MD5 and starts the package installer (through a FileProvider uri). A failed download shows
 * the update dialog again.
 */
package com.allenliu.versionchecklib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.AllenVersionChecker;
import com.allenliu.versionchecklib.builder.DownloadBuilder;
import com.allenliu.versionchecklib.builder.UIData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VersionDialogActivity extends Activity {

    private static WeakReference<VersionDialogActivity> running = new WeakReference<>(null);
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadBuilder mission;
    private Dialog versionDialog;
    private Dialog downloadingDialog;
    private volatile Call downloadCall;
    private volatile boolean cancelled;

    /** Stops the running mission's download and closes its dialogs. */
    public static void cancelRunning() {
        VersionDialogActivity activity = running.get();
        if (activity != null) {
            activity.cancelled = true;
            Call call = activity.downloadCall;
            if (call != null) {
                call.cancel();
            }
            activity.closeDialogs();
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mission = AllenVersionChecker.getInstance().getMission();
        if (mission == null) {
            finish();
            return;
        }
        running = new WeakReference<>(this);
        if (mission.getCustomVersionDialogListener() == null) {
            startDownload();
        } else {
            showVersionDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDialogs();
        if (running.get() == this) {
            running = new WeakReference<>(null);
        }
    }

    private void showVersionDialog() {
        versionDialog = mission.getCustomVersionDialogListener().getCustomVersionDialog(this, mission.getVersionBundle());
        View commit = versionDialog.findViewById(getResources().getIdentifier("versionchecklib_version_dialog_commit", "id", getPackageName()));
        View cancel = versionDialog.findViewById(getResources().getIdentifier("versionchecklib_version_dialog_cancel", "id", getPackageName()));
        if (commit != null) {
            commit.setOnClickListener(v -> {
                versionDialog.dismiss();
                startDownload();
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                versionDialog.dismiss();
                onCancelled(DownloadBuilder.CANCEL_VERSION_DIALOG);
            });
        }
        versionDialog.setOnCancelListener(d -> onCancelled(DownloadBuilder.CANCEL_VERSION_DIALOG));
        versionDialog.show();
    }

    private void onCancelled(int type) {
        cancelled = true;
        Call call = downloadCall;
        if (call != null) {
            call.cancel();
        }
        if (mission.getOnCancelListener() != null) {
            mission.getOnCancelListener().onCancel(type);
        }
        finish();
    }

    private void startDownload() {
        final File apk = mission.getApkFile(this);
        String md5 = mission.getApkFileMD5();
        if (apk.exists() && md5 != null && !md5.isEmpty() && md5.equalsIgnoreCase(md5Of(apk))) {
            install(apk);
            return;
        }
        showDownloadingDialog();
        final UIData bundle = mission.getVersionBundle();
        Thread thread = new Thread(() -> {
            boolean ok = download(bundle.getDownloadUrl(), apk);
            mainHandler.post(() -> {
                if (cancelled || isFinishing()) {
                    return;
                }
                if (downloadingDialog != null) {
                    downloadingDialog.dismiss();
                }
                if (ok && (md5 == null || md5.isEmpty() || md5.equalsIgnoreCase(md5Of(apk)))) {
                    install(apk);
                } else {
                    apk.delete();
                    if (mission.getCustomVersionDialogListener() != null) {
                        showVersionDialog();
                    } else {
                        finish();
                    }
                }
            });
        }, "versionchecklib-download");
        thread.start();
    }

    private void showDownloadingDialog() {
        if (mission.getCustomDownloadingDialogListener() != null) {
            downloadingDialog = mission.getCustomDownloadingDialogListener().getCustomDownloadingDialog(this, 0, mission.getVersionBundle());
        } else {
            ProgressDialog dialog = new ProgressDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage(getString(getResources().getIdentifier("versionchecklib_downloading", "string", getPackageName())));
            dialog.setMax(100);
            dialog.setOnCancelListener(d -> onCancelled(DownloadBuilder.CANCEL_DOWNLOADING));
            downloadingDialog = dialog;
        }
        downloadingDialog.show();
        updateProgress(0);
    }

    private void updateProgress(int progress) {
        if (downloadingDialog == null) {
            return;
        }
        if (mission.getCustomDownloadingDialogListener() != null) {
            mission.getCustomDownloadingDialogListener().updateUI(downloadingDialog, progress, mission.getVersionBundle());
        } else {
            ((ProgressDialog) downloadingDialog).setProgress(progress);
        }
    }

    private boolean download(String url, File apk) {
        try {
            Request request = new Request.Builder().url(url).build();
            downloadCall = CLIENT.newCall(request);
            try (Response response = downloadCall.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return false;
                }
                File dir = apk.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                long total = body.contentLength();
                long done = 0;
                int lastProgress = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            final int p = progress;
                            mainHandler.post(() -> updateProgress(p));
                        }
                    }
                }
                final int finished = 100;
                mainHandler.post(() -> updateProgress(finished));
                return true;
            }
        } catch (IOException e) {
            return false;
        }
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".versionProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        finish();
    }

    private void closeDialogs() {
        if (versionDialog != null && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        if (downloadingDialog != null && downloadingDialog.isShowing()) {
            downloadingDialog.dismiss();
        }
    }

    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }
}
