/*
 * Samples this process's CPU and Java-heap usage and its frame rate, and pushes each figure to
 * every registered Audience. CPU and memory share one Runnable, posted every second on a
 * main-looper Handler while either flag is set. Frame rate comes from a Choreographer frame
 * callback that re-posts itself each frame and reports an average once at least a second has
 * passed. The start methods call init themselves, so the Handler exists before sampling begins.
 * Stopping CPU or memory only clears its flag; the loop ends at its next run once both flags are
 * off.
 */
package com.prilania.fed.sdk.track.detect;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.prilania.fed.sdk.track.util.FedLog;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * 本进程的性能数据：每秒采样一次 CPU 占用、内存占用，并按 Choreographer 的帧回调统计帧率，
 * 结果发给已注册的 Audience
 */
public class PerformanceDataManager {

    private static final long INTERVAL = 1000;
    private static final float MB = 1024f * 1024f;
    /**
     * /proc/self/stat 中的 CPU 时间以时钟节拍计，Linux 上为每秒 100 个
     */
    private static final long CLOCK_TICKS_PER_SECOND = 100;

    private static volatile PerformanceDataManager sInstance;

    /**
     * Registered receivers. Each dispatch loops over a copy, so a listener added during a callback
     * does not disturb the loop.
     */
    private final List<Audience> mListeners = new ArrayList<>();
    private Handler mHandler;
    private boolean mCpuMonitoring;
    private boolean mMemoryMonitoring;
    private boolean mFrameMonitoring;
    /**
     * -1 means no CPU time has been read yet. The first getCpuData call only records a baseline
     * and returns the previous rate, which is 0 at start.
     */
    private long mLastCpuTime = -1;
    private long mLastSampleTime;
    /**
     * Last computed rate, returned again when the stat file cannot be read or no time has passed.
     */
    private float mLastCpuRate;
    private int mFrameCount;
    private long mFrameStartTime;

    private final Runnable mSampleRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCpuMonitoring) {
                float cpu = getCpuData();
                for (Audience audience : new ArrayList<>(mListeners)) {
                    audience.heartCpu(cpu);
                }
            }
            if (mMemoryMonitoring) {
                float memory = getMemoryData();
                for (Audience audience : new ArrayList<>(mListeners)) {
                    audience.hartMemory(memory);
                }
            }
            // The loop reschedules itself only while at least one flag is set; once both are
            // cleared it stops after this run.
            if (mCpuMonitoring || mMemoryMonitoring) {
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!mFrameMonitoring) {
                return;
            }
            mFrameCount++;
            long now = SystemClock.uptimeMillis();
            long duration = now - mFrameStartTime;
            // Example: 58 frames over 1002 ms gives 58 * 1000 / 1002 ≈ 57.9 fps, and the window
            // then restarts at now.
            if (duration >= INTERVAL) {
                double fps = mFrameCount * 1000.0 / duration;
                for (Audience audience : new ArrayList<>(mListeners)) {
                    audience.heartbeat(fps);
                }
                mFrameCount = 0;
                mFrameStartTime = now;
            }
            // A frame callback fires once, so it is posted again for the next frame; the flag
            // check above ends the chain after a stop.
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    /**
     * Lazy singleton with double-checked locking. The volatile field makes the new instance
     * visible to other threads.
     */
    public static PerformanceDataManager getInstance() {
        if (sInstance == null) {
            synchronized (PerformanceDataManager.class) {
                if (sInstance == null) {
                    sInstance = new PerformanceDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Safe to call more than once. The Handler uses the main looper, so sampling and listener
     * calls run on the main thread.
     */
    public void init() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Skips an Audience that is already registered (by equals), so it is not notified twice.
     */
    public void addListener(Audience audience) {
        if (!mListeners.contains(audience)) {
            mListeners.add(audience);
        }
    }

    public void startMonitorCPUInfo() {
        mCpuMonitoring = true;
        restartSampling();
    }

    public void stopMonitorCPUInfo() {
        mCpuMonitoring = false;
    }

    public void startMonitorMemoryInfo() {
        mMemoryMonitoring = true;
        restartSampling();
    }

    public void stopMonitorMemoryInfo() {
        mMemoryMonitoring = false;
    }

    public void startMonitorFrameInfo() {
        // This guard stops a second start from adding a second callback chain, which would double
        // the frame count.
        if (mFrameMonitoring) {
            return;
        }
        mFrameMonitoring = true;
        mFrameCount = 0;
        mFrameStartTime = SystemClock.uptimeMillis();
        Choreographer.getInstance().postFrameCallback(mFrameCallback);
    }

    public void stopMonitorFrameInfo() {
        mFrameMonitoring = false;
        // Removing the callback cancels a pending frame, and the cleared flag makes any callback
        // already dispatched return without re-posting.
        Choreographer.getInstance().removeFrameCallback(mFrameCallback);
    }

    /**
     * Removing before posting keeps a single sampling loop when CPU and memory are started one
     * after the other.
     */
    private void restartSampling() {
        init();
        mHandler.removeCallbacks(mSampleRunnable);
        mHandler.post(mSampleRunnable);
    }

    /**
     * 本进程自上次采样以来的 CPU 占用百分比（按单核计），保留一位小数；第一次采样以进程启动以来计
     */
    public float getCpuData() {
        long cpuTime = readProcessCpuTime();
        long now = SystemClock.elapsedRealtime();
        if (cpuTime < 0) {
            return mLastCpuRate;
        }
        // The now > mLastSampleTime check avoids dividing by zero when two samples fall in the
        // same millisecond.
        if (mLastCpuTime >= 0 && now > mLastSampleTime) {
            // Ticks become ms of CPU, are divided by elapsed ms and multiplied by 100. Example: 50
            // ticks over 1000 ms is 500 / 1000 = 50%. A process busy on several cores can exceed
            // 100.
            float rate = (cpuTime - mLastCpuTime) * 1000f / CLOCK_TICKS_PER_SECOND / (now - mLastSampleTime) * 100f;
            // Negative rates are clamped to 0, and rounding keeps one decimal, so 33.333 becomes
            // 33.3.
            mLastCpuRate = Math.round(Math.max(rate, 0f) * 10f) / 10f;
        }
        mLastCpuTime = cpuTime;
        mLastSampleTime = now;
        return mLastCpuRate;
    }

    /**
     * 本进程 Java 堆已用内存，MB，保留一位小数
     */
    public float getMemoryData() {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free. Example: 50,000,000 bytes / 1,048,576 ≈ 47.68, rounded to
        // 47.7 MB.
        return Math.round((runtime.totalMemory() - runtime.freeMemory()) / MB * 10f) / 10f;
    }

    /**
     * /proc/self/stat 的第 14、15 项：用户态与内核态 CPU 时间（节拍）；读取失败返回 -1
     */
    private long readProcessCpuTime() {
        RandomAccessFile reader = null;
        try {
            reader = new RandomAccessFile("/proc/self/stat", "r");
            String stat = reader.readLine();
            // The command name in parentheses may hold spaces, so fields are counted after it.
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            // After the ')' and its space, field 3 (state) is index 0, so field 14 (utime) and
            // field 15 (stime) are indices 11 and 12.
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
            return -1;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    FedLog.printStackTrace(e);
                }
            }
        }
    }
}
