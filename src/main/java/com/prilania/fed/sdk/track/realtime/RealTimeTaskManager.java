/*
 * Holds a single process-wide queue of tasks that callers fill with addRealEventTask and that
 * RealTimeManagerThread empties with take and poll. Adding is capped by a size check, while
 * setDataCollectEnable puts an empty task directly to wake a thread blocked in take.
 */
package com.prilania.fed.sdk.track.realtime;

import com.prilania.fed.sdk.track.util.FedLog;

import java.util.concurrent.LinkedBlockingQueue;

public class RealTimeTaskManager {

    private static RealTimeTaskManager realTimeTaskManager;
    private boolean mDataCollectEnable = true;

    // 存放事件实时任务
    private final LinkedBlockingQueue<Runnable> mRealEventTasks = new LinkedBlockingQueue<>();

    private RealTimeTaskManager() {
    }

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized RealTimeTaskManager getInstance() {
        try {
            if (realTimeTaskManager == null) {
                realTimeTaskManager = new RealTimeTaskManager();
            }
        } catch (Exception ex) {
            FedLog.printStackTrace(ex);
        }
        return realTimeTaskManager;
    }


    /**
     * 添加实时任务，队列超过 50 个时丢弃
     */
    public void addRealEventTask(Runnable task) {
        try {
            // Checked before adding: at size 50 the task is still added, making 51; at size 51 it
            // is dropped without notice.
            if (mRealEventTasks.size() <= 50) {
                // The queue has no capacity limit, so put does not wait here.
                mRealEventTasks.put(task);
            }
        } catch (InterruptedException ex) {
            FedLog.printStackTrace(ex);
        }
    }

    Runnable takeTrackEventTask() {
        try {
            return mRealEventTasks.take();
        } catch (Exception ex) {
            // Catching the InterruptedException from take clears the thread's interrupt status, so
            // it is set again before null is returned.
            Thread.currentThread().interrupt();
            FedLog.printStackTrace(ex);
        }
        return null;
    }

    Runnable pollTrackEventTask() {
        try {
            // Returns null at once when the queue is empty instead of blocking.
            return mRealEventTasks.poll();
        } catch (Exception ex) {
            FedLog.printStackTrace(ex);
        }
        return null;
    }

    boolean isEmpty() {
        return mRealEventTasks.isEmpty();
    }


    void setDataCollectEnable(boolean dataCollectEnable) {
        mDataCollectEnable = dataCollectEnable;
        try {
            // 放入空任务，唤醒等待取任务的线程
            mRealEventTasks.put(new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (InterruptedException ex) {
            FedLog.printStackTrace(ex);
        }
    }

}
