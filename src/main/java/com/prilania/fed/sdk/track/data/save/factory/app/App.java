/*
 * Sets up file-based log storage for the app. The constructor fixes the user, error and system
 * folders under /fedTrackLog/, creates them, and wires one Dao into a FileListener, a
 * StorageListener and a LogUploadService; both listeners notify the upload service's callback.
 * starTactics and stopTactics switch both listeners on and off. putMsg appends each message to the
 * newest file of its type through the Dao.
 */
package com.prilania.fed.sdk.track.data.save.factory.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prilania.fed.sdk.track.data.save.bean.LogStorage;
import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.factory.Device;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.util.List;

/**
 * APP端备份
 *
 */
public class App implements Device {
    private static final String TAG = "App";

    /**
     * Android 上下文
     */
    private Context mContext;

    private LogStorage mLogStorage;
    private Dao mDao;
    private FileListener mFileListener;
    private StorageListener mStorageListener;
    private LogUploadService mLogUploadService;

    public App(Context context) {
        Log.v(TAG, "Create Device -> APP");
        this.mContext = context;
        this.mLogStorage = new LogStorage();
        // The context is cast to Application, so passing any other kind of Context throws
        // ClassCastException.
        mLogStorage.setUserPath(FileUtil.getTrackFilePath((Application) context, "/fedTrackLog/behavior/"));
        mLogStorage.setErrorPath(FileUtil.getTrackFilePath((Application) context, "/fedTrackLog/error/"));
        mLogStorage.setSystemPath(FileUtil.getTrackFilePath((Application) context, "/fedTrackLog/system/"));
        // Folders are created before the Dao and listeners exist, because FileListener's
        // constructor lists these folders and may create a first file in each.
        FileUtil.creatDir(mLogStorage.getSystemPath());
        FileUtil.creatDir(mLogStorage.getUserPath());
        FileUtil.creatDir(mLogStorage.getErrorPath());

        this.mDao = new Dao(mContext, mLogStorage);
        this.mFileListener = new FileListener(mDao);
        this.mStorageListener = new StorageListener(mDao);
        this.mLogUploadService = new LogUploadService(mDao);
        // Both listeners report to the same upload callback, so a finished write seen by either of
        // them can lead to an upload.
        this.mFileListener.addFileEventCallback(mLogUploadService.getFileEventCallback());
        this.mStorageListener.addFileEventCallback(mLogUploadService.getFileEventCallback());
    }

    @Override
    public void starTactics() {
        this.mFileListener.starListen();
        this.mStorageListener.startListen();
    }

    @Override
    public void stopTactics() {
        this.mFileListener.stopListen();
        this.mStorageListener.stopListen();
    }

    @Override
    public LogStorage getStorage() {
        return mLogStorage;
    }

    /**
     * 保存数据
     *
     * @param msg 保存的内容
     */
    @Override
    public void putMsg(int type, String msg) {
        Log.v(TAG, "=== PutMsg ===");
        // Null or empty messages are skipped before any folder is listed.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        List<String> tables = mDao.getTables(type);
        // With no file yet of this type the message is dropped. Otherwise it goes to the last name
        // in sorted order; given 100.txt and 200.txt, it goes to 200.txt.
        if (tables != null && tables.size() > 0) {
            mDao.setLogBean(type, tables.get(tables.size() - 1), msg);
        }
    }
}
