/*
 * Error whose cause carries the main thread's name, state and stack trace, captured when the error
 * is built. Its message states the unresponsive duration in milliseconds.
 */
package com.prilania.fed.sdk.track.anr;

import android.os.Looper;

/**
 * 主线程无响应时的错误：堆栈为主线程当时的堆栈，duration 为无响应的时长（毫秒）
 */
public class ANRError extends Error {

    private final long duration;

    private ANRError(Throwable mainThreadState, long duration) {
        super("Application Not Responding for at least " + duration + " ms.", mainThreadState);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Left empty so the trace does not show the monitor thread that created it; the useful
        // frames are in the cause.
        setStackTrace(new StackTraceElement[]{});
        return this;
    }

    static ANRError newMainInstance(long duration) {
        Thread mainThread = Looper.getMainLooper().getThread();
        Throwable state = new Throwable(mainThread.getName() + " (state = " + mainThread.getState() + ")");
        state.setStackTrace(mainThread.getStackTrace());
        return new ANRError(state, duration);
    }
}
