/*
 * Builds analytics records (errors, business and user events, pages, feedback, memory and app
 * start) and pulls descriptive text, type names, resource ids and host activities out of Android
 * views for auto-tracking. Each record builder fills a TrackLogBean with the caller's values plus
 * shared state read from LiTrack.sharedInstance() and FedTrackDatabaseHelper (session, device
 * info, project, login, geo, account) and hands it to saveNoInfo. If the bean has no device id,
 * saveNoInfo writes the serialized record to the local event table and the builder returns null.
 * Otherwise the builder returns the bean's JSON for the caller to send. LiTrack's config options
 * and geo holder are dereferenced directly, so they must be set up before any builder runs.
 */
package com.prilania.fed.sdk.track.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import com.prilania.fed.sdk.track.FedTrackDBDataHelper;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.bean.BehaviorTrackBean;
import com.prilania.fed.sdk.track.bean.CurrentTrackBean;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.SystemTrackBean;
import com.prilania.fed.sdk.track.bean.TrackLogBean;
import com.prilania.fed.sdk.track.config.ActionType;
import com.prilania.fed.sdk.track.config.LevelType;
import com.prilania.fed.sdk.track.config.PlatformType;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.data.save.db.DbParams;
import com.prilania.fed.sdk.track.detect.PerformanceDataManager;
import com.prilania.fed.sdk.track.network.utils.FedMd5Utils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stateless static helpers marked for the networkbench agent's instrumentation. JSON text is
 * produced through NBSJSONObjectInstrumentation.toString wherever this class turns a JSONObject
 * into a string.
 */
@NBSInstrumented
public class AssemblyDataUtils {
    /**
     * Log tag used for every FedLog error this class reports.
     */
    public static final String TAG = "AssemblyDataUtils";

    /**
     * Error-level record tagged "autotrack". The error action's description fills the slot that
     * the seven-argument getUserTrackData fills with event_class, and the caller's event_class
     * goes into the slot that method fills with its event argument. No argument is validated.
     */
    public static JSONObject getErrorTrackData(String event_class, String event_id, int type) {
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                LevelType.ERROR_LEVEL.value(),
                event_id,
                0,
                ActionType.ERROR_ACTION_TYPE.getDescription(),
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                event_class,
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                "autotrack",
                type);
        // Here the bean is never null, so true means the device id was empty: the record has
        // already been written to the local table and the caller gets null rather than JSON to
        // send.
        if (saveNoInfo(trackLogBean)) { return null; }

