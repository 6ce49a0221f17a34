/*
 * Watches the system and user log folders as a whole rather than single files. Every event from
 * either folder goes to each registered IFileEventCallback, along with the type, the event code
 * and the folder path; the error folder has no watcher here. checkStore deletes the oldest file
 * once a folder holds MAX_FILE_NUM files or more, and keeps the latest listing in mSystemFiles or
 * mUserFiles. Events arrive only after startListen.
 */
package com.prilania.fed.sdk.track.data.save.factory.app;

import android.os.FileObserver;

import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.interfaces.IFileEventCallback;
import com.prilania.fed.sdk.track.data.save.tactics.BaseLogStorage;
import com.prilania.fed.sdk.track.util.FedLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志目录监听
 */
class StorageListener extends BaseLogStorage {
    private static final String TAG = "App-StorageControl";
    /**
     * File count at which checkStore deletes; with 10 files present one is removed, leaving 9.
     */
    private static final int MAX_FILE_NUM = 10;

    /**
     * 事件回调
     */
    private List<IFileEventCallback> mFileEventCallback;

    /**
     * Latest listings taken by checkStore; each stays null until checkStore has run for its type.
     */
    private List<String> mSystemFiles;
    private List<String> mUserFiles;

    private SystemStorageListener mSystemStorageListener;

    private UserStorageListener mUserStorageListener;

    public StorageListener(Dao dao) {
        super(dao);
        this.mFileEventCallback = new ArrayList<>();
        // Each observer watches the folder path itself, so its events cover the files inside that
        // folder.
        this.mSystemStorageListener = new SystemStorageListener(mLogStorage.getSystemPath());
        this.mUserStorageListener = new UserStorageListener(mLogStorage.getUserPath());
    }

    public void startListen() {
        mSystemStorageListener.startWatching();
        mUserStorageListener.startWatching();
    }

    public void stopListen() {
        mSystemStorageListener.stopWatching();
        mUserStorageListener.stopWatching();
    }

    /**
     * 文件数量达到上限时删除最早的文件
     */
    private void checkStore(int method) {
        if (method == 3000) {
            mSystemFiles = mDao.getTables(method);
            // Only one file is deleted per call, so a folder of 12 names drops to 11. The first
            // name is the oldest because getTables returns names sorted.
            if (mSystemFiles.size() >= MAX_FILE_NUM) {
                mDao.delTable(mLogStorage.getSystemPath() + mSystemFiles.get(0));
                // The folder is listed again so the field matches its contents after the delete.
                mSystemFiles = mDao.getTables(method);
            }
        } else if (method == 2000) {
            mUserFiles = mDao.getTables(method);
            if (mUserFiles.size() >= MAX_FILE_NUM) {
                mDao.delTable(mLogStorage.getUserPath() + mUserFiles.get(0));
                mUserFiles = mDao.getTables(method);
            }
        }
    }

    /**
     * 添加事件回调
     *
     * @param callback 回调
     */
    public void addFileEventCallback(IFileEventCallback callback) {
        this.mFileEventCallback.add(callback);
    }

    /**
     * 移除事件回调
     *
     * @param callback 回调
     */
    public void removeFileEventCallback(IFileEventCallback callback) {
        this.mFileEventCallback.remove(callback);
    }

    /**
     * 清除事件回调
     */
    public void clearFileEventCallback() {
        this.mFileEventCallback.clear();
    }

    /**
     * 记录日志监听
     */
    private class UserStorageListener extends FileObserver {

        private String mListenPath;
        private int mEventType;

        public UserStorageListener(String path) {
            super(path);
            FedLog.d(TAG, "listen path" + path);
            this.mEventType = 2000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            // Every event code is forwarded, not just writes. The path handed on is the watched
            // folder, not the file name given in the event's own path argument.
            int callbackNum = StorageListener.this.mFileEventCallback.size();
            for (int i = 0; i < callbackNum; i++) {
                StorageListener.this.mFileEventCallback.get(i).onEvent(this.mEventType, event, this.mListenPath);
            }
        }
    }

    /**
     * 系统日志监听
     */
    private class SystemStorageListener extends FileObserver {

        private String mListenPath;
        private int mEventType;

        public SystemStorageListener(String path) {
            super(path);
            FedLog.d(TAG, "listen path" + path);
            this.mEventType = 3000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            // Same forwarding as the user observer, tagged with type 3000.
            int callbackNum = StorageListener.this.mFileEventCallback.size();
            for (int i = 0; i < callbackNum; i++) {
                StorageListener.this.mFileEventCallback.get(i).onEvent(this.mEventType, event, this.mListenPath);
            }
        }
    }
}
