/*
 * Base class of the tracking entry point, wiring persistent identity values, a background task
 * queue and log storage into one object. The constructor loads stored values through
 * CollectionLoader, starts the task thread, reads manifest meta-data into the shared static
 * FTConfigOptions, and registers activity lifecycle callbacks. Events then flow through
 * addTrackEvent or trackEvent into the TrackTaskManager queue, and from there into LogService as
 * one JSON line per record. Event timers in mTrackTimer are shared between the lifecycle methods
 * and queued tasks, and every access here locks on the map itself. initUpLoad must run before
 * trackInternal stores anything, because it creates mLogService.
 */
package com.prilania.fed.sdk.track;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.collection.CollectionAccountIdSup;
import com.prilania.fed.sdk.track.collection.CollectionAppStartTime;
import com.prilania.fed.sdk.track.collection.CollectionDeviceId;
import com.prilania.fed.sdk.track.collection.CollectionFirstDay;
import com.prilania.fed.sdk.track.collection.CollectionFirstStart;
import com.prilania.fed.sdk.track.collection.CollectionFlushDataState;
import com.prilania.fed.sdk.track.collection.CollectionGeo;
import com.prilania.fed.sdk.track.collection.CollectionLoginId;
import com.prilania.fed.sdk.track.collection.CollectionOneId;
import com.prilania.fed.sdk.track.collection.CollectionSessionId;
import com.prilania.fed.sdk.track.collection.FedTrackDataActivityLifecycleCallbacks;
import com.prilania.fed.sdk.track.config.AppStateManager;
import com.prilania.fed.sdk.track.config.CollectionLoader;
import com.prilania.fed.sdk.track.config.FTConfigOptions;
import com.prilania.fed.sdk.track.crash.FedCrashTrack;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.data.save.LogService;
import com.prilania.fed.sdk.track.delegate.IFedTrackDataAPI;
import com.prilania.fed.sdk.track.encrypt.FedTrackDataEncrypt;
import com.prilania.fed.sdk.track.listener.FedEventListener;
import com.prilania.fed.sdk.track.listener.FedTrackDataTrackEventCallBack;
import com.prilania.fed.sdk.track.location.FedTrackDataGPSLocation;
import com.prilania.fed.sdk.track.manager.FedTrackApiManager;
import com.prilania.fed.sdk.track.network.DeviceIpManager;
import com.prilania.fed.sdk.track.network.LogUpApi;
import com.prilania.fed.sdk.track.realtime.RealTimeTaskManager;
import com.prilania.fed.sdk.track.remote.BaseFedTrackDataSDKRemoteManager;
import com.prilania.fed.sdk.track.remote.FedTrackDataRemoteManager;
import com.prilania.fed.sdk.track.util.AppInfoUtils;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.FedLog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
abstract class AbstractFedTrackDataAPI implements IFedTrackDataAPI {

