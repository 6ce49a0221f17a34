/*
 * Keeps one FileObserver on the current log file of each type: error, user and system. When a user
 * or system file is modified and has grown beyond MAX_SIZE, cutFile creates a new timestamped file
 * and posts a message. The handler then stops the old observer and watches the new file, so later
 * writes are followed there. Error-file events are not cut; instead they are passed to every
 * registered IFileEventCallback along with the watched path. Nothing is observed until starListen
 * is called.
 */
package com.prilania.fed.sdk.track.data.save.factory.app;

import android.os.Bundle;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;

import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.interfaces.IFileEventCallback;
import com.prilania.fed.sdk.track.data.save.tactics.BaseLogStorage;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件监听备份
 */
class FileListener extends BaseLogStorage {
    private static final String TAG = "App-StorageListener";
    /**
     * Size limit checked in cutFile against FileUtil.getFileSize of the watched file.
     */
    private static final int MAX_SIZE = 10240;

    /**
     * 事件回调
     */
    private List<IFileEventCallback> mFileEventCallback;

    /**
     * 系统文件监听
     */
    private SystemFileListener mSystemFileListen;
    /**
     * 记录文件监听
     */
    private UserFileListener mUserFileListener;
    /**
     * 错误文件监听
     */
    private ErrorFileListener mErrorFileListener;

    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates this
     * FileListener. Watcher swaps therefore run on that thread rather than on the observer thread
     * that saw the change, and the creating thread needs a Looper or construction throws.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the log type, and fileName carries the new file's bare name, which
            // is joined to that type's folder.
            String fileName = msg.getData().getString("fileName");
            FedLog.d(TAG, "Watch file ->" + fileName);
            switch (msg.what) {
                case 2000:
                    // 记录日志的监听状态刷新
                    mUserFileListener.stopWatching();
                    // A fresh observer is built because a FileObserver's path is fixed when it is
                    // constructed.
                    mUserFileListener = new UserFileListener(mLogStorage.getUserPath() + fileName);
                    mUserFileListener.startWatching();
                    break;
                case 1000:
                    // 错误日志的监听状态刷新
                    mErrorFileListener.stopWatching();
                    mErrorFileListener = new ErrorFileListener(mLogStorage.getErrorPath() + fileName);
                    mErrorFileListener.startWatching();
                    break;
                case 3000:
                    // 系统日志的监听状态刷新
                    mSystemFileListen.stopWatching();
                    mSystemFileListen = new SystemFileListener(mLogStorage.getSystemPath() + fileName);
                    mSystemFileListen.startWatching();
                    break;
            }
        }
    };

    public FileListener(Dao dao) {
        super(dao);
        // Each observer starts on the newest existing file of its type, or on a freshly created
        // one when the folder is empty. Observers are built here but do not watch until
        // starListen.
        String fileName = getFileName(3000);
        mFileEventCallback = new ArrayList<>();

        mSystemFileListen = new SystemFileListener(mLogStorage.getSystemPath() + fileName);
        fileName = getFileName(2000);
        mUserFileListener = new UserFileListener(mLogStorage.getUserPath() + fileName);
        fileName = getFileName(1000);
        mErrorFileListener = new ErrorFileListener(mLogStorage.getErrorPath() + fileName);
    }

    /**
     * 获取文件名称
     *
     * @param method
     *
     * @return
     */
    private String getFileName(int method) {
        List<String> fileName = mDao.getTables(method);
        // An empty listing, or a null first entry, creates a new file so there is always a file to
        // watch; otherwise the last sorted name is used.
        if (fileName.size() < 1 || fileName.get(0) == null) {
            File file = newLogFlie(method);
            return file.getName();
        } else {
            return fileName.get(fileName.size() - 1);
        }
    }

    /**
     * 开始监听
     */
    public void starListen() {
        mSystemFileListen.startWatching();
        mUserFileListener.startWatching();
        mErrorFileListener.startWatching();
    }

    /**
     * 停止监听
     */
    public void stopListen() {
        mSystemFileListen.stopWatching();
        mUserFileListener.stopWatching();
        mErrorFileListener.stopWatching();
    }

    /**
     * 切割文件
     *
     * @param methodType
     * @param path
     */
    private void cutFile(int methodType, String path) {
        int fileSize = FileUtil.getFileSize(new File(path));
        FedLog.d(TAG, "file size=" + fileSize);
        // Only a size strictly above MAX_SIZE starts a new file, so 10241 does and 10240 does not.
        // The file is created here on the observer thread, and the switch of watchers is posted to
        // the handler.
        if (fileSize > MAX_SIZE) {
            File file = newLogFlie(methodType);
            Bundle bundle = new Bundle();
            bundle.putString("fileName", file.getName());
            Message msg = new Message();
            msg.setData(bundle);
            msg.what = methodType;
            handler.sendMessage(msg);
        }
    }

    /**
     * 创建新日志文件
     *
     * @return
     */
    private File newLogFlie(int method) {
        // Names are the current time in milliseconds plus .txt, so files sort by creation time,
        // and two calls within the same millisecond produce the same name.
        long timestamp = System.currentTimeMillis();
        if (method == 3000) {
            return FileUtil.createIfNotExist(mLogStorage.getSystemPath() + timestamp + ".txt");
        } else if (method == 2000) {
            return FileUtil.createIfNotExist(mLogStorage.getUserPath() + timestamp + ".txt");
        } else if (method == 1000) {
            return FileUtil.createIfNotExist(mLogStorage.getErrorPath() + timestamp + ".txt");
        }
        // Any type other than 1000, 2000 and 3000 gives null.
        return null;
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
     * 错误日志监听
     */
    private class ErrorFileListener extends FileObserver {
        private static final String TAG = "App-ErrorFileListener";
        private String mListenPath;
        private int mEventType;

        public ErrorFileListener(String path) {
            super(path);
            FedLog.d(TAG, "ErrorFileListener path" + path);
            this.mEventType = 1000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            // Only error-file events reach the callbacks, and every event code is passed on, not
            // just writes; the callback count is read once before the loop.
            int callbackNum = FileListener.this.mFileEventCallback.size();
            for (int i = 0; i < callbackNum; i++) {
                FileListener.this.mFileEventCallback.get(i).onEvent(this.mEventType, event, this.mListenPath);
            }
        }
    }

    /**
     * 用户日志监听
     */
    private class UserFileListener extends FileObserver {
        private static final String TAG = "App-UserFileListener";
        private String mListenPath;
        private int mEventType;

        public UserFileListener(String path) {
            super(path);
            FedLog.d(TAG, "UserFileListener path" + path);
            this.mEventType = 2000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            // Only MODIFY triggers a size check, and user-file events are never passed to the
            // callbacks.
            if (event == FileObserver.MODIFY) {
                FileListener.this.cutFile(this.mEventType, this.mListenPath);
            }
        }
    }

    /**
     * 系统日志监听
     */
    private class SystemFileListener extends FileObserver {
        private static final String TAG = "App-SystemFileListener";
        private String mListenPath;
        private int mEventType;

        public SystemFileListener(String path) {
            super(path);
            FedLog.d(TAG, "SystemFileListener path" + path);
            this.mEventType = 3000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            // Same rule as the user observer, tagged with type 3000.
            if (event == FileObserver.MODIFY) {
                FileListener.this.cutFile(this.mEventType, this.mListenPath);
            }
        }
    }
}
