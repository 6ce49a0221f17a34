/*
 * Keeps one instance per application context that moves flush, delete-all, file-upload and
 * device-info refresh requests onto a single low-priority HandlerThread. Each request becomes a
 * Message with a what code, which Worker posts either at once or, through runMessageOnce, only
 * when no message with the same code is already waiting. The handler routes FLUSH_QUEUE through
 * sendData into sendDataFile, where checkParame tests network, flush policy, flush interval and
 * process rules before an upload task is queued and the upload time is saved. In multi-process
 * mode checkParame sets a shared flushing flag in the database, and sendDataFile clears it when
 * the attempt it claimed finishes without an exception.
 */
package com.prilania.fed.sdk.track;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.data.save.upload.UploadFile;
import com.prilania.fed.sdk.track.exceptions.ConnectErrorException;
import com.prilania.fed.sdk.track.exceptions.InvalidDataException;
import com.prilania.fed.sdk.track.exceptions.ResponseErrorException;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;
import com.prilania.fed.sdk.track.util.NetworkUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class AnalyticsMessages {

    private static final String TAG = "CHJ." + AnalyticsMessages.class.getSimpleName();

    /**
     * Keyed by application context, so every Activity or Service of one app maps to the same
     * instance; getInstance reads and writes it only while holding the map's own monitor.
     */
    private static final Map<Context, AnalyticsMessages> S_INSTANCES = new HashMap<Context, AnalyticsMessages>();

    private final Worker mWorker;
    private final Context mContext;
    private LiTrack mLiTrack;

    /**
     * Message codes; runMessageOnce removes duplicates by these values, so each code must stay
     * distinct.
     */
    private static final int DELETE_ALL = 4;
    private static final int FLUSH_QUEUE = 3;
    private static final int FLUSH_QUEUE_FILE = 5;
    private static final int REFRESH_DEVICE_INFO = 6;

    private final FedTrackDatabaseHelper mDbHelper;

    void enqueueEventMessage(final String type, JSONObject eventJson) {
    }

    // Worker manages the FedTrack message thread
    private class Worker {
        /**
         * Makes the null check and the send on mHandler one step, shared by runMessage and
         * runMessageOnce.
         */
        private final Object mHandlerLock = new Object();
        private Handler mHandler;

        Worker() {
            final HandlerThread thread = new HandlerThread("com.prilania.fed.sdk.track.AnalyticsMessages.Worker", Thread.MIN_PRIORITY);
            // The thread must be started before getLooper, which waits for the looper to be
            // prepared; without start it would not return a usable looper.
            thread.start();
            mHandler = new AnalyticsMessageHandler(thread.getLooper());
        }

        void runMessage(Message msg) {
            synchronized (mHandlerLock) {
                if (null == mHandler) {
                    FedLog.i(TAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    mHandler.sendMessage(msg);
                }
            }
        }

        /**
         * Collapses repeated requests: two calls with delay 5000 at t=0 and t=1000 leave one
         * message, which runs at t=5000, and the second Message is simply dropped.
         */
        void runMessageOnce(Message msg, long delay) {
            synchronized (mHandlerLock) {
                if (null == mHandler) {
                    FedLog.i(TAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    // Only queue the message if none with the same what is already pending
                    if (!mHandler.hasMessages(msg.what)) {
                        mHandler.sendMessageDelayed(msg, delay);
                    }
                }
            }
        }

        @NBSInstrumented
        private class AnalyticsMessageHandler extends Handler {
            AnalyticsMessageHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message msg) {
                // RuntimeExceptions are caught here so the handler thread stays alive for later
                // messages.
                try {
                    if (msg.what == FLUSH_QUEUE) {
                        sendData();
                    } else if (msg.what == DELETE_ALL) {
                        try {
                            mDbHelper.deleteAllEvents();
                        } catch (Exception e) {
                            FedLog.printStackTrace(e);
                        }
                    } else if (msg.what == FLUSH_QUEUE_FILE) {
                        // The keys match the Bundle written by flush(String, String, ArrayList).
                        sendDataFile(msg.getData().getString("logPath"), msg.getData().getString("zipPath"), msg.getData().getStringArrayList("upFile"));
                    } else if (msg.what == REFRESH_DEVICE_INFO) {
                        // Re-posts REFRESH_DEVICE_INFO after the flush interval; the message now
                        // running is no longer pending, so the new one is accepted and the refresh
                        // repeats on every interval.
                        refreshDeviceInfo();
                        TrackTaskManager.getInstance().addTrackEventTask(() -> {
                            mDbHelper.commitDeviceInfo(AssemblyDataUtils.getPresetProperties(mContext).toString());
                        });
                    } else {
                        FedLog.i(TAG, "Unexpected message received by FedTrackData worker: " + msg);
                    }
                } catch (final RuntimeException e) {
                    FedLog.i(TAG, "Worker threw an unhandled exception", e);
                }
            }
        }
    }

    private AnalyticsMessages(Context context, LiTrack liTrack) {
        mContext = context;
        mDbHelper = FedTrackDatabaseHelper.getInstance();
        mWorker = new Worker();
        mLiTrack = liTrack;
    }

    /**
     * Only the application context is stored, which stops an Activity from being kept alive by the
     * map; liTrack is used only on the first call for a given context, and later calls get the
     * existing instance.
     */
    public static AnalyticsMessages getInstance(Context messageContext, LiTrack liTrack) {
        synchronized (S_INSTANCES) {
            Context appContext = messageContext.getApplicationContext();
            AnalyticsMessages ret;
            if (!S_INSTANCES.containsKey(appContext)) {
                ret = new AnalyticsMessages(appContext, liTrack);
                S_INSTANCES.put(appContext, ret);
            } else {
                ret = S_INSTANCES.get(appContext);
            }
            return ret;
        }
    }

    private static byte[] slurp(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data = new byte[8192];

        while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }
        buffer.flush();
        return buffer.toByteArray();
    }

    /**
     * Not deduplicated: each call queues its own FLUSH_QUEUE, and checkParame's interval test then
     * decides whether anything is sent.
     */
    void flush() {
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE;
        mWorker.runMessage(m);
    }


    void flush(String logPath, String zipPath, ArrayList<String> upFile) {
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE_FILE;
        Bundle bundle = new Bundle();
        bundle.putString("logPath", logPath);
        bundle.putString("zipPath", zipPath);
        bundle.putStringArrayList("upFile", upFile);
        m.setData(bundle);
        mWorker.runMessage(m);
    }

    /**
     * Delayed and deduplicated, unlike flush(); a FLUSH_QUEUE still waiting makes this call do
     * nothing.
     */
    void flush(long delay) {
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE;
        mWorker.runMessageOnce(m, delay);
    }

    void deleteAll() {
        Message m = Message.obtain();
        m.what = DELETE_ALL;
        mWorker.runMessage(m);
    }

    void refreshDeviceInfo() {
        Message m = Message.obtain();
        m.what = REFRESH_DEVICE_INFO;
        // The delay is the configured flush interval, so device info is refreshed at most once per
        // interval.
        mWorker.runMessageOnce(m, mLiTrack.getConfigOptions().getmFlushInterval());
    }

    /**
     * 检查上报条件，满足时上传日志文件
     */
    private void sendDataFile(String logPath, String zipPath, List<String> upFileList) {
        // True only when checkParame passed, which in multi-process mode means this process set
        // the shared flushing flag and must clear it.
        boolean claimed = false;
        try {
            if (checkParame()) {
                claimed = true;
                // sendHttpRequest only queues the upload as a LiTrack task, so the time saved next
                // is the time of queuing, not of a finished upload.
                sendHttpRequest(logPath, zipPath, upFileList, false);
                mDbHelper.commitAppUploadTime(System.currentTimeMillis());
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
            return;
        }
        //上报完毕后，更新数据库中的开关状态
        if (claimed && mLiTrack.isMultiProcessFlushData()) {
            FedTrackDatabaseHelper.getInstance().commitSubProcessFlushState(false);
        }
    }

    /**
     * 纯上报分析数据
     */
    private void sendData() {
        // Does nothing while LiTrack's flush state is off.
        if (!mLiTrack.getFlushDataState()) return;

        List<String> uploadFileList=new ArrayList<>();
        // The single entry "all" is passed on to UploadFile as the list of files to send.
        uploadFileList.add("all");
        // mLiTrack.getContext() must return the Application, because both paths are built through
        // a cast to it.
        String logPath = FileUtil.getTrackFilePath((Application) mLiTrack.getContext(), "/fedTrackLog/");
        String zipPath= FileUtil.getTrackFilePath((Application) mLiTrack.getContext(), "/FedTrackZip/");
        sendDataFile(logPath,zipPath,uploadFileList);

    }

    private void sendHttpRequest(String logPath, String zipPath, List<String> upFileList, boolean enableEncrypt) throws ConnectErrorException,
            ResponseErrorException {
        LiTrack.sharedInstance().addTrackEvent(() -> {
            //开始上报服务器
            UploadFile.getInstance().init(logPath, zipPath, upFileList);
        });
    }

    /**
     * Checks run in order from cheapest to the one with a side effect, so the shared flag is set
     * only after network, policy and interval checks all pass.
     */
    private boolean checkParame() {
        //判断网络
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return false;
        }

        //判断网络是否符合上报策略
        String networkType = NetworkUtils.networkType(mContext);
        if (!NetworkUtils.isShouldFlush(networkType, mLiTrack.getFlushNetworkPolicy())) {
            FedLog.i(TAG, String.format("您当前网络为 %s，无法发送数据，请确认您的网络发送策略！", networkType));
            return false;
        }
        //判断距离上次的上报是否已经超过设定时间,超过后才发送
        if (System.currentTimeMillis() - mDbHelper.getAppUploadTime() < mLiTrack.getConfigOptions().getmFlushInterval()) {
            return false;
        }
        //判断是否启用多进程上报，判断当前进程是否可以进行上报,不可以进行上报
        //是否启用多进程上传
        if (mLiTrack.isMultiProcessFlushData()) {
            //当前是否有进程在进行上报
            if (FedTrackDatabaseHelper.getInstance().isSubProcessFlushing()) {
                return false;
            } else {
                //占用多进程上报资源
                FedTrackDatabaseHelper.getInstance().commitSubProcessFlushState(true);
            }
        } else {
            //未启用多进程上报时，仅主进程可以上报
            if (!LiTrack.mIsMainProcess) {
                return false;
            }
        }
        return true;
    }

    private void closeStream(BufferedOutputStream bout, OutputStream out, InputStream in, HttpURLConnection connection) {
        if (null != bout) {
            try {
                bout.close();
            } catch (Exception e) {
                FedLog.i(TAG, e.getMessage());
            }
        }

        if (null != out) {
            try {
                out.close();
            } catch (Exception e) {
                FedLog.i(TAG, e.getMessage());
            }
        }

        if (null != in) {
            try {
                in.close();
            } catch (Exception e) {
                FedLog.i(TAG, e.getMessage());
            }
        }

        if (null != connection) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                FedLog.i(TAG, e.getMessage());
            }
        }
    }

    private String encodeData(final String rawMessage) throws InvalidDataException {
        return null;
    }

    private boolean isDeleteEventsByCode(int responseCode) {
        return (responseCode != 404)
                && (responseCode != 403)
                && !(responseCode >= 500 && responseCode < 600);
    }
}
