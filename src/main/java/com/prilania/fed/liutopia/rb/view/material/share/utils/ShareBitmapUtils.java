/*
 * Saves a bitmap to a fixed folder under external storage on a background thread and reports the
 * saved path or a failure through a callback. A single lazily created instance owns a one-thread
 * executor. saveBitMap creates that executor on demand and queues each save on it. closeThread
 * shuts it down, and the next save then builds a fresh one. Callbacks run on the executor's worker
 * thread, not the caller's.
 */
package com.prilania.fed.liutopia.rb.view.material.share.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.prilania.fed.base.view.utils.BitmapUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ShareBitmapUtils {
    public static final String FILE_NAME = "mapBitmap.png";
    /**
     * Evaluated once at class load. When external storage is not mounted the prefix is empty, so
     * SAVE_REAL_PATH becomes "/saveImg/".
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "";
    public static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/saveImg/";
    public static final String MAP_BITMAP = "";
    private ExecutorService mFixedThreadPool;
    /**
     * Volatile so the double-checked locking in get() never hands out a partly built instance.
     */
    private static volatile ShareBitmapUtils mBaiduMapSnapshotUtil;

    public static ShareBitmapUtils get() {
        if (mBaiduMapSnapshotUtil == null) {
            synchronized (ShareBitmapUtils.class) {
                if (mBaiduMapSnapshotUtil == null) {
                    mBaiduMapSnapshotUtil = new ShareBitmapUtils();
                }
            }
        }
        return mBaiduMapSnapshotUtil;
    }

    /**
     * 保存BitMap
     *
     * @param bitmap
     * @param name
     */
    public void saveBitMap(Bitmap bitmap, String name, OnSaveStateListen mOnSaveStateListen) {
        try {
            // One worker for all saves, so their listeners never run side by side.
            if (mFixedThreadPool == null || mFixedThreadPool.isShutdown()) {
                mFixedThreadPool = Executors.newFixedThreadPool(1);
            }
            // Only an IOException from saving reaches onError here. The listener receives
            // SAVE_REAL_PATH joined directly with name, with nothing added.
            mFixedThreadPool.execute(new Runnable() {

                @Override
                public void run() {

                    try {
                        BitmapUtils.save(SAVE_REAL_PATH, name, bitmap);
                        mOnSaveStateListen.saveState(SAVE_REAL_PATH + name);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mOnSaveStateListen.onError();
                    }

                }
            });

        } catch (Exception e) {
            // Reached if creating the pool or queuing the task throws; the error is then reported
            // on the calling thread.
            closeThread();
            mOnSaveStateListen.onError();
        }
    }

    public void closeThread() {
        if (mFixedThreadPool != null) {
            try {
                // shutdownNow interrupts a running save and drops queued ones. With a zero timeout
                // the wait returns at once instead of blocking.
                mFixedThreadPool.shutdownNow();
                mFixedThreadPool.awaitTermination(0, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
            }

        }
    }

    public interface OnSaveStateListen {
        void saveState(String path);

        void onError();
    }

    private ShareBitmapUtils() {
    }
}
