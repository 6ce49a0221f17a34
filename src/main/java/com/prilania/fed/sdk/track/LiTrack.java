/*
 * Provides the per-application tracking entry point: static factories keep one instance per
 * application context in sInstanceMap. They fall back to LiTrackEmptyImplementation when the SDK
 * is disabled, the context is null or nothing has been registered yet. startWithConfigOptions must
 * run first, because it stores the static FTConfigOptions that the auto-track, visualized, React
 * Native and network-policy methods read. Track calls wrap payload assembly by AssemblyDataUtils
 * in a task handed to addTrackEvent, which passes the result to trackInternal together with a
 * priority and the next session index. Per-view settings are kept as View tags and ignored
 * activities as a list of class hash codes, while identifiers are committed to stored values that
 * getInternalId reads back.
 */
package com.prilania.fed.sdk.track;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.prilania.fed.sdk.track.bean.BehaviorTrackBean;
import com.prilania.fed.sdk.track.bean.CurrentTrackBean;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.SystemTrackBean;
import com.prilania.fed.sdk.track.config.FTConfigOptions;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.DeviceUtils;
import com.prilania.fed.sdk.track.util.FedLog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Concrete tracking API whose methods either change state held by AbstractFedTrackDataAPI or queue
 * work through addTrackEvent; the track methods build their payloads inside queued tasks rather
 * than on the calling thread.
 */
@NBSInstrumented
public class LiTrack extends AbstractFedTrackDataAPI {
    public static final String VERSION = "2.2.16";



    LiTrack() {
        super();
    }


    LiTrack(Context context, String serverURL, DebugMode debugMode) {
        super(context, serverURL ,  debugMode);
    }


    /**
     * Looks up the instance registered for the application context without creating one. It
     * returns a new LiTrackEmptyImplementation when the SDK is disabled, the context is null, or
     * no factory has registered an instance yet, so every path returns a usable non-null object.
     */
    public static LiTrack sharedInstance(Context context) {
        if (isSDKDisabled()) {
            return new LiTrackEmptyImplementation();
        }

        if (null == context) {
            return new LiTrackEmptyImplementation();
        }

        // Takes the same lock as getInstance, so a lookup never sees a half-finished registration.
        synchronized (sInstanceMap) {
            // Keys by the application context so that components of one app share a single
            // instance and the map never keys on an Activity.
            Context appContext = context.getApplicationContext();
            LiTrack instance = sInstanceMap.get(appContext);

            if (null == instance) {
                FedLog.i("CHJ.FedTrackDataAPI", "The static method sharedInstance(context, serverURL, debugMode) should be called before calling sharedInstance()");
                return new LiTrackEmptyImplementation();
            }
            return instance;
        }
    }



    /**
     * Creates or returns the instance without applying FTConfigOptions; when an instance already
     * exists for the application context, serverURL and debugMode are ignored.
     */
    @Deprecated
    public static LiTrack sharedInstance(Context context, String serverURL, DebugMode debugMode) {
        return getInstance(context, serverURL, debugMode);
    }

    @Deprecated
    public static LiTrack sharedInstance(Context context, String serverURL) {
        return getInstance(context, serverURL, DebugMode.DEBUG_OFF);
    }


    /**
     * Counterpart of startWithConfigOptions that also returns the instance and always uses
     * DEBUG_OFF; a null options object throws at getmServerUrl.
     */
    @Deprecated
    public static LiTrack sharedInstance(Context context, FTConfigOptions mFTConfigOptions) {
        // Overwrites the static options shared by every instance before the lookup, so a later
        // call replaces the config even for an instance that already exists.
        LiTrack.mFTConfigOptions = mFTConfigOptions;
        LiTrack instance = getInstance(context, mFTConfigOptions.getmServerUrl(), DebugMode.DEBUG_OFF);
        // mSDKConfigInit keeps options from being applied twice to one instance; a second call
        // still swaps the static options but does not reapply them.
        if (!instance.mSDKConfigInit) {
            instance.applyFTConfigOptions();
        }
        return instance;
    }

    public static void startWithConfigOptions(Context context, FTConfigOptions mFTConfigOptions) {
        startWithConfigOptions(context, mFTConfigOptions, DebugMode.DEBUG_OFF);
    }

