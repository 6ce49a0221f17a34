/*
 * Process-wide holder of two unbounded FIFO queues of tracking tasks. While collection is enabled,
 * added tasks go to the execution queue, which a consumer drains with take or poll. While it is
 * disabled, they are parked in the cache queue, and enabling again moves the cached tasks over in
 * their original order.
 */
package com.prilania.fed.sdk.track;

import com.prilania.fed.sdk.track.util.FedLog;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 埋点任务队列。数据采集关闭时任务先放入缓存队列，重新开启后再移入执行队列
 */
public class TrackTaskManager {

    private static TrackTaskManager trackTaskManager;
    /**
     * Starts enabled, so tasks added before any call to setDataCollectEnable go straight to
     * execution.
     */
    private boolean mDataCollectEnable = true;

    // 存放埋点任务
    private final LinkedBlockingQueue<Runnable> mTrackEventTasks = new LinkedBlockingQueue<>();
    // 采集关闭期间的任务
    private final LinkedBlockingQueue<Runnable> mEventTasksCache = new LinkedBlockingQueue<>();

    private TrackTaskManager() {
    }

    public static synchronized TrackTaskManager getInstance() {
        try {
            if (trackTaskManager == null) {
                trackTaskManager = new TrackTaskManager();
            }
        } catch (Exception ex) {
            FedLog.printStackTrace(ex);
        }
        return trackTaskManager;
    }

    /**
     * Synchronized with setDataCollectEnable, so a new task cannot reach the execution queue while
     * older cached tasks are still being moved ahead of it. put on an unbounded queue never waits
     * for space.
     */
    synchronized void addTrackEventTask(Runnable trackEvenTask) {
        try {
            if (mDataCollectEnable) {
                mTrackEventTasks.put(trackEvenTask);
            } else {
                mEventTasksCache.put(trackEvenTask);
            }
        } catch (InterruptedException ex) {
            FedLog.printStackTrace(ex);
        }
    }

    /**
     * Parks the task in the cache whatever the flag says. It stays there until
     * setDataCollectEnable(true) moves it.
     */
    void transformTaskQueue(Runnable trackEvenTask) {
        try {
            mEventTasksCache.put(trackEvenTask);
        } catch (InterruptedException ex) {
            FedLog.printStackTrace(ex);
        }
    }

    /**
     * Blocks while the execution queue is empty. On interruption it restores the thread's
     * interrupt flag and returns null.
     */
    Runnable takeTrackEventTask() {
        try {
            return mTrackEventTasks.take();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            FedLog.printStackTrace(ex);
        }
        return null;
    }

    Runnable pollTrackEventTask() {
        try {
            return mTrackEventTasks.poll();
        } catch (Exception ex) {
            FedLog.printStackTrace(ex);
        }
        return null;
    }

    /**
     * Looks only at the execution queue; cached tasks are not counted.
     */
    boolean isEmpty() {
        return mTrackEventTasks.isEmpty();
    }

    /**
     * 开启时把缓存的任务按顺序移入执行队列
     */
    synchronized void setDataCollectEnable(boolean dataCollectEnable) {
        mDataCollectEnable = dataCollectEnable;
        if (dataCollectEnable) {
            Runnable task;
            while ((task = mEventTasksCache.poll()) != null) {
                mTrackEventTasks.add(task);
            }
        }
    }
}
