/*
 * Starts one ANR watchdog on the first init() call, with a 3000 ms check timeout, and reports each
 * detected stall as an error-level track event. The interceptor makes the watchdog wait longer for
 * stalls shorter than 4000 ms. The report carries the stack trace of the error and of every cause
 * in its chain.
 */
package com.prilania.fed.sdk.track;

import android.util.Log;

import com.prilania.fed.sdk.track.anr.ANRError;
import com.prilania.fed.sdk.track.anr.ANRMonitor;
import com.prilania.fed.sdk.track.config.ActionType;
import com.prilania.fed.sdk.track.config.LevelType;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * ANR卡顿异常抓取
 *
 */
public class FedTrackANRHandler {

    private volatile static FedTrackANRHandler sInstance = null;

    /**
     * Double-checked locking on a volatile field; because the watchdog starts in the constructor,
     * only the first successful call starts one.
     */
    public static FedTrackANRHandler init() {
        if (sInstance == null) {
            synchronized (FedTrackANRHandler.class) {
                if (sInstance == null) {
                    sInstance = new FedTrackANRHandler();
                }
            }
        }
        return sInstance;
    }

    private FedTrackANRHandler() {
        initANR();
    }

    private void initANR() {
        //以3000毫秒作为ANR检测超时
        final ANRMonitor anrWatchDog = new ANRMonitor(3000);
        anrWatchDog.setANRListener(new ANRMonitor.ANRListener () {
            @Override
            public void onAppNotResponding(ANRError error) {
                Log.e("ANR-Monitor-Demo", "Detected Application Not Responding!");

                // Try to acquire the stack trace and send it along the event
                try {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    error.printStackTrace(pw); // 将异常堆栈信息记录到PrintWriter中。
                    // Adds each nested cause's trace after the error's own trace, so the report
                    // holds the whole chain in one string.
                    for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
                        cause.printStackTrace(pw); // 依次将各个cause的堆栈信息写入到PrintWriter中。
                    }
                    pw.close();
                    String stackTrace = sw.toString();
                    // Sent with type 1000 and source "autotrack"; any exception while building or
                    // sending the report is logged and swallowed.
                    LiTrack.sharedInstance().track(1000
                            , LevelType.ERROR_LEVEL.value()
                            , ActionType.ANR_ERROR.getDescription()
                            , ActionType.ANR_ERROR.value()
                            , stackTrace
                            , "autotrack");
                } catch (Exception e) {
                    FedLog.printStackTrace(e);
                }
                Log.i("ANR-Monitor-Demo", "Error was successfully serialized");
            }})
                .setANRInterceptor(new ANRMonitor.ANRInterceptor () {
                    @Override
                    public long intercept(long duration) {
                        // Sets the effective limit at 4000 ms: a 3000 ms stall returns 1000 and is
                        // logged as postponed, while a 4500 ms stall returns -500 and nothing is
                        // logged.
                        long ret = 4000 - duration;
                        if (ret > 0) {
                            Log.w("ANR-Monitor-Demo", "Intercepted ANR that is too short (" + duration + " ms), postponing for " + ret + " ms.");
                        }
                        return ret;
                    }})
                ;
        anrWatchDog.start();
    }
}
