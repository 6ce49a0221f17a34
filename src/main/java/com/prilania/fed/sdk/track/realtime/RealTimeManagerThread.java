/*
 * Moves tasks from the shared RealTimeTaskManager queue into a single-thread pool, so they run one
 * at a time in queue order, off the thread that calls run. Once stop sets the flag, the loop ends
 * after its next take, any tasks left in the queue are submitted, and the pool is shut down.
 */
package com.prilania.fed.sdk.track.realtime;

import com.prilania.fed.sdk.track.util.FedLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RealTimeManagerThread implements Runnable {

    private static final int POOL_SIZE = 1;       // 单线程池
    /**
     * volatile so that a flag set by stop on another thread is seen by the loop in run.
     */
    private volatile boolean //是否停止
            isStop = false;
    private RealTimeTaskManager mRealTimeTaskManager;
    private ExecutorService mPool;

    public RealTimeManagerThread() {
        try {
            mRealTimeTaskManager = RealTimeTaskManager.getInstance();
            mPool =Executors.newFixedThreadPool(POOL_SIZE);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    @Override
    public void run() {
        try {
            while (!isStop) {
                // take blocks while the queue is empty, which is why stop adds an empty task to
                // wake this loop.
                Runnable realTimeTask = mRealTimeTaskManager.takeTrackEventTask();
                mPool.execute(realTimeTask);
            }
            Runnable realTimeTask;
            // poll returns null instead of waiting, so this drain ends as soon as the queue is
            // empty.
            while ((realTimeTask = mRealTimeTaskManager.pollTrackEventTask()) != null) {
                mPool.execute(realTimeTask);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        } finally {
            // shutdown refuses new tasks but lets already submitted ones finish; it also runs when
            // the loop ends with an exception.
            mPool.shutdown();
        }
    }

    /**
     * 停止取数，并切把线上的请求异步发出去！
     * 先设置标志位，然后内部加个任务，这样能使实时任务线程终止循环，并把线上的请求异步发出去！
     */
    void stop() {
        isStop = true;
        // A wake-up task is only needed when the queue is empty; otherwise take already has a task
        // to return.
        if (mRealTimeTaskManager.isEmpty())
            mRealTimeTaskManager.addRealEventTask(new Runnable() {
                @Override
                public void run() {
                }
            });
    }

    boolean isStopped() {
        return isStop;
    }

}
