/*
 * Consumer loop for TrackTaskManager's execution queue. run blocks in take until a task arrives
 * and hands each task to a single-thread pool, so tasks run one at a time, in queue order, off the
 * caller's thread. After stop, it drains the remaining tasks without blocking, then shuts the pool
 * down, which lets already queued tasks finish but accepts no new ones.
 */
package com.prilania.fed.sdk.track;

import com.prilania.fed.sdk.track.util.FedLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 从 TrackTaskManager 取出埋点任务，交给单线程池按顺序执行
 */
public class TrackTaskManagerThread implements Runnable {

    private static final int POOL_SIZE = 1;
    private volatile boolean isStop = false;
    private TrackTaskManager mTrackTaskManager;
    private ExecutorService mPool;

    TrackTaskManagerThread() {
        try {
            mTrackTaskManager = TrackTaskManager.getInstance();
            mPool = Executors.newFixedThreadPool(POOL_SIZE);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    @Override
    public void run() {
        try {
            while (!isStop) {
                Runnable trackEventTask = mTrackTaskManager.takeTrackEventTask();
                mPool.execute(trackEventTask);
            }
            Runnable trackEventTask;
            while ((trackEventTask = mTrackTaskManager.pollTrackEventTask()) != null) {
                mPool.execute(trackEventTask);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        } finally {
            mPool.shutdown();
        }
    }

    /**
     * 先设置标志位，再放入一个空任务唤醒等待中的线程
     */
    void stop() {
        // Without the empty task, a run loop parked in take on an empty queue would never wake to
        // see the flag.
        isStop = true;
        if (mTrackTaskManager.isEmpty()) {
            mTrackTaskManager.addTrackEventTask(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    boolean isStopped() {
        return isStop;
    }
}
