/*
 * Turns file events into uploads. The callback it hands to the listeners reacts only to
 * CLOSE_WRITE and calls uploadOSS with the watched path. uploadOSS holds a class-wide lock and
 * asks LiTrack to flush that path into /FedTrackZip/ when its size exceeds the configured bulk
 * size and app flushing is enabled. Two further helpers send a file's content, or the system
 * folder's file list, through the inherited mLogHub.
 */
package com.prilania.fed.sdk.track.data.save.factory.app;

import android.app.Application;
import android.os.FileObserver;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.interfaces.IFileEventCallback;
import com.prilania.fed.sdk.track.data.save.tactics.BaseUpload;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志处理上传
 *
 */
class LogUploadService extends BaseUpload {
    private static final String TAG = "App-LogUploadService";

    private int mStatus = 0;

    IFileEventCallback mFileEventCallback = new IFileEventCallback() {
        @Override
        public void onEvent(int method, int event, String path) {
            // The method type is not used. The path may be a single file from the error observer
            // or a whole folder from a storage observer, and both go to uploadOSS as they are.
            if (event == FileObserver.CLOSE_WRITE) {
                LogUploadService.this.uploadOSS(path);
            }
        }
    };

    public LogUploadService(Dao dao) {
        super(dao);
    }

    public IFileEventCallback getFileEventCallback() {
        return mFileEventCallback;
    }

    @Override
    public int getStatus() {
        return mStatus;
    }


    private void uploadRunTimeLogs(String path) {
        String logContent = mDao.getLogStream(path);
        try {
            // An exception from the upload is printed and swallowed; the read on the line above
            // sits outside the try.
            FedLog.d(TAG, "res:" + mLogHub.uploadRuntimeLogs(logContent, "AppErrorLog").getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadOfflineLogs(String path) {
        FedLog.d(TAG, "===== uploadOfflineLogs =====" + path);
        // The path argument is only logged; the upload always sends the sorted names from the
        // system folder.
        List<String> tables = mDao.getTables(3000);
        try {
            FedLog.d(TAG, "res:" + mLogHub.uploadOffLineLogs(tables, "AppRunTimeLog").getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadOSS(String path) {
        // The class lock makes uploads from different observer threads, and from any instance, run
        // one at a time.
        synchronized (LogUploadService.class) {
            FedLog.d(
                    TAG,
                    "===== uploadOSS =====" + LiTrack.sharedInstance().getConfigOptions().getmFlushBulkSize()
                            + "------" + FileUtil.getFolderSize(new File(path))
                            + "-----" + LiTrack.sharedInstance().getConfigOptions().ismEnableTrackAppFlush()
                            + "----" + path
            );
            // Flushes only when the size is strictly over the bulk size and flushing is enabled.
            // With a bulk size of 100, a size of 100 is skipped and 101 is flushed, with the
            // single class entry "all".
            if (LiTrack.sharedInstance().getConfigOptions().getmFlushBulkSize() < FileUtil.getFolderSize(new File(path)) && LiTrack.sharedInstance().getConfigOptions().ismEnableTrackAppFlush()) {
                FedLog.d(TAG, "===== uploadOSS =====" + path);
                ArrayList<String> useClass = new ArrayList<>();
                useClass.add("all");
                LiTrack.sharedInstance().flush(
                        path,
                        FileUtil.getTrackFilePath((Application) LiTrack.sharedInstance().getContext(), "/FedTrackZip/"),
                        useClass
                );
            }
        }
    }
}