    static final String VERSION = "2.2.16";
    /**
     * Static, so it is shared by all instances; initSAConfig overwrites it from the
     * ShowDebugInfoView meta-data entry, defaulting to true.
     */
    static boolean SHOW_DEBUG_INFO_VIEW = true;
    /**
     * Set by initSAConfig from the resolved main process name, and shared by all instances.
     */
    static boolean mIsMainProcess = false;
    BaseFedTrackDataSDKRemoteManager mRemoteManager;
    protected String mMainProcessName;
    protected List<Class> mIgnoredViewTypeList = new ArrayList<Class>();
    protected String mAndroidId = null;
    protected LiTrack.DebugMode mDebugMode = LiTrack.DebugMode.DEBUG_OFF;
    protected boolean mEnableNetworkRequest = true;
    protected SimpleDateFormat mIsFirstDayDateFormat;
    protected final Context mContext;
    protected AnalyticsMessages mMessages;
    protected final CollectionSessionId mSessionId;
    protected final CollectionAppStartTime mAppStartTime;
    protected final CollectionFirstStart mFirstStart;
    protected final CollectionFirstDay mFirstDay;
    protected final CollectionLoginId mLoginId;
    protected final CollectionDeviceId mDeviceId;
    protected final CollectionOneId mOneId;
    protected final CollectionAccountIdSup mAccountIdSup;
    protected final CollectionGeo mAppGeo;
    protected final CollectionFlushDataState mFlushDataState;
    protected final Map<String, EventTimer> mTrackTimer;
    /**
     * Leaves every final field null, so an object built this way can only serve calls that touch
     * none of these fields.
     */
    protected AbstractFedTrackDataAPI(){
        mContext=null;
        mMessages=null;
        mSessionId=null;
        mAppStartTime=null;
        mFirstStart=null;
        mFirstDay=null;
        mLoginId=null;
        mDeviceId=null;
        mOneId=null;
        mAccountIdSup=null;
        mAppGeo=null;
        mFlushDataState=null;
        mTrackTimer=null;
        mMainProcessName=null;
        mFedTrackDataEncrypt=null;

    }
    /**
     * The order of steps matters: the loader is initialised before any loadPersistent call, and
     * the task manager exists before initSAConfig calls setDataCollectEnable on it. mMessages is
     * also created before applyDeviceInfo uses it. Any exception inside the try block is only
     * logged, so a later failure leaves the remaining fields unset while construction still
     * succeeds.
     */
    public AbstractFedTrackDataAPI(final Context context, final String serverURL, final LiTrack.DebugMode debugMode) {
        mContext = context;
        setDebugMode(debugMode);

        final String packageName = context.getApplicationContext().getPackageName();
        mAutoTrackIgnoredActivities = new ArrayList<>();
        mHeatMapActivities = new ArrayList<>();
        mVisualizedAutoTrackActivities = new ArrayList<>();

        // Has to run before the loadPersistent calls below, which look values up by string key.
        CollectionLoader.initLoader(context);
        mAppStartTime = (CollectionAppStartTime) CollectionLoader.loadPersistent("app_start_time");
        // Records the wall-clock time of this construction as the app start time, replacing any
        // stored value.
        mAppStartTime.commit(System.currentTimeMillis());
        mSessionId = (CollectionSessionId) CollectionLoader.loadPersistent("session_id");
        mFirstStart = (CollectionFirstStart) CollectionLoader.loadPersistent("first_start");
        mLoginId = (CollectionLoginId) CollectionLoader.loadPersistent("events_login_id");
        mDeviceId = (CollectionDeviceId) CollectionLoader.loadPersistent("events_device_id");
        mOneId = (CollectionOneId) CollectionLoader.loadPersistent("events_one_id");
        mAccountIdSup = (CollectionAccountIdSup) CollectionLoader.loadPersistent("account_id_sup");
        mFlushDataState = (CollectionFlushDataState) CollectionLoader.loadPersistent("sub_process_flush_data");
        mAppGeo = (CollectionGeo) CollectionLoader.loadPersistent("app_geo");
        mFirstDay = (CollectionFirstDay) CollectionLoader.loadPersistent("first_day");
        mTrackTimer = new HashMap<>();
        // The cast assumes that the concrete instance is a LiTrack; any other subclass fails here
        // with ClassCastException.
        mRemoteManager = new FedTrackDataRemoteManager((LiTrack) this);

        try {
            mSessionId.commit(null);
            // Must be assigned before initSAConfig, which calls setDataCollectEnable on it.
            mTrackTaskManager = TrackTaskManager.getInstance();
            // Runs the queue loop on a dedicated thread named FT.TaskQueueThread, so queued track
            // tasks never execute on the caller's thread.
            mTrackTaskManagerThread = new TrackTaskManagerThread();
            (new Thread(mTrackTaskManagerThread, "FT.TaskQueueThread")).start();
            FedTrackDataExceptionHandler.init();
            initSAConfig(serverURL, packageName);
            // Created before applyDeviceInfo, which calls refreshDeviceInfo on it.
            mMessages = AnalyticsMessages.getInstance(this.mContext, (LiTrack) this);
            // Lifecycle callback registration is only available from API 14, so on older devices
            // no activity events are tracked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { //4.0
                final Application app = (Application) context.getApplicationContext();
                app.registerActivityLifecycleCallbacks(new FedTrackDataActivityLifecycleCallbacks((LiTrack) this, mFirstStart, mFirstDay, context));
                app.registerActivityLifecycleCallbacks(AppStateManager.getInstance());
            }
            registerObserver();
            mFTConfigOptions.isDataCollectEnable();

            // The ANR handler is installed only when the shared options request it, and only once
            // the options have been resolved by initSAConfig.
            if (mFTConfigOptions.isANRCrash()) {
                FedTrackANRHandler.init();
            }
            applyDeviceInfo();
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    /**
     * Has to be called after construction, since it reads the loaded device id. Until it runs,
     * mLogService is null and trackInternal drops events.
     */
    protected void initUpLoad() {
        FedTrackApiManager.getInstance().init((LiTrack) this, mDeviceId.get());
        mLogUpApi = FedTrackApiManager.getInstance().getAppApi();

        mLogService = new LogService(mContext);
        // Starts the log service's storage strategy; it runs before saveTrack is called on the
        // database helper.
        mLogService.starTactics();
        FedTrackDBDataHelper.getInstance().saveTrack();
        DeviceIpManager.init();
    }

    //api
    protected LogUpApi mLogUpApi;
    //tasks
    protected TrackTaskManager mTrackTaskManager;
    protected TrackTaskManagerThread mTrackTaskManagerThread;
    protected LogService mLogService;

    protected RealTimeTaskManager mRealTimeTaskManager;
    protected String mServerUrl;
    protected String mOriginServerUrl;
    protected boolean mAutoTrack;
    /**
     * Stores integer keys for activities; the constructor creates these three lists empty.
     */
    protected List<Integer> mAutoTrackIgnoredActivities;
    protected List<Integer> mHeatMapActivities;
    protected List<Integer> mVisualizedAutoTrackActivities;
    protected boolean mSDKConfigInit;
    protected boolean mClearReferrerWhenAppEnd = false;
    /**
     * Static, so every instance shares one options object; the first initSAConfig call creates it
     * and later instances reuse it.
     */
    protected static FTConfigOptions mFTConfigOptions;
    protected List<FedEventListener> mEventListenerList;
    protected boolean mDisableDefaultRemoteConfig = false;
    protected String mCookie;
    protected FedTrackDataTrackEventCallBack mTrackEventCallBack;
    /**
     * Maps each Context to its LiTrack instance, and is shared across the whole process.
     */
    protected static final Map<Context, LiTrack> sInstanceMap = new HashMap<Context, LiTrack>();
    protected static final String TAG = "CHJ.FedTrackDataAPI";
    protected static FedTrackDataGPSLocation mGPSLocation;
    /**
     * Session timeout in milliseconds: 30 × 1000 = 30000, so 30 seconds.
     */
    protected int mSessionTime = 30 * 1000;

    FedTrackDataEncrypt mFedTrackDataEncrypt;
    protected boolean mDisableTrackDeviceId = false;

    protected int mSdkSessionIndex = 0;

    public int getSessionTime() {
        return mSessionTime;
    }

    /**
     * Delegates to the remote manager's static flag and only logs when the SDK is disabled;
     * nothing is stored here.
     */
    public static boolean isSDKDisabled() {
        final boolean isDisabled = FedTrackDataRemoteManager.isSDKDisabledByRemote();
        if (isDisabled) {
            FedLog.i(TAG, "remote config: SDK is disabled");
        }
        // This return value indicates whether the SDK is disabled
        return isDisabled;
    }

    /**
     * Creates the list lazily on first use. Adding the same listener twice stores it twice, and
     * any exception is only logged.
     */
    public void addEventListener(FedEventListener listener) {
        try {
            if (mEventListenerList == null) {
                mEventListenerList = new ArrayList<>();
            }
            mEventListenerList.add(listener);
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    public FTConfigOptions getConfigOptions() {
        return mFTConfigOptions;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns mAndroidId, which no shown code assigns, and not the persisted device id returned by
     * getDeviceId.
     */
    public String getDeviecId() {
        return mAndroidId;
    }

    public LogUpApi getLogUpApi() {
        return mLogUpApi;
    }

    public String getSessionId() {
        return mSessionId.get();
    }

    public String getLoginId() {
        return mLoginId.get();
    }

    public String getDeviceId() {
        return mDeviceId.get();
    }

    /**
     * Turns a null or empty stored value into an empty string, so callers never receive null.
     */
    public String getOneId() {
        return TextUtils.isEmpty(mOneId.get())?"":mOneId.get();
    }

    public String getAccountIdSup() {
        return mAccountIdSup.get();
    }

    public boolean getFlushDataState() {
        return mFlushDataState.get();
    }

    public CollectionGeo getAppGeo() {
        return mAppGeo;
    }

    boolean isMultiProcessFlushData() {
        return mFTConfigOptions.isSubProcessFlushData();
    }

    /**
     * Does nothing when the properties or mLogService are null. Otherwise it writes directly on
     * the calling thread, without going through the task queue.
     */
    public void trackInternal(int type, JSONObject properties) {
        if (null==properties||mLogService==null){
            return;
        }
        // The trailing newline stores one JSON object per line, because JSONObject.toString emits
        // no line breaks by default.
        mLogService.putMessage(type,properties.toString() + "\n");
    }

    /**
     * The runnable is silently dropped unless the debug mode allows writing data and the
     * flush-data state is true.
     */
    public void addTrackEvent(final Runnable runnable) {
        if (getDebugMode().isDebugWriteData() && mFlushDataState.get()) {
            try {
                // When collection is enabled the task runs normally; otherwise it goes to
                // transformTaskQueue instead of being discarded.
                if (mFTConfigOptions.isDataCollectEnable()) {
                    mTrackTaskManager.addTrackEventTask(runnable);
                } else {
                    mTrackTaskManager.transformTaskQueue(runnable);
                }
            } catch (Exception e) {
                FedLog.printStackTrace(e);
            }
        }
    }


    /**
     * Uses the same two gates as addTrackEvent, but hands the task to the real-time manager with
     * no data-collection branch.
     */
    public void addRealTimeTrackEvent(final Runnable runnable) {
        if (getDebugMode().isDebugWriteData() && mFlushDataState.get()) {
            try {
                mRealTimeTaskManager.addRealEventTask(runnable);
            } catch (Exception e) {
                FedLog.printStackTrace(e);
            }
        }

    }

    public LiTrack.DebugMode getDebugMode() {
        return mDebugMode;
    }

    /**
     * Off modes turn logging off and reset mServerUrl to mOriginServerUrl; every other mode turns
     * logging on and keeps the current URL.
     */
    public void setDebugMode(LiTrack.DebugMode debugMode) {
        mDebugMode = debugMode;

        // DEBUG_OFF_AND_TRACK counts as an off mode here, so it also silences logging.
        if (debugMode == LiTrack.DebugMode.DEBUG_OFF || debugMode == LiTrack.DebugMode.DEBUG_OFF_AND_TRACK) {
            enableLog(false);
            FedLog.setDebug(false);
            mServerUrl = mOriginServerUrl;
        } else {
            enableLog(true);
            FedLog.setDebug(true);
        }
    }

    /**
     * Accepts only flags from 1 to 15, so 0, negatives and values of 16 or more are ignored. A
     * valid flag is ORed into the existing type rather than replacing it: a stored 1 plus a new 4
     * gives 5.
     */
    void enableAutoTrack(int eventFlag) {
        if (eventFlag <= 0 || eventFlag > 15) {
            return;
        }
        try {
            mAutoTrack = true;
            mFTConfigOptions.setAutoTrackEventType(eventFlag | mFTConfigOptions.getmAutoTrackEventType());
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    public boolean isAppHeatMapConfirmDialogEnabled() {
        return mFTConfigOptions.ismHeatMapConfirmDialogEnabled();
    }

    public boolean isVisualizedAutoTrackConfirmDialogEnabled() {
        return mFTConfigOptions.ismVisualizedConfirmDialogEnabled();
    }

    public BaseFedTrackDataSDKRemoteManager getRemoteManager() {
        return mRemoteManager;
    }

    public void setRemoteManager(BaseFedTrackDataSDKRemoteManager remoteManager) {
        mRemoteManager = remoteManager;
    }

    public FedTrackDataEncrypt getFedTrackDataEncrypt() {
        return mFedTrackDataEncrypt;
    }

    public boolean isDisableDefaultRemoteConfig() {
        return mDisableDefaultRemoteConfig;
    }

    /**
     * Resets the start time of every timer to now, paused ones and $AppEnd included, so that time
     * spent in the background is not counted when elapsed time is later measured from the start.
     */
    public void appBecomeActive() {
        synchronized (mTrackTimer) {
            try {
                for (Map.Entry<String, EventTimer> entry : mTrackTimer.entrySet()) {
                    if (entry != null) {
                        EventTimer eventTimer = entry.getValue();
                        if (eventTimer != null) {
                            eventTimer.setStartTime(SystemClock.elapsedRealtime());
                        }
                    }
                }
            } catch (Exception e) {
                FedLog.i(TAG, "appBecomeActive error:" + e.getMessage());
            }

        }
    }
    /**
     * Folds the running time of each active timer into its accumulated duration, then restarts it
     * from now. $AppEnd and paused timers are left untouched.
     */
    public void appEnterBackground() {
        synchronized (mTrackTimer) {
            try {
                for (Map.Entry<String, EventTimer> entry : mTrackTimer.entrySet()) {
                    if (entry != null) {
                        if ("$AppEnd".equals(entry.getKey())) {
                            continue;
                        }
                        EventTimer eventTimer = entry.getValue();
                        if (eventTimer != null && !eventTimer.isPaused()) {
                            // The session interval is subtracted from the total. For example, with
                            // 40000 accumulated, a start at 5000, now at 45000 and an interval of
                            // 30000, the result is 40000 + 40000 − 30000 = 50000.
                            long eventTimerBackcast = eventTimer.getEventAccumulatedDuration()
                                    + SystemClock.elapsedRealtime() - eventTimer.getStartTime()
                                    - FedTrackDatabaseHelper.getInstance().getSessionIntervalTime();

                            eventTimer.setEventAccumulatedDuration(eventTimerBackcast);
                            // Restarting from now keeps the span just folded in from being counted
                            // again on the next fold.
                            eventTimer.setStartTime(SystemClock.elapsedRealtime());

                        }
                    }
                }
            } catch (Exception e) {
                FedLog.i(TAG, "appEnterBackground error:" + e.getMessage());
            }
        }
    }

    /**
     * Passes the auto-track flag as the message type, so it writes synchronously through
     * trackInternal with the same null checks.
     */
    public void trackAutoEvent(final int eventFlag, final JSONObject properties){
        trackInternal(eventFlag,properties);
    }

    /**
     * Keeps any $time the caller supplied, and only adds the current time when the key is absent.
     */
    protected void addTimeProperty(JSONObject sendProperties) {
        if (!sendProperties.has("$time")) {
            try {
                sendProperties.put("$time", new Date(System.currentTimeMillis()));
            } catch (JSONException e) {
                FedLog.printStackTrace(e);
            }
        }
    }

    /**
     * Unlike addTrackEvent, this path skips the debug-mode and flush-state gates, and always
     * queues the write. The properties object is serialised when the task runs, not when it is
     * queued.
     */
    protected void trackEvent(final int type, final JSONObject properties) {
        try {
            if (mFTConfigOptions.isDataCollectEnable()) {
                mTrackTaskManager.addTrackEventTask(new Runnable() {
                    @Override
                    public void run() {
                        mLogService.putMessage(type,properties.toString() + "\n");
                    }
                });
            } else {
                mTrackTaskManager.transformTaskQueue(new Runnable() {
                    @Override
                    public void run() {
                        mLogService.putMessage(type,properties.toString() + "\n");
                    }
                });
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    /**
     * Settings already present in the shared options win over manifest meta-data, which only fills
     * in values that are still zero or not yet invoked.
     */
    protected void initSAConfig(String serverURL, String packageName) {
        Bundle configBundle = null;
        try {
            configBundle = mContext.getApplicationContext().getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
        } catch (final PackageManager.NameNotFoundException e) {
            FedLog.printStackTrace(e);
        }
        // A missing package or missing meta-data becomes an empty Bundle, so every lookup below
        // falls back to its default value.
        if (null == configBundle) {
            configBundle = new Bundle();
        }
        // mSDKConfigInit records whether options existed before this call; only the first instance
        // creates them from serverURL.
        if (mFTConfigOptions == null) {
            mSDKConfigInit = false;
            mFTConfigOptions = new FTConfigOptions(serverURL);
        } else {
            mSDKConfigInit = true;
        }
        mFTConfigOptions.ismEnableEncrypt();

        FedTrackDatabaseHelper.getInstance(mContext, packageName);
        FedTrackDBDataHelper.init(mContext);
        // Resets the stored activity count to 0 and the foreground state to false on each
        // initialisation, before the lifecycle callbacks start updating them.
        FedTrackDatabaseHelper.getInstance().commitActivityCount(0);
        FedTrackDatabaseHelper.getInstance().commitAppOnForeGroundState(false);

        mTrackTaskManager.setDataCollectEnable(mFTConfigOptions.isDataCollectEnable());
        if (mFTConfigOptions.ismEnableTrackAppCrash()) {
            FedTrackDataExceptionHandler.enableAppCrash();
        }

        if (mFTConfigOptions.getmFlushInterval() == 0) {
            // Uses 15000 (15 × 1000) as the flush interval when the manifest gives none.
            mFTConfigOptions.setFlushInterval(configBundle.getInt("com.lixang.fed.track.android.FlushInterval", 15 * 1000));
        }

        if (mFTConfigOptions.getmFlushBulkSize() == 0) {
            // Uses a default bulk size of 100 when the manifest gives none.
            mFTConfigOptions.setFlushBulkSize(configBundle.getInt("com.lixang.fed.track.android.FlushBulkSize", 100));
        }

        if (mFTConfigOptions.getmMaxCacheSize() == 0) {
            // The default cache limit is 32 × 1024 × 1024 = 33554432.
            mFTConfigOptions.setMaxCacheSize(32 * 1024 * 1024L);
        }

            // With sub-process flushing on, the first process clears both the first-process marker
            // and the sub-process flush flag in the database.
            if (mFTConfigOptions.isSubProcessFlushData() && FedTrackDatabaseHelper.getInstance().isFirstProcess()) {
                FedTrackDatabaseHelper.getInstance().commitFirstProcessState(false);
                FedTrackDatabaseHelper.getInstance().commitSubProcessFlushState(false);
            }


        // The manifest value is only a starting point; a nonzero event type in the options forces
        // auto-tracking on and merges that type.
        mAutoTrack = configBundle.getBoolean("com.fedtrack.analytics.android.AutoTrack", false);
        if (mFTConfigOptions.getmAutoTrackEventType() != 0) {
            enableAutoTrack(mFTConfigOptions.getmAutoTrackEventType());
            mAutoTrack = true;
        }
        // Each heat-map and visualized setting is read from the manifest only while its matching
        // mInvoke flag in the options is false.
        if (!mFTConfigOptions.mInvokeHeatMapEnabled) {
            mFTConfigOptions.enableHeatMap(configBundle.getBoolean("com.fedtrack.analytics.android.HeatMap", false));
        }
        if (!mFTConfigOptions.mInvokeHeatMapConfirmDialog) {
            mFTConfigOptions.enableHeatMapConfirmDialog(configBundle.getBoolean("com.fedtrack.analytics.android.EnableHeatMapConfirmDialog", false));
        }
        if (!mFTConfigOptions.mInvokeVisualizedEnabled) {
            mFTConfigOptions.enableVisualizedAutoTrack(configBundle.getBoolean("com.fedtrack.analytics.android.VisualizedAutoTrack", false));
        }
        if (!mFTConfigOptions.mInvokeVisualizedConfirmDialog) {
            mFTConfigOptions.enableVisualizedAutoTrackConfirmDialog(configBundle.getBoolean("com.fedtrack.analytics.android.EnableVisualizedAutoTrackConfirmDialog", false));
        }
        SHOW_DEBUG_INFO_VIEW = configBundle.getBoolean("com.fedtrack.analytics.android.ShowDebugInfoView", true);
        mDisableDefaultRemoteConfig = configBundle.getBoolean("com.fedtrack.analytics.android.DisableDefaultRemoteConfig", false);
        // The runtime lookup comes first, and the manifest's MainProcessName is used only when
        // that lookup returns an empty name.
        mMainProcessName = AppInfoUtils.getMainProcessName(mContext);
        // Fall back to the main process name from the manifest meta-data
        if (TextUtils.isEmpty(mMainProcessName)) {
            mMainProcessName = configBundle.getString("com.fedtrack.analytics.android.MainProcessName");
        }

        // Compares the current process against the resolved name; the result is stored in the
        // static flag that all instances share.
        mIsMainProcess = AppInfoUtils.isMainProcess(mContext, mMainProcessName);
        mDisableTrackDeviceId = configBundle.getBoolean("com.fedtrack.analytics.android.DisableTrackDeviceId", false);

    }

    /**
     * Re-applies options that may have changed after construction: it installs the crash handlers,
     * turns auto-tracking on for a nonzero event type, and turns logging on or off only when
     * mInvokeLog is set.
     */
    protected void applyFTConfigOptions() {
        if (mFTConfigOptions.ismEnableTrackAppCrash()) {
            FedTrackDataExceptionHandler.enableAppCrash();
            FedCrashTrack.initFedCrash(mContext);
        }



        if (mFTConfigOptions.getmAutoTrackEventType() != 0) {
            mAutoTrack = true;
        }
        if (mFTConfigOptions.mInvokeLog) {
            enableLog(mFTConfigOptions.ismLogEnabled());
        }
    }

    /**
     * The database write goes through addTrackEvent, so it is skipped when that method's gates are
     * closed, while the refresh on mMessages always runs right away.
     */
    protected void applyDeviceInfo() {
        // Store the current device information
        final Runnable refreshDeviceInfoRunnable = () -> FedTrackDatabaseHelper.getInstance().commitDeviceInfo(AssemblyDataUtils.getPresetProperties(mContext).toString());
        addTrackEvent(refreshDeviceInfoRunnable);
        mMessages.refreshDeviceInfo();
    }

    /**
     * The time is taken on the caller's thread before the task is queued, so any delay in the
     * queue does not shift the recorded pause or resume moment.
     */
    protected void trackTimerState(final String eventTimerTag, final boolean isPause) {
        final long currentSysTime = SystemClock.elapsedRealtime();
        mTrackTaskManager.addTrackEventTask(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (mTrackTimer) {
                        final EventTimer eventTimer = mTrackTimer.get(eventTimerTag);
                        // Missing timers are ignored, and so is a request that matches the timer's
                        // current state, which makes repeated pause or resume calls harmless.
                        if (null != eventTimer && eventTimer.isPaused() != isPause) {
                            eventTimer.setTimerState(isPause, currentSysTime);
                        }
                    }
                } catch (Exception e) {
                    FedLog.printStackTrace(e);
                }
            }
        });
    }

    private void mergerDynamicAndSuperProperties(JSONObject properties) {}

    private void registerObserver() {}

    /**
     * Determine whether first day
     * set true regardless
     */
    protected boolean isFirstDay(final long oldTime) {
        return true;
    }
    private JSONArray getPluginVersion() {
        try {
            if (!TextUtils.isEmpty(LiTrack.ANDROID_PLUGIN_VERSION)) {
                FedLog.i(TAG, "android plugin version: " + LiTrack.ANDROID_PLUGIN_VERSION);
                final JSONArray pluginVersion = new JSONArray();
                pluginVersion.put("android:" + LiTrack.ANDROID_PLUGIN_VERSION);
                return pluginVersion;
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return null;
    }
}