    /**
     * Initialization entry point: it must run before sharedInstance(Context) or sharedInstance()
     * can return a real instance, and before any method that reads mFTConfigOptions.
     */
    public static void startWithConfigOptions(Context context, FTConfigOptions mFTConfigOptions, DebugMode debugMode) {
        // Fails fast with NullPointerException instead of the empty-implementation fallback used
        // by the lookup methods.
        if (context == null || mFTConfigOptions == null) {
            throw new NullPointerException("Context、FTConfigOptions 不可以为 null");
        }

        LiTrack.mFTConfigOptions = mFTConfigOptions;
        // The server URL comes from the options; the two-argument overload passes DEBUG_OFF.
        LiTrack instance = getInstance(context, mFTConfigOptions.getmServerUrl(), debugMode);
        if (!instance.mSDKConfigInit) {
            instance.applyFTConfigOptions();
        }
    }

    /**
     * Creates and registers the instance under the map lock so that concurrent first calls produce
     * one instance; serverURL and debugMode only matter on that first creation.
     */
    private static LiTrack getInstance(Context context, String serverURL, DebugMode debugMode) {
        if (null == context) {
            return new LiTrackEmptyImplementation();
        }

        synchronized (sInstanceMap) {
            Context appContext = context.getApplicationContext();
            LiTrack instance = sInstanceMap.get(appContext);

            if (null == instance) {
                instance = new LiTrack(appContext, serverURL, debugMode);
                sInstanceMap.put(appContext, instance);
            }
            return instance;
        }
    }

    /**
     * Returns whichever registered instance the map iterates first, so when only one application
     * context has been registered, that is its instance; with an empty map it falls back to an
     * empty implementation.
     */
    public static LiTrack sharedInstance() {
        if (isSDKDisabled()) {
            return new LiTrackEmptyImplementation();
        }

        synchronized (sInstanceMap) {
            if (sInstanceMap.size() > 0) {
                Iterator<LiTrack> iterator = sInstanceMap.values().iterator();
                if (iterator.hasNext()) {
                    return iterator.next();
                }
            }

            return new LiTrackEmptyImplementation();
        }
    }


    @Override
    public void enableLog(boolean on) {
        FedLog.setEnableLog(on);
    }


    /**
     * Reads the network-type policy from the static options, so it needs startWithConfigOptions to
     * have run.
     */
    int getFlushNetworkPolicy() {
        return mFTConfigOptions.getmNetworkTypePolicy();
    }


