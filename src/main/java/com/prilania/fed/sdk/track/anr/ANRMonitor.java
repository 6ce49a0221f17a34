/*
 * Daemon watchdog thread. Each round it posts mTicker to the main looper only if the previous one
 * has run, adds the round's interval to mTick, and sleeps. When the main thread runs mTicker, it
 * resets mTick to 0 and clears mReported. If mTick is still nonzero after the sleep, the
 * interceptor may ask for more time; otherwise the listener gets one ANRError per stall.
 */
package com.prilania.fed.sdk.track.anr;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程卡顿监测：后台线程定时向主线程投递一个任务，超时未执行即认为主线程无响应。
 * 拦截器返回正数时推迟该时长再报告
 */
public class ANRMonitor extends Thread {

    public interface ANRListener {
        void onAppNotResponding(ANRError error);
    }

    public interface ANRInterceptor {
        /**
         * @param duration 已无响应的时长（毫秒）
         * @return 还需推迟的时长，0 或负数表示立即报告
         */
        long intercept(long duration);
    }

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final int mTimeoutInterval;
    private ANRListener mAnrListener;
    private ANRInterceptor mAnrInterceptor;

    private volatile long mTick = 0;
    private volatile boolean mReported = false;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            mTick = 0;
            mReported = false;
        }
    };

    public ANRMonitor(int timeoutInterval) {
        super("|ANR-Monitor|");
        setDaemon(true);
        mTimeoutInterval = timeoutInterval;
    }

    public ANRMonitor setANRListener(ANRListener listener) {
        mAnrListener = listener;
        return this;
    }

    public ANRMonitor setANRInterceptor(ANRInterceptor interceptor) {
        mAnrInterceptor = interceptor;
        return this;
    }

    @Override
    public void run() {
        long interval = mTimeoutInterval;
        while (!isInterrupted()) {
            boolean needPost = mTick == 0;
            mTick += interval;
            if (needPost) {
                mUiHandler.post(mTicker);
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                return;
            }
            // Example with a 5000 ms timeout: the ticker has not run, so mTick is 5000.
            // intercept(5000) returns 2000, so the loop continues without posting, sleeps 2000 and
            // sees 7000. intercept(7000) returns 0, so an ANRError for 7000 ms is reported, and
            // mReported blocks repeats until the ticker runs.
            if (mTick != 0 && !mReported) {
                if (mAnrInterceptor != null) {
                    interval = mAnrInterceptor.intercept(mTick);
                    if (interval > 0) {
                        continue;
                    }
                }
                if (mAnrListener != null) {
                    mAnrListener.onAppNotResponding(ANRError.newMainInstance(mTick));
                }
                interval = mTimeoutInterval;
                mReported = true;
            }
        }
    }
}
