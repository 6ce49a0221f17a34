/*
 * Installs itself once as the default handler for uncaught exceptions and keeps the handler that
 * was there before. When crash tracking is on, it turns the throwable's stack trace into a string
 * and records it through LiTrack with the device id and session index. In every case it then
 * passes the same thread and throwable on to the earlier handler.
 */
package com.prilania.fed.sdk.track;

import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理：开启崩溃采集后，崩溃堆栈作为错误日志同步写入本地存储，随后交给原来的处理器
 */
class FedTrackDataExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CHJ.FedTrackDataExceptionHandler";
    private static FedTrackDataExceptionHandler sInstance;
    private static boolean isTrackCrash = false;
    private final Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

    /**
     * The previous handler must be read before this one is set. Reversed, mDefaultExceptionHandler
     * would be this instance and uncaughtException would call itself without end.
     */
    private FedTrackDataExceptionHandler() {
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Synchronized and guarded by the null check, so repeated calls install the handler only once
     * per process.
     */
    static synchronized void init() {
        if (sInstance == null) {
            sInstance = new FedTrackDataExceptionHandler();
        }
    }

    static void enableAppCrash() {
        isTrackCrash = true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure while recording is caught and logged, so the earlier handler below is still
        // reached.
        try {
            if (isTrackCrash) {
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                printWriter.close();
                LiTrack liTrack = LiTrack.sharedInstance();
                // The process is about to end, so the record is written on this thread rather
                // than queued.
                liTrack.trackInternal(1000, AssemblyDataUtils.getErrorTrackData(writer.toString(),
                        liTrack.getDeviceId(), liTrack.getSessionIndex()));
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        if (mDefaultExceptionHandler != null) {
            mDefaultExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