        return trackLogBean.toJSON();
    }

    /**
     * Builds the same error record as the three-argument getErrorTrackData, field for field,
     * including the "autotrack" description.
     */
    public static JSONObject getNativeErrorTrackData(String event_class, String event_id, int type) {
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                LevelType.ERROR_LEVEL.value(),
                event_id,
                0,
                ActionType.ERROR_ACTION_TYPE.getDescription(),
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                event_class,
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                "autotrack",
                type);
        if (saveNoInfo(trackLogBean)) { return null; }

        return trackLogBean.toJSON();
    }

    /**
     * Business-level record. Null or empty event_class or event_name is rejected with null before
     * any shared state is read.
     */
    public static JSONObject getUserTrackData(String event_class, String event_name, String event_id, int type) {
        if (TextUtils.isEmpty(event_class) || TextUtils.isEmpty(event_name)) {
            FedLog.e(TAG, "This String must be not null");
            return null;
        }
        // Caps the class at 200 characters; a 250-character event_class keeps only characters 0 to
        // 199, and one of exactly 200 passes unchanged.
        String name = event_class.length() <= 200 ? event_class : event_class.substring(0, 200);
        // The capped class goes into the class slot and event_name into the data slot, with an
        // empty description.
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                LevelType.BUSINESS_LEVEL.value(),
                event_id,
                0,
                name,
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                event_name,
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                "",
                type);
        if (saveNoInfo(trackLogBean)) { return null; }

        return trackLogBean.toJSON();
    }

    /**
     * Event-level record: appTitle goes into the second slot, and the three maps (custom
     * properties, dynamic position, widget info) are merged into one data string by
     * JSONUtils.mapToJsonString. The description is "event".
     */
    public static JSONObject getUserEventTrackData(String event_name, String appTitle, Map<String, Object> eventCustomProperties, Map<String, Object> eventDynamicPosition, Map<String, Object> eventWidgetInfo, int type) {
        if (TextUtils.isEmpty(event_name)) {
            FedLog.e(TAG, "This String must be not null");
            return null;
        }
        // Same 200-character cap on the name as the business record.
        String name = event_name.length() <= 200 ? event_name : event_name.substring(0, 200);
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                LevelType.EVENT_LEVEL.value(),
                appTitle,
                0,
                name,
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                JSONUtils.mapToJsonString(eventCustomProperties,eventDynamicPosition,eventWidgetInfo),
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                "event",
                type);
        if (saveNoInfo(trackLogBean)) { return null; }

        return trackLogBean.toJSON();
    }

    /**
     * Same shape as getUserEventTrackData except for PAGE_LEVEL and the "page" description.
     */
    public static JSONObject getUserPageTrackData(String event_name, String appTitle, Map<String, Object> eventCustomProperties, Map<String, Object> eventDynamicPosition, Map<String, Object> eventWidgetInfo, int type) {
        if (TextUtils.isEmpty(event_name)) {
            FedLog.e(TAG, "This String must be not null");
            return null;
        }
        String name = event_name.length() <= 200 ? event_name : event_name.substring(0, 200);
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                LevelType.PAGE_LEVEL.value(),
                appTitle,
                0,
                name,
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                JSONUtils.mapToJsonString(eventCustomProperties,eventDynamicPosition,eventWidgetInfo),
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                "page",
                type);

        // Unlike the other builders, this one also logs the page name and title when the record
        // has been diverted to local storage.
        if (saveNoInfo(trackLogBean)) {
            FedLog.e(TAG, "This deviceid must be not null" + event_name + "----"+appTitle);
            return null;
        }

        return trackLogBean.toJSON();
    }


    /**
     * General builder with no validation: the caller picks the level, class, data and description
     * directly. getAppMemory builds its record through this method.
     */
    public static JSONObject getUserTrackData(String level, String event_class, int page_type, String event, String event_id, String description, int type) {
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                level,
                event_id,
                0,
                event_class,
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                event,
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                description,
                type);
        if (saveNoInfo(trackLogBean)) { return null; }

        return trackLogBean.toJSON();
    }

    /**
     * Behavior bean variant: the bean's event id fills the class slot, and its level and data fill
     * their slots. The caller's event_id goes into the second slot and the description is fixed to
     * "event". data must be non-null, since its getters are called before any check.
     */
    public static JSONObject getUserTrackData(String event_id, BehaviorTrackBean data, int type) {
        // Only an empty or null event id is rejected. Level and data are passed through as they
        // are, even if empty.
        if (TextUtils.isEmpty(data.getEvent_id())) {
            FedLog.e(TAG, "This actionTypes must be greater than 300000");
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                data.getLevel(),
                event_id,
                0,
                data.getEvent_id(),
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                data.getData(),
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                "event",
                type);
        if (saveNoInfo(trackLogBean)) { return null; }

        return trackLogBean.toJSON();
    }

    /**
     * Error bean variant: appTitle fills the second slot, and the bean's own event class becomes
     * the description instead of a fixed tag.
     */
    public static JSONObject getErrorTrackData(String appTitle, ErrorTrackBean data, int type) {
        if (TextUtils.isEmpty(data.getEvent_id())) {
            FedLog.e(TAG, "This actionTypes must be greater than 200000");
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                data.getLevel(),
                appTitle,
                0,
                data.getEvent_id(),
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                data.getData(),
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                data.getEvent_class(),
                type);
        if (saveNoInfo(trackLogBean)) { return null; }

        return trackLogBean.toJSON();
    }

    /**
     * System bean variant, with the same slot layout and empty-event-id check as the error bean
     * variant.
     */
    public static JSONObject getSystemTrackData(String appTitle, SystemTrackBean data, int type) {
        if (TextUtils.isEmpty(data.getEvent_id())) {
            FedLog.e(TAG, "This actionTypes must be greater than 100000");
            return null;
        }
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                data.getLevel(),
                appTitle,
                0,
                data.getEvent_id(),
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                data.getData(),
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                data.getEvent_class(),
                type);

        if (saveNoInfo(trackLogBean)) { return null; }
        return trackLogBean.toJSON();
    }

    /**
     * Current bean variant, with the same slot layout and empty-event-id check as the error and
     * system bean variants.
     */
    public static JSONObject getCurrentTrackData(String appTitle, CurrentTrackBean data, int type) {
        if (TextUtils.isEmpty(data.getEvent_id())) {
            FedLog.e(TAG, "This actionTypes must be greater than 400000");
            return null;
        }

        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                data.getLevel(),
                appTitle,
                0,
                data.getEvent_id(),
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                data.getData(),
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                data.getEvent_class(),
                type);

        if (saveNoInfo(trackLogBean)) { return null; }
        return trackLogBean.toJSON();
    }

    /**
     * Feedback is stored as an error-level record: JSONUtils.feedbackString combines title and
     * content into the data slot, and the FEEDBACK_ERROR description fills the class slot.
     */
    public static JSONObject getErrorFeedback(String event_id, String feedbackTitle, String feedbackContent, int type) {
        TrackLogBean trackLogBean = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                LevelType.ERROR_LEVEL.value(),
                event_id,
                0,
                ActionType.FEEDBACK_ERROR.getDescription(),
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                JSONUtils.feedbackString(feedbackTitle, feedbackContent),
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                "autotrack",
                type);
        if (saveNoInfo(trackLogBean)) {
            return null;
        }
        return trackLogBean.toJSON();
    }

    /**
     * Returns the memory record as JSON text, or "" when no record is produced.
     */
    public static String getAppMemory(String appTitle,long size, String eventId,int type) {
        String json;
        // A positive size gives type 0, and zero or negative gives type 1. appTitle is spliced
        // into the memory field as it stands, so it must already be valid JSON value text for the
        // payload to parse. For example, size 5 and appTitle "128" give {"type":0,"memory":128}.
        if (size>0){
            json = "{\"type\":"+0+","+"\"memory\":"+appTitle+"}";
        }else {
            json = "{\"type\":"+1+","+"\"memory\":"+appTitle+"}";
        }
        // Goes through the general builder at behavior level, with the memory action's description
        // as the class and the "autotrack" description.
        JSONObject userTrackData = getUserTrackData(LevelType.BEHAVIOR_LEVEL.value(),ActionType.MEMORY_ACTION_TYPE.getDescription(),ActionType.MEMORY_ACTION_TYPE.value(),json,eventId,"autotrack", type);
        // A null result means the record was stored locally for lack of a device id, so the caller
        // receives an empty string.
        if(userTrackData == null){return "";}
        return !(userTrackData instanceof JSONObject) ? userTrackData.toString() : NBSJSONObjectInstrumentation.toString(userTrackData);
    }

    /**
     * Returns app start timing as JSON text. Both "" returns happen before any shared state is
     * read.
     */
    public static String getAppStartData(String appTitle,long appStartTime,long appResumeTime,long resumeTime,int type) {
        // Neither a start time nor a resume time was recorded, so there is nothing to measure.
        if (appStartTime <= 0 && appResumeTime <= 0) {
            return "";
        }
        // A resume mark at or after the reference time would give a zero or negative duration, so
        // no record is built. For example, appResumeTime 900 and resumeTime 900 return "".
        if (appResumeTime >= resumeTime){
            return "";
        }
        // The payload is the string from getAppStartTime; String.valueOf leaves it unchanged.
        String startTimeJson = String.valueOf(getAppStartTime(appStartTime,appResumeTime,resumeTime));
        // Built directly rather than through saveNoInfo, so JSON is returned even without a device
        // id and nothing is written to the local table.
        JSONObject trackJson = new TrackLogBean(
                PlatformType.ANDROID_APP.value(),
                LevelType.BEHAVIOR_LEVEL.value(),
                appTitle,
                0,
                ActionType.APPSTAET_ACTION_TYPE.getDescription(),
                LiTrack.sharedInstance().getSessionId(),
                FedTrackDatabaseHelper.getInstance().getDeviceInfo(),
                startTimeJson,
                LiTrack.sharedInstance().getConfigOptions().getProjectId(),
                LiTrack.sharedInstance().getLoginId(),
                LiTrack.sharedInstance().getAppGeo().get(),
                LiTrack.sharedInstance().getAccountIdSup(),
                "autotrack",
                type).toJSON();
        return !(trackJson instanceof JSONObject) ? trackJson.toString() : NBSJSONObjectInstrumentation.toString(trackJson);
    }

    /**
     * Type 0 is a cold start measured from appStartTime, and type 1 is measured from the pause or
     * resume mark. For example, appStartTime 1000 and resumeTime 1800 give {"type":0,"time":800}.
     * appStartTime 0, pause mark 1500 and resumeTime 1800 give {"type":1,"time":300}.
     */
    private static String getAppStartTime(long appStartTime,long appStartPauseTime,long resumeTime){
        // This preset is replaced in both branches below; only long subtraction happens inside the
        // try.
        String json = "{\"type\":"+1+","+"\"time\":"+1000+"}";
        try {
            if (appStartTime>0){
                json = "{\"type\":"+0+","+"\"time\":"+(resumeTime-appStartTime)+"}";
            }else {
                json = "{\"type\":"+1+","+"\"time\":"+(resumeTime-appStartPauseTime)+"}";
            }
        }catch (Exception e){
        }
        return json;
    }

    /**
     * Returns the Activity behind a context, or null for a null context or one with no Activity
     * anywhere in its wrapper chain.
     */
    public static Activity getActivityFromContext(Context context) {
        Context currentContext = context;
        Activity activity = null;
        if (currentContext != null) {
            try {
                if (currentContext instanceof Activity) {
                    activity = (Activity) currentContext;
                } else if (currentContext instanceof ContextWrapper) {
                    // Unwraps through getBaseContext until an Activity or a non-wrapper is
                    // reached. A null base context ends the loop, because null is not an instance
                    // of either type.
                    while (!(currentContext instanceof Activity) && (currentContext instanceof ContextWrapper)){
                        currentContext = ((ContextWrapper) currentContext).getBaseContext();
                    }
                    if (currentContext instanceof Activity) {
                        return (Activity) currentContext;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return activity;
    }

    /**
     * Returns the resource entry name of the view's id, or null when the view has no id or the
     * lookup throws, for example for an id that matches no resource.
     */
    public static String getViewId(View view) {
        String resName = null;
        try {
            if (view.getId() != View.NO_ID) {
                resName = view.getContext().getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception e) {
        }
        return resName;
    }

    /**
     * Depth-first walk over visible descendants that appends each leaf's text followed by "-" to
     * the shared builder. A layout holding a TextView "OK" and a Button "Cancel" yields
     * "OK-Cancel-". The recursive call's return value is ignored because the text accumulates in
     * the caller's builder, which is modified in place.
     */
    public static String traverseViewContent(final StringBuilder allText, final ViewGroup viewGroup) {
        try {
            if (viewGroup == null) {
                return allText.toString();
            }

            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View childAt = viewGroup.getChildAt(i);
                // A hidden or gone child is skipped together with its whole subtree.
                if (childAt.getVisibility() != View.VISIBLE) {
                    continue;
                }
                if (childAt instanceof ViewGroup) {
                    traverseViewContent(allText, (ViewGroup) childAt);
                } else {
                    CharSequence itemText = null;
                    // Order matters: CheckBox, RadioButton, ToggleButton and SwitchCompat are
                    // Button subclasses, and Button and CheckedTextView are TextView subclasses.
                    // Each subclass must be tested before its parent for its own branch to be
                    // reached.
                    if (childAt instanceof CheckBox) {
                        itemText = ((CheckBox) childAt).getText();
                    } else if (childAt instanceof SwitchCompat) {
                        // A switch always reports its "on" label, whatever its checked state.
                        itemText = ((SwitchCompat) childAt).getTextOn();
                    } else if (childAt instanceof RadioButton) {
                        itemText = ((RadioButton) childAt).getText();
                    } else if (childAt instanceof ToggleButton) {
                        final ToggleButton toggleButton = (ToggleButton) childAt;
                        // A toggle reports the label matching its current state.
                        itemText = toggleButton.isChecked() ? toggleButton.getTextOn() : toggleButton.getTextOff();
                    } else if (childAt instanceof Button) {
                        itemText = ((Button) childAt).getText();
                    } else if (childAt instanceof CheckedTextView) {
                        itemText = ((CheckedTextView) childAt).getText();
                    } else if (childAt instanceof TextView) {
                        itemText = ((TextView) childAt).getText();
                    } else if (childAt instanceof ImageView) {
                        final ImageView imageView = (ImageView) childAt;
                        if (!TextUtils.isEmpty(imageView.getContentDescription())) {
                            itemText = imageView.getContentDescription().toString();
                        }
                    }

                    // Empty or null text adds neither text nor separator, so blank leaves leave no
                    // stray "-".
                    if (!TextUtils.isEmpty(itemText)) {
                        allText.append(itemText.toString());
                        allText.append("-");
                    }
                }
            }
            return allText.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return allText.toString();
    }

    /**
     * Returns the visible label of a single view, or null for a null view, an unhandled type or a
     * null label. Seek bars give their integer progress and rating bars their float rating as
     * text, for example "3.5".
     */
    public static String getElementContent(View view) {
        if (view == null) {
            return null;
        }

        CharSequence text = null;
        if (view instanceof CheckBox) {
            text = ((CheckBox) view).getText();
        } else if (view instanceof SwitchCompat) {
            text = ((SwitchCompat) view).getTextOn();
        } else if (view instanceof RadioButton) {
            text = ((RadioButton) view).getText();
        } else if (view instanceof ToggleButton) {
            final ToggleButton toggleButton = (ToggleButton) view;
            text = toggleButton.isChecked() ? toggleButton.getTextOn() : toggleButton.getTextOff();
        } else if (view instanceof Button) {
            text = ((Button) view).getText();
        } else if (view instanceof CheckedTextView) {
            text = ((CheckedTextView) view).getText();
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText();
        } else if (view instanceof SeekBar) {
            text = String.valueOf(((SeekBar) view).getProgress());
        } else if (view instanceof RatingBar) {
            text = String.valueOf(((RatingBar) view).getRating());
        }

        if (text != null) {
            return text.toString();
        }
        return null;
    }

    /**
     * Maps a view to a fixed type name using the same subclass-first order as the text extraction.
     * It returns null for a null view or any type not listed, such as a plain layout.
     */
    public static String getElementType(View view) {
        if (view == null) {
            return null;
        }

        String text = null;
        if (view instanceof CheckBox) {
            text = "CheckBox";
        } else if (view instanceof SwitchCompat) {
            text = "SwitchCompat";
        } else if (view instanceof RadioButton) {
            text = "RadioButton";
        } else if (view instanceof ToggleButton) {
            text = "ToggleButton";
        } else if (view instanceof Button) {
            text = "Button";
        } else if (view instanceof CheckedTextView) {
            text = "CheckedTextView";
        } else if (view instanceof TextView) {
            text = "TextView";
        } else if (view instanceof ImageButton) {
            text = "ImageButton";
        } else if (view instanceof ImageView) {
            text = "ImageView";
        } else if (view instanceof RatingBar) {
            text = "RatingBar";
        } else if (view instanceof SeekBar) {
            text = "SeekBar";
        }
        return text;
    }

    /**
     * Same wrapper unwrapping as getActivityFromContext, starting from the view's context. It
     * returns null when no Activity is found or a step throws.
     */
    public static Activity getActivityFromView(View view) {
        if (view == null) {
            return null;
        }
        Activity currentActivity = null;
        try {
            Context viewContext = view.getContext();
            if (viewContext != null) {
                if (viewContext instanceof Activity) {
                    currentActivity = (Activity) viewContext;
                } else if (viewContext instanceof ContextWrapper) {
                    while (!(viewContext instanceof Activity) && (viewContext instanceof ContextWrapper)) {
                        viewContext = ((ContextWrapper) viewContext).getBaseContext();
                    }
                    if (viewContext instanceof Activity) {
                        currentActivity = (Activity) viewContext;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return currentActivity;
    }

    /**
     * Collects library, OS, device, app version, hardware, network, memory, carrier and identity
     * properties into one object. If any getter throws, the keys after it are left out and the
     * partial object is still returned. For example, an empty ABI array fails at index 0, so cpu
     * and all keys after it are missing.
     */
    public static JSONObject getPresetProperties(Context context) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("lib", "FedTrackSDK");
            properties.put("lib_version", "2.2.16");
            properties.put("os", "Android");
            properties.put("os_version", DeviceUtils.getOS());
            properties.put("product", DeviceUtils.getManufacturer());
            properties.put("model", DeviceUtils.getModel());

            properties.put("app_version", AppInfoUtils.getAppVersionName(context));
            properties.put("app_versionCode", AppInfoUtils.getVersionCode(context));

            properties.put("orientation", DeviceUtils.isScreenOriatationPortrait(context));
            // Only the first ABI reported by DeviceUtils is kept.
            properties.put("cpu", DeviceUtils.getCpu_ABI()[0]);
            properties.put("brand", DeviceUtils.getBrand());
            properties.put("battery", DeviceUtils.getBattery_Capacity(context));
            properties.put("network_type", NetworkUtils.networkType(context));

            properties.put("memory", DeviceUtils.getAppMemory(context));
            properties.put("RAM", DeviceUtils.getRamFreeSpace(context));
            properties.put("ROM", DeviceUtils.getRomFreeSpace());

            properties.put("cpu_name", DeviceUtils.getCpuName());
            // The CPU figure from PerformanceDataManager is stored as text with a "%" suffix, for
            // example "12%".
            properties.put("cpu_rate", PerformanceDataManager.getInstance().getCpuData()+"%");

            properties.put("operators", FedTrackDataUtils.getCarrier(context));

            properties.put("oneid", LiTrack.sharedInstance().getOneId());
            properties.put("sdk_data_channel", "1");
            properties.put("hash_data_id",FedMd5Utils.getFedMD5());
        } catch (Exception ex) {
            FedLog.printStackTrace(ex);
        }
        return properties;
    }


    // Without a device id the record is stored locally instead of being returned for sending
    private static boolean saveNoInfo(TrackLogBean trackLogBean){
        // Reads the device id the bean carries; a null bean gives a null id.
        String deviceID = trackLogBean == null ? null: trackLogBean.getDevice_id();
        // A null bean counts as "not to send", so callers return null.
        if (trackLogBean == null){
            return true;
        } else if (TextUtils.isEmpty(deviceID)) {
            ContentValues initialValues = new ContentValues();
            JSONObject json = trackLogBean.toJSON();
            initialValues.put("data", !(json instanceof JSONObject) ? json.toString() : NBSJSONObjectInstrumentation.toString(json));
            // created_at is written as 0 rather than a real timestamp, and the row is inserted at
            // the event URI from DbParams.
            initialValues.put("created_at", 0);
            FedTrackDBDataHelper.getInstance().insert(DbParams.getInstance().getEventUri(),initialValues);
            // true tells every builder to return null instead of JSON; false (device id present)
            // lets it return the bean's JSON.
            return true;
        } else
            return false;
    }


}