    /**
     * With enableEncoding the cookie is stored URL-encoded as UTF-8, so a space becomes "+" and
     * ";" becomes "%3B", and getCookie(true) reverses this. A null cookie with encoding throws
     * inside encode, is logged, and leaves the previous value in place.
     */
    @Override
    public void setCookie(String cookie, boolean enableEncoding) {
        try {
            if (enableEncoding) {
                this.mCookie = URLEncoder.encode(cookie, "UTF-8");
            } else {
                this.mCookie = cookie;
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    /**
     * Pass the same enableEncoding flag that setCookie used: true decodes the stored value and
     * false returns it as stored. A decoding failure, including a null stored cookie, is logged
     * and yields null.
     */
    @Override
    public String getCookie(boolean enableEncoding) {
        try {
            if (enableEncoding) {
                return URLDecoder.decode(mCookie, "UTF-8");
            } else {
                return this.mCookie;
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return null;
    }


    @Override
    public boolean isAutoTrackEnabled() {
        if (isSDKDisabled()) {
            return false;
        }

        if (mRemoteManager != null) {
            Boolean isAutoTrack = false;
            if (null != isAutoTrack) {
                return isAutoTrack;
            }
        }

        return mAutoTrack;
    }


    /**
     * Writes to the static options, so it needs startWithConfigOptions first and affects every
     * instance that reads those options.
     */
    @Override
    public void enableReactNativeAutoTrack() {
        mFTConfigOptions.enableReactNativeAutoTrack(true);
    }

    @Override
    public boolean isReactNativeAutoTrackEnabled() {
        return mFTConfigOptions.ismRNAutoTrackEnabled();
    }

    @Override
    public void showUpWebView(WebView webView, boolean enableVerify) {
        showUpWebView(webView, enableVerify, null);
    }

    @Override
    public void showUpWebView(WebView webView, boolean enableVerify, boolean enableAutoTrack) {
        showUpWebView(webView, null, enableVerify, enableAutoTrack);
    }

    /**
     * Every other showUpWebView overload ends here; its only effect is a debug log on devices
     * below JELLY_BEAN_MR1 when enableVerify is false.
     */
    @Deprecated
    @Override
    public void showUpWebView(WebView webView, JSONObject properties, boolean enableVerify, boolean enableAutoTrack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && !enableVerify) {
            FedLog.d("CHJ.FedTrackDataAPI", "For applications targeted to API level JELLY_BEAN or below, this feature NOT SUPPORTED");
        }
    }

    @Deprecated
    @Override
    public void showUpWebView(WebView webView, boolean enableVerify, JSONObject properties) {
        this.showUpWebView(webView,properties, enableVerify, false);
    }

    @Override
    public void showUpX5WebView(Object webView) {
        showUpX5WebView(webView, false);
    }

    @Override
    public void showUpX5WebView(Object webView, boolean enableVerify) {
    }

    @Deprecated
    @Override
    public void showUpX5WebView(Object webView, JSONObject properties, boolean enableVerify, boolean enableAutoTrack) {
    }


    /**
     * Ignored activities are stored by Class.hashCode() rather than by Class, and each hash is
     * added at most once. Null entries are skipped, and a null or empty list changes nothing.
     */
    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
        if (activitiesList == null || activitiesList.size() == 0) {
            return;
        }

        // The list is created lazily here and in the other ignore and resume methods, so the query
        // methods must tolerate a null list.
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }

        for (Class<?> item : activitiesList) {
            if (item == null) {
                continue;
            }
            int activityHash = item.hashCode();
            if (!mAutoTrackIgnoredActivities.contains(activityHash)) {
                mAutoTrackIgnoredActivities.add(activityHash);
            }
        }
    }


    /**
     * Removes each listed activity's hash from the ignore list; null entries and activities that
     * were never ignored are skipped.
     */
    @Override
    public void resumeAutoTrackActivities(List<Class<?>> activitiesList) {
        if (activitiesList == null || activitiesList.size() == 0) {
            return;
        }

        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }

        try {
            for (Class<?> activity : activitiesList) {
                if (activity == null) {
                    continue;
                }
                int activityHash = activity.hashCode();
                if (mAutoTrackIgnoredActivities.contains(activityHash)) {
                    // The (Object) cast boxes the int so that List.remove(Object) removes the
                    // matching hash; without it, remove(int) would treat the hash as an index and
                    // throw or drop the wrong entry.
                    mAutoTrackIgnoredActivities.remove((Object) activityHash);
                }
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }


    /**
     * Single-activity form of ignoreAutoTrackActivities, with the same hash-based storage that
     * holds each hash once.
     */
    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {
        if (activity == null) {
            return;
        }

        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }

        try {
            int activityHash = activity.hashCode();
            if (!mAutoTrackIgnoredActivities.contains(activityHash)) {
                mAutoTrackIgnoredActivities.add(activityHash);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    /**
     * Single-activity form of resumeAutoTrackActivities; calling it for an activity that was never
     * ignored does nothing.
     */
    @Override
    public void resumeAutoTrackActivity(Class<?> activity) {
        if (activity == null) {
            return;
        }

        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }

        try {
            int activityHash = activity.hashCode();
            if (mAutoTrackIgnoredActivities.contains(activityHash)) {
                mAutoTrackIgnoredActivities.remove((Object)activityHash);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    /**
     * This method and isActivityAutoTrackAppClickIgnored consult the same list, so ignoring an
     * activity suppresses screen-view and click tracking together; a null activity returns false.
     */
    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity) {
        if (activity == null) {
            return false;
        }

        if (mAutoTrackIgnoredActivities != null && mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        if (activity == null) {
            return false;
        }

        if (mAutoTrackIgnoredActivities != null && mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
            return true;
        }

        return false;
    }

    @Override
    public void addVisualizedAutoTrackActivity(Class<?> activity) {
    }

    @Override
    public void addVisualizedAutoTrackActivities(List<Class<?>> activitiesList) {
    }

    @Override
    public boolean isVisualizedAutoTrackActivity(Class<?> activity) {
        return false;
    }


    /**
     * Clears one event type's bit from the static auto-track mask and switches mAutoTrack off once
     * the mask reaches 0; nothing happens when the mask is already 0.
     */
    @Deprecated
    @Override
    public void ignoreAutoTrackEventType(AutoTrackEventType eventType) {
        if (eventType == null) {
            return;
        }

        if (mFTConfigOptions.getmAutoTrackEventType() == 0) {
            return;
        }

        // OR-ing first guarantees the bit is set, so the XOR below clears it. Mask 15 with
        // APP_CLICK (4) gives 15 | 4 = 15, then 15 ^ 4 = 11; mask 3 gives 3 | 4 = 7, then 7 ^ 4 =
        // 3, unchanged.
        int eventTypeList = mFTConfigOptions.getmAutoTrackEventType() | eventType.getEventValue();
        // Equal only when the mask held this bit and nothing else, for example mask 4 with
        // APP_CLICK, so the mask becomes 0.
        if (eventTypeList == eventType.getEventValue()) {
            mFTConfigOptions.setAutoTrackEventType(0);
        } else {
            mFTConfigOptions.setAutoTrackEventType(eventTypeList ^ eventType.getEventValue());
        }

        if (mFTConfigOptions.getmAutoTrackEventType() == 0) {
            mAutoTrack = false;
        }
    }

    /**
     * Each type's bit is XOR-ed out only when the (mask | value) == mask test shows it is set, so
     * unset or repeated entries leave the mask alone; a null element throws at getEventValue.
     */
    @Deprecated
    @Override
    public void ignoreAutoTrackEventType(List<AutoTrackEventType> eventTypeList) {
        if (eventTypeList == null) {
            return;
        }

        if (mFTConfigOptions.getmAutoTrackEventType() == 0) {
            return;
        }

        for (AutoTrackEventType eventType : eventTypeList) {
            if ((mFTConfigOptions.getmAutoTrackEventType() | eventType.getEventValue()) == mFTConfigOptions.getmAutoTrackEventType()) {
                mFTConfigOptions.setAutoTrackEventType(
                        mFTConfigOptions.getmAutoTrackEventType() ^ eventType.getEventValue());
            }
        }
        // Switches auto-tracking off once every bit is cleared, as the single-type overload does.
        if (mFTConfigOptions.getmAutoTrackEventType() == 0) {
            mAutoTrack = false;
        }
    }


    @Override
    public boolean isAutoTrackEventTypeIgnored(AutoTrackEventType eventType) {
        if (eventType == null) {
            return false;
        }
        return isAutoTrackEventTypeIgnored(eventType.getEventValue());
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(int eventType) {
        if (mRemoteManager != null) {
            Boolean isIgnored = false;
            if (null != isIgnored) {
                if (isIgnored) {
                    FedLog.i("CHJ.FedTrackDataAPI", "remote config: " + AutoTrackEventType.autoTrackEventName(eventType) + " is ignored by remote config");
                }
                return isIgnored;
            }
        }
        // A type counts as ignored when its bit is absent from the static mask. With mask 11
        // (APP_START | APP_END | APP_VIEW_SCREEN), APP_CLICK gives 4 | 11 = 15, which is not 11,
        // so it is ignored; APP_END gives 2 | 11 = 11, so it is tracked.
        return !((eventType | mFTConfigOptions.getmAutoTrackEventType()) == mFTConfigOptions.getmAutoTrackEventType());
    }

    /**
     * View-level settings are stored as View tags under SDK resource ids, where code holding the
     * view can read them; null views and empty IDs are ignored.
     */
    @Override
    public void setViewID(View view, String viewID) {
        if (view != null && !TextUtils.isEmpty(viewID)) {
            view.setTag(R.id.track_analytics_tag_view_id, viewID);
        }
    }


    /**
     * Tags the dialog's decor view, so the ID sits on the dialog's root view rather than on the
     * Dialog object.
     */
    @Override
    public void setViewID(Dialog dialog, String viewID) {
        try {
            if (dialog != null && !TextUtils.isEmpty(viewID) && dialog.getWindow() != null) {
                dialog.getWindow().getDecorView().setTag(R.id.track_analytics_tag_view_id, viewID);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }


    /**
     * Handles AppCompat AlertDialogs without a compile-time dependency: the class is looked up by
     * name, androidx first and the support library second, and getWindow is invoked by reflection.
     * If neither library is present, or the object is not such a dialog, nothing is tagged.
     */
    @Override
    public void setViewID(Object alertDialog, String viewID) {
        if (alertDialog == null) {
            return;
        }
        Class<?> appCompatDialogClass = null;
        Class<?> supportAppCompatDialogClass = null;
        try {
            // The lookup throws when the library is absent; the exception is swallowed so that the
            // support-library lookup can still succeed.
            appCompatDialogClass = Class.forName("androidx.appcompat.app.AlertDialog");
        } catch (Exception e) {
        }

        try {
            supportAppCompatDialogClass = Class.forName("android.support.v7.app.AlertDialog");
        } catch (Exception e) {
        }
        if (appCompatDialogClass == null) {
            appCompatDialogClass = supportAppCompatDialogClass;
        }

        if (appCompatDialogClass == null) {
            return;
        }
        try {
            if (appCompatDialogClass.isInstance(alertDialog)) {
                if (!TextUtils.isEmpty(viewID)) {
                    Method method = alertDialog.getClass().getMethod("getWindow");
                    if (method == null) {
                        return;
                    }
                    Window window = (Window) method.invoke(alertDialog);

                    if (window != null) {
                        window.getDecorView().setTag(R.id.track_analytics_tag_view_id, viewID);
                    }
                }
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }


    /**
     * Stores the Activity itself as a tag, so the view holds a reference to it for as long as the
     * tag remains.
     */
    @Override
    public void setViewActivity(View view, Activity activity) {
        try {
            if (view != null && activity != null) {
                view.setTag(R.id.track_analytics_tag_view_activity, activity);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {
        try {
            if (view != null && !TextUtils.isEmpty(fragmentName)) {
                view.setTag(R.id.track_analytics_tag_view_fragment_name2, fragmentName);
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
    }


    /**
     * Tag value "1" marks a view as ignored; ignoreView(view, false) writes "0" instead of
     * removing the tag.
     */
    @Override
    public void ignoreView(View view) {
        if (view != null) {
            view.setTag(R.id.track_analytics_tag_view_ignored, "1");
        }
    }

    @Override
    public void ignoreViewType(Class viewType) {
    }

    /**
     * Creates the list lazily so that callers never receive null.
     */
    @Override
    public List<Class> getIgnoredViewTypeList() {
        if (mIgnoredViewTypeList == null) {
            mIgnoredViewTypeList = new ArrayList<>();
        }
        return mIgnoredViewTypeList;
    }

    @Override
    public void ignoreView(View view, boolean ignore) {
        if (view != null) {
            view.setTag(R.id.track_analytics_tag_view_ignored, ignore ? "1" : "0");
        }
    }

    /**
     * The JSONObject is stored by reference, so later changes to it are seen by whoever reads the
     * tag.
     */
    @Override
    public void setViewProperties(View view, JSONObject properties) {
        if (view != null && properties != null) {
            view.setTag(R.id.track_analytics_tag_view_properties, properties);
        }
    }


    /**
     * Visualized-tracking settings live in the static options, not on the instance.
     */
    @Override
    public boolean isVisualizedAutoTrackEnabled() {
        return mFTConfigOptions.ismVisualizedEnabled();
    }


    @Override
    public void enableVisualizedAutoTrackConfirmDialog(boolean enableDialog) {
        mFTConfigOptions.enableVisualizedAutoTrackConfirmDialog(enableDialog);
    }


    @Override
    public void enableVisualizedAutoTrack() {
        mFTConfigOptions.enableVisualizedAutoTrack(true);
    }


    /**
     * Payload assembly runs inside the queued task, so getInternalId and mSdkSessionIndex are read
     * when the task executes, not when track is called; each task takes one session index through
     * the post-increment.
     */
    @Override
    public void track(final String eventId, final String eventName) {
        // 2000 is the priority passed for user events; errors and feedback use 1000 and system
        // events 3000.
        addTrackEvent(() -> trackInternal(2000,
                AssemblyDataUtils.getUserTrackData(eventId, eventName, getInternalId(), mSdkSessionIndex++)));
    }

    /**
     * Uses the name as both the event ID and the event name.
     */
    @Override
    public void track(final String eventName) {
        track(eventName,eventName);
    }

    /**
     * The property maps are read only when the task runs, so changes made to them after this call
     * can still appear in the event.
     */
    @Override
    public void eventTrack(String eventId, Map<String, Object> eventProperties, Map<String, Object> properties, Map<String, Object> systemProperties) {
        addTrackEvent(() -> trackInternal(2000,
                AssemblyDataUtils.getUserEventTrackData(eventId, getInternalId(), eventProperties, properties, systemProperties, mSdkSessionIndex++)));
    }

    @Override
    public void pageTrack(String pageId, Map<String, Object> pageProperties, Map<String, Object> properties, Map<String, Object> systemProperties) {
        addTrackEvent(() -> trackInternal(2000,
                AssemblyDataUtils.getUserPageTrackData(pageId, getInternalId(), pageProperties, properties, systemProperties, mSdkSessionIndex++)));
    }

    @Override
    public void track(final SystemTrackBean systemTrackBean) {
        addTrackEvent(() -> trackInternal(3000,
                AssemblyDataUtils.getSystemTrackData(getInternalId(), systemTrackBean, mSdkSessionIndex++)));
    }

    @Override
    public void track(final ErrorTrackBean errorTrackBean) {
        addTrackEvent(() -> trackInternal(1000,
                AssemblyDataUtils.getErrorTrackData(getInternalId(), errorTrackBean, mSdkSessionIndex++)));
    }

    @Override
    public void track(BehaviorTrackBean behaviorTrackBean) {
        addTrackEvent(() -> trackInternal(2000,
                AssemblyDataUtils.getUserTrackData(getInternalId(), behaviorTrackBean, mSdkSessionIndex++)));
    }

    @Override
    public void track(CurrentTrackBean currentTrackBean) {
        addTrackEvent(() -> trackInternal(2000,
                AssemblyDataUtils.getCurrentTrackData(getInternalId(), currentTrackBean, mSdkSessionIndex++)));
    }

    @Override
    public void trackFeedback(final String type, final String content) {
        addTrackEvent(() -> trackInternal(1000,
                AssemblyDataUtils.getErrorFeedback(getInternalId(), type, content, mSdkSessionIndex++)));
    }

    /**
     * Variant in which the caller chooses the priority instead of the fixed 1000, 2000 or 3000
     * used by the other track methods.
     */
    public void track(int priority, final String pageId, final String eventId, final int eventType, final String eventContent, final String from) {
        addTrackEvent(() -> trackInternal(priority,
                AssemblyDataUtils.getUserTrackData(pageId, eventId, eventType, eventContent, getInternalId(), from, mSdkSessionIndex++)));
    }


    @Override
    public void homeStartTrack() {
    }

    /**
     * Skipped when the database helper already reports the app as foreground. Otherwise two tasks
     * are queued, and the second one sets that flag, so repeat calls do nothing until the flag
     * changes.
     */
    @Override
    public void appStartTrack(long appStartTime, long appEndTime) {
        if (FedTrackDatabaseHelper.getInstance().isAppOnForeground()) {
            return;
        }
        // Writes the start record straight to mLogService with a trailing newline, bypassing
        // trackInternal; the record is dropped if no log service exists yet.
        addTrackEvent(() -> {
            if (mLogService == null) {
                return;
            }
            mLogService.putMessage(2000, AssemblyDataUtils.getAppStartData(getInternalId(), mAppStartTime.get(), appStartTime, appEndTime,mSdkSessionIndex++) + "\n");
        });
        // Both tasks read mAppStartTime, so the reset to 0 has to stay after the memory record is
        // built.
        addTrackEvent(() -> {
            String appMemory = AssemblyDataUtils.getAppMemory(DeviceUtils.getAppMemory(mContext), mAppStartTime.get(), getInternalId(),mSdkSessionIndex++);
            if (!TextUtils.isEmpty(appMemory) && mLogService != null)
                mLogService.putMessage(2000, appMemory + "\n");
            mAppStartTime.commit(0L);
            FedTrackDatabaseHelper.getInstance().commitAppOnForeGroundState(true);
        });
    }

    /**
     * Identifiers are committed to their stored values; of these setters, only setDeviceId also
     * calls initUpLoad.
     */
    @Override
    public void setLoginId(String loginId) {
        mLoginId.commit(loginId);
    }

    /**
     * Caches the ID in mAndroidId, which getInternalId prefers, then commits it and calls
     * initUpLoad, so a device ID set after startup is used by every later payload.
     */
    @Override
    public void setDeviceId(String id) {
        this.mAndroidId=id;
        mDeviceId.commit(this.mAndroidId);
        initUpLoad();
    }

    @Override
    public void setOneId(String OneId) {
        mOneId.commit(OneId);
    }

    @Override
    public void setAccountIdSup(String AccountIdSup) {
        mAccountIdSup.commit(AccountIdSup);
    }

    /**
     * Queues an app-flow record built from DeviceUtils.getAppFlow and written directly to
     * mLogService, as in appStartTrack; it is skipped when no log service exists.
     */
    @Override
    public void appUseFlow(){
        this.addTrackEvent(() -> {
            if (mLogService == null) {
                return;
            }
            mLogService.putMessage(2000, AssemblyDataUtils.getUserTrackData("100","AppUseFloe",100007,DeviceUtils.getAppFlow(mContext),getInternalId(),"autotrack",mSdkSessionIndex++).toString()+"\n");
        });
    }
    @Override
    public void clearReferrerWhenAppEnd() {
        mClearReferrerWhenAppEnd = true;
    }

    @Override
    public void flush() {
        mMessages.flush();
    }

    @Override
    public void flush(String url, String userAgent, ArrayList<String> headers) {
        mMessages.flush(url,userAgent,headers);
    }

    /**
     * flush calls mMessages from the caller's thread, whereas this method hands the same call to
     * mTrackTaskManager as a task.
     */
    @Override
    public void flushSync() {
        mTrackTaskManager.addTrackEventTask(new Runnable() {
            @Override
            public void run() {
                mMessages.flush();
            }
        });
    }




    /**
     * Stops the collection thread only when one exists and is still running.
     */
    @Override
    public void stopTrackThread() {
        if (null != mTrackTaskManagerThread && !mTrackTaskManagerThread.isStopped()) {
            mTrackTaskManagerThread.stop();
            FedLog.i("CHJ.FedTrackDataAPI", "Data collection thread has been stopped");

        }
    }

    @Override
    public void startTrackThread() {
        // Creates a new TrackTaskManagerThread only when none exists or the last one has stopped,
        // so repeated start calls do not spawn a second thread.
        if (null == mTrackTaskManagerThread || mTrackTaskManagerThread.isStopped()) {
            mTrackTaskManagerThread = new TrackTaskManagerThread();
            new Thread(mTrackTaskManagerThread).start();
            FedLog.i("CHJ.FedTrackDataAPI", "Data collection thread has been started");
        }
    }

    /**
     * 开启数据全量上报
     */
    @Override
    public void enableDataCollect() {
        // mFlushDataState exists only after initialization; before that the call just logs and
        // returns.
        if(null == mFlushDataState){
            FedLog.d("CHJ.FedTrackDataAPI","Please init FedTrack");
            return;
        }
        mFlushDataState.commit(true);
    }

    /**
     * 关闭数据全量上报
     */
    @Override
    public void disableDataCollect() {
        if(null == mFlushDataState){
            FedLog.d("CHJ.FedTrackDataAPI","Please init FedTrack");
            return;
        }
        mFlushDataState.commit(false);
    }


    /**
     * 删除缓存数据
     */
    @Override
    public void deleteAll() {
        mMessages.deleteAll();
    }

    public String getServerUrl() {
        return this.mServerUrl;
    }

    /**
     * Returns the current index and advances it, so each call takes an index that no queued event
     * will receive.
     */
    public int getSessionIndex() {
        return mSdkSessionIndex++;
    }


    /**
     * Prefers the in-memory ID from setDeviceId and falls back to the stored device ID when it is
     * empty; any exception yields an empty string.
     */
    private String getInternalId() {
        try {
            if (TextUtils.isEmpty(mAndroidId)) {
                return mDeviceId.get();
            } else {
                return mAndroidId;
            }
        } catch (Exception e) {
            FedLog.e("CHJ.FedTrackDataAPI", e.getMessage());
        }
        return "";
    }

    /**
     * 调试模式及是否写入数据
     */
    public enum DebugMode {
        /**
         * 关闭调试模式
         */
        DEBUG_OFF(false, true),

        DEBUG_OFF_AND_TRACK(false, false),

        DEBUG_ONLY(true, false),

        DEBUG_AND_TRACK(true, true);

        /**
         * The constructor's writeData argument lands in debugWriteData; both flags are read
         * through isDebugMode and isDebugWriteData.
         */
        private final boolean debugMode;            //调试
        private final boolean debugWriteData;       //write

        DebugMode(boolean debugMode, boolean writeData) {
            this.debugMode = debugMode;
            this.debugWriteData = writeData;
        }

        public boolean isDebugMode() {
            return debugMode;
        }

        public boolean isDebugWriteData() {
            return debugWriteData;
        }
    }

    /**
     * 自动采集事件
     */
    public enum AutoTrackEventType {
        /**
         * Single-bit values, so several types can be OR-ed into the mask held by FTConfigOptions;
         * all four together make 15.
         */
        APP_START(1 << 0),
        APP_END(1 << 1),
        APP_CLICK(1 << 2),
        APP_VIEW_SCREEN(1 << 3);

        private final int eventValue;

        AutoTrackEventType(int eventValue) {
            this.eventValue = eventValue;
        }

        /**
         * Recognises only the four $-prefixed event names; null or empty input returns false.
         */
        static boolean isAutoTrackType(String eventTypeString) {
            if (!TextUtils.isEmpty(eventTypeString)) {
                switch (eventTypeString) {
                    case "$AppStart":
                    case "$AppEnd":
                    case "$AppClick":
                    case "$AppViewScreen":
                        return true;
                }
            }
            return false;
        }

        static AutoTrackEventType autoTrackEventTypeFromEventName(String eventTypeString) {
            if (TextUtils.isEmpty(eventTypeString)) {
                return null;
            }
            switch (eventTypeString) {
                case "$AppStart":
                    return APP_START;
                case "$AppEnd":
                    return APP_END;
                case "$AppClick":
                    return APP_CLICK;
                case "$AppViewScreen":
                    return APP_VIEW_SCREEN;
                default:
                    return null;
            }
        }

        /**
         * Maps a single bit value to its event name; combined masks such as 5 and unknown values
         * give an empty string, which is what the remote-config log then prints.
         */
        static String autoTrackEventName(int eventType) {
            String eventName = "";
            switch (eventType) {
                case 1:
                    eventName = "$AppStart";
                    break;
                case 2:
                    eventName = "$AppEnd";
                    break;
                case 4:
                    eventName = "$AppClick";
                    break;
                case 8:
                    eventName = "$AppViewScreen";
                    break;
            }

            return eventName;
        }


        /**
         * Package-private, so only SDK code reads the raw bit.
         */
        int getEventValue() {
            return eventValue;
        }
    }


    /**
     * 网络类型策略
     */
    public final class NetworkType {
        //不发送
        public static final int TYPE_NONE = 0;
        // 2G
        public static final int TYPE_2G = 1 << 0;
        // 3G
        public static final int TYPE_3G = 1 << 1;
        // 4G
        public static final int TYPE_4G = 1 << 2;
        // WIFI
        public static final int TYPE_WIFI = 1 << 3;
        // 5G
        public static final int TYPE_5G = 1 << 4;
        //全部组合 2G、3G、4G、WIFI、5G
        public static final int TYPE_ALL = 0xFF;
    }

    /**
     * Reports the VERSION constant.
     */
    public String getSDKVersion() {
        return VERSION;
    }



    public static final int VTRACK_SUPPORTED_MIN_API = 16;

    static final String MIN_PLUGIN_VERSION = "1.0.0";

    static String ANDROID_PLUGIN_VERSION = "";
}
