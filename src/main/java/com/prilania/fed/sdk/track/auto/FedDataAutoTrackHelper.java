/*
 * Turns UI and page callbacks into tracking events. Each public static hook gathers facts about
 * the clicked control or page into a JSONObject, serialises it and passes it to
 * LiTrack.sharedInstance().track with the behaviour level and an ActionType picked per hook. Click
 * hooks consult isAutoTrackEventTypeIgnored with 4, page create/start/pause hooks with 16 and the
 * destroy hook with 32, and return early when told to. Two static fields link the page hooks:
 * mOldActivity carries the last recorded page name into later refer_url values, and
 * mPageSessionId, set on start, ties start, pause, exposure time and app start together.
 * Exceptions raised while building or sending an event are caught and printed inside each hook.
 */
package com.prilania.fed.sdk.track.auto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.annotation.Keep;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.config.ActionType;
import com.prilania.fed.sdk.track.config.LevelType;
import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.network.HttpLogInterceptor;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

@NBSInstrumented
public class FedDataAutoTrackHelper {

    /**
     * Canonical class name of the last page recorded by start, pause or RN create. It starts
     * empty, so the first page's refer_url is an empty string.
     */
    private static String mOldActivity = "";

    /**
     * Millisecond timestamp taken on each page start. Pause reuses it as page_session_id and
     * subtracts it to get exposure time, and the app start report passes it on. It is zero until
     * the first start.
     */
    private static long mPageSessionId = 0;

    @Keep
    public static void trackApplicationAttachBaseContext() {
    }

    /**
     * Records a click on a dialog button. The which value is passed to getButton, so for platform
     * or AppCompat alert dialogs the pressed button's text becomes the element content.
     */
    @Keep
    public static void fedTrackViewOnClick(DialogInterface dialog, int which) {
        // Same ignore check as every click hook below; a true result skips all work, including the
        // Dialog narrowing.
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(4)) {
            return;
        }
        try {
            Dialog dialog_ = null;
            // Only real Dialog instances carry a context and buttons, so any other DialogInterface
            // produces no event.
            if (dialog instanceof Dialog) {
                dialog_ = (Dialog) dialog;
            }

            if (dialog_ == null) {
                return;
            }
            // The page comes from the dialog's context when that resolves to an Activity, falling
            // back to the owner activity set on the dialog. With neither, $pageName is left out.
            Activity activity = AssemblyDataUtils.getActivityFromContext(dialog_.getContext());
            if (activity == null) {
                activity = dialog_.getOwnerActivity();
            }

            JSONObject result = new JSONObject();

            if (activity != null) {
                // The page is identified by the Activity's canonical class name, the same key
                // every hook uses for $pageName and current_url.
                result.put("$pageName", activity.getClass().getCanonicalName());
            }

            Button button = null;
            // Both the platform and the AppCompat AlertDialog are checked because they are
            // separate classes. Any other Dialog leaves button null, so the event carries no
            // content.
            if (dialog_ instanceof AlertDialog) {
                button = ((AlertDialog) dialog_).getButton(which);
            } else if (dialog_ instanceof androidx.appcompat.app.AlertDialog) {
                button = ((androidx.appcompat.app.AlertDialog) dialog_).getButton(which);
            }

            if (button != null) {
                result.put("$element_content", button.getText());
            }
            result.put("$element_type", "Dialog");
            // Arguments in order: the fixed 2000, the behaviour level, the click action's
            // description and value, the serialised properties and the literal "autotrack". Every
            // hook in this class sends this same shape.
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.APP_CLICK.getDescription(),
                    ActionType.APP_CLICK.value(), NBSJSONObjectInstrumentation.toString(result), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * CompoundButton的点击事件
     *
     * @param compoundButton 控件
     * @param isChecked      是否选中
     */
    public static void fedTrackViewOnClick(CompoundButton compoundButton, boolean isChecked) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(4)) {
            return;
        }
        try {
            // Without a context neither the id nor the page can be resolved, so the hook ends
            // without an event.
            Context context = compoundButton.getContext();
            if (context == null) {
                return;
            }
            // 事件属性
            JSONObject properties = new JSONObject();
            Activity activity = AssemblyDataUtils.getActivityFromContext(context);

            // The inner try keeps a failed resource lookup, such as a view without an id where
            // getResourceEntryName throws, from dropping the whole event; only $element_id is
            // lost.
            try {
                String viewId = context.getResources().getResourceEntryName(compoundButton.getId());
                if (!TextUtils.isEmpty(viewId)) {
                    properties.put("$element_id", viewId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (activity != null) {
                properties.put("$pageName", activity.getClass().getCanonicalName());
            }

            String content = null;
            String viewType = null;
            // Content depends on the widget. CheckBox and RadioButton use their label, while
            // SwitchCompat and ToggleButton use the on or off text matching the new state; for
            // example, checking a toggle whose textOn is "ON" records "ON". Any other
            // CompoundButton gets only its class name as type.
            if (compoundButton instanceof CheckBox) {
                viewType = "CheckBox";
                CheckBox checkBox = (CheckBox) compoundButton;
                if (!TextUtils.isEmpty(checkBox.getText())) {
                    content = checkBox.getText().toString();
                }
            } else if (compoundButton instanceof SwitchCompat) {
                viewType = "SwitchCompat";
                SwitchCompat switchCompat = (SwitchCompat) compoundButton;
                if (isChecked) {
                    if (!TextUtils.isEmpty(switchCompat.getTextOn())) {
                        content = switchCompat.getTextOn().toString();
                    }
                } else {
                    if (!TextUtils.isEmpty(switchCompat.getTextOff())) {
                        content = switchCompat.getTextOff().toString();
                    }
                }
            } else if (compoundButton instanceof ToggleButton) {
                viewType = "ToggleButton";
                ToggleButton toggleButton = (ToggleButton) compoundButton;
                if (isChecked) {
                    if (!TextUtils.isEmpty(toggleButton.getTextOn())) {
                        content = toggleButton.getTextOn().toString();
                    }
                } else {
                    if (!TextUtils.isEmpty(toggleButton.getTextOff())) {
                        content = toggleButton.getTextOff().toString();
                    }
                }
            } else if (compoundButton instanceof RadioButton) {
                viewType = "RadioButton";
                RadioButton radioButton = (RadioButton) compoundButton;
                if (!TextUtils.isEmpty(radioButton.getText())) {
                    content = radioButton.getText().toString();
                }
            } else {
                viewType = compoundButton.getClass().getCanonicalName();
            }

            if (!TextUtils.isEmpty(content)) {
                properties.put("$element_content", content);
            }

            if (!TextUtils.isEmpty(viewType)) {
                properties.put("$element_type", viewType);
            }

            // The new state is recorded for every widget type, so an unlabeled CheckBox still
            // yields a type plus isChecked.
            properties.put("isChecked", isChecked);
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.APP_CLICK.getDescription(),
                    ActionType.APP_CLICK.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Dialog列表项的点击事件
     **/
    @Keep
    public static void fedTrackViewOnClick(DialogInterface dialog, int which, boolean isChecked) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(4)) {
            return;
        }
        try {
            Dialog dialog_ = null;
            // Same Dialog narrowing and page lookup as the button variant above.
            if ((dialog instanceof Dialog)) {
                dialog_ = (Dialog) dialog;
            }
            if (dialog_ == null) {
                return;
            }
            Activity activity = AssemblyDataUtils.getActivityFromContext(dialog_.getContext());
            if (activity == null) {
                activity = dialog_.getOwnerActivity();
            }
            JSONObject result = new JSONObject();
            if (activity != null) {
                result.put("$pageName", activity.getClass().getCanonicalName());
            }

            // Only alert dialogs expose a ListView here. For them, the item at index which is read
            // from the list's adapter.
            ListView lw = null;
            if (dialog_ instanceof AlertDialog) {
                lw = ((AlertDialog) dialog_).getListView();
            } else if (dialog_ instanceof androidx.appcompat.app.AlertDialog) {
                lw = ((androidx.appcompat.app.AlertDialog) dialog_).getListView();
            }
            if (lw != null) {
                Object adapter = lw.getAdapter().getItem(which);
                // Content is stored only when the item is a String; items of any other type,
                // including non-String CharSequences, leave $element_content out.
                if (adapter != null && adapter instanceof String) {
                    result.put("$element_content", adapter);
                }
            }
            // The passed checked state is recorded whether or not content was found.
            result.put("isChecked", isChecked);
            result.put("$element_type", "Dialog");
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.APP_CLICK.getDescription(),
                    ActionType.APP_CLICK.value(), NBSJSONObjectInstrumentation.toString(result), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * MenuItem的点击事件
     *
     * @param context Context
     * @param item    MenuItem
     */
    @Keep
    public static void fedTrackViewOnClick(Object context, MenuItem item) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(4)) {
            return;
        }
        try {
            // The context parameter is typed Object, so any holder can be passed. When it is not a
            // Context, the event keeps only the type and title.
            Context context_ = null;
            if ((context instanceof Context)) {
                context_ = (Context) context;
            }
            // 事件属性
            JSONObject properties = new JSONObject();
            properties.put("$element_type", "menuItem");
            // The title is stored for every menu item, even without a usable context.
            properties.put("$element_content", item.getTitle());
            if (context_ != null) {
                try {
                    // The menu item id is resolved to a resource entry name the same way view ids
                    // are; a failure only drops $element_id.
                    String viewId = context_.getResources().getResourceEntryName(item.getItemId());
                    if (!TextUtils.isEmpty(viewId)) {
                        properties.put("$element_id", viewId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Page lookup happens only with a real Context; otherwise $pageName is absent.
                Activity activity = AssemblyDataUtils.getActivityFromContext(context_);
                if (activity != null) {
                    properties.put("$pageName", activity.getClass().getCanonicalName());
                }
            }

            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.APP_CLICK.getDescription(),
                    ActionType.APP_CLICK.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 通过TabHost切换TabWidget触发的事件
     *
     * @param tabId 选中的TabId
     */
    @Keep
    public static void fedTrackTabHost(String tabId) {

        // Only the tab id string is known here, so no page name or element id is attached.
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(4)) {
            return;
        }
        try {
            // 事件属性
            JSONObject properties = new JSONObject();
            properties.put("$element_type", "TabHost");
            properties.put("$element_content", tabId);
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.APP_CLICK.getDescription(),
                    ActionType.APP_CLICK.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Keep
    public static void fedTrackExpandableListViewGroupOnClick(ExpandableListView view, View v, int groupPosition) {
        // Group-only clicks delegate with childPosition -1, which the full variant treats as "no
        // child".
        fedTrackExpandableListViewGroupOnClick(view, v, groupPosition, -1);
    }

    @Keep
    public static void fedTrackExpandableListViewGroupOnClick(ExpandableListView view, View v, int groupPosition, int childPosition) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(4)) {
            return;
        }
        try {
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            // 事件属性
            JSONObject properties = new JSONObject();

            Activity activity = AssemblyDataUtils.getActivityFromContext(context);

            if (activity != null) {
                properties.put("$pageName", activity.getClass().getCanonicalName());
            }

            // -1 selects the single-number form: group 2 with child 5 gives "2:5", and group 2
            // alone gives "2".
            if (childPosition != -1) {
                properties.put("$element_position", String.format(Locale.CHINA, "%d:%d", groupPosition, childPosition));
            } else {
                properties.put("$element_position", String.format(Locale.CHINA, "%d", groupPosition));
            }

            // The id belongs to the ExpandableListView itself, not to the clicked row view v.
            String viewId = AssemblyDataUtils.getViewId(view);

            if (!TextUtils.isEmpty(viewId)) {
                properties.put("$element_id", viewId);
            }

            properties.put("$element_type", "ExpandableListView");

            String content = null;

            // Text is gathered only from ViewGroup rows; a plain View row contributes no content
            // here.
            if (v instanceof ViewGroup) {
                try {
                    content = AssemblyDataUtils.traverseViewContent(new StringBuilder(), (ViewGroup) v);
                    if (!TextUtils.isEmpty(content)) {
                        // The last character of the collected text is removed before storing, so a
                        // 6-character result keeps its first 5. The emptiness check stops
                        // substring from getting an end index of -1.
                        content = content.substring(0, content.length() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(content)) {
                properties.put("$element_content", content);
            }

            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.APP_CLICK.getDescription(),
                    ActionType.APP_CLICK.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * AdapterView 控件的点击事件
     */
    @Keep
    public static void fedTrackViewOnClick(AdapterView parent, View view, int position) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(4)) {
            return;
        }

        try {
            // No context means no page or id can be resolved, so no event is sent.
            Context context = parent.getContext();
            if (context == null) {
                return;
            }

            JSONObject properties = new JSONObject();

            Activity activity = AssemblyDataUtils.getActivityFromContext(context);

            // The id comes from the AdapterView, not the clicked row, while the content below
            // comes from the row.
            String viewId = AssemblyDataUtils.getViewId(parent);

            if (!TextUtils.isEmpty(viewId)) {
                properties.put("$element_id", viewId);
            }
            if (activity != null) {
                properties.put("$pageName", activity.getClass().getCanonicalName());
            }
            // The position is stored as a decimal string, for example 3 becomes "3".
            properties.put("$element_position", String.valueOf(position));


            // Spinners take content from the adapter item at the position, and only when that item
            // is a String; the row view is not read.
            if (parent instanceof Spinner) {
                properties.put("$element_type", "Spinner");
                Object itemAtPosition = parent.getItemAtPosition(position);
                if (itemAtPosition != null && itemAtPosition instanceof String) {
                    properties.put("$element_content", itemAtPosition);
                }
            } else {
                // AdapterView subclasses other than ListView and GridView get no $element_type.
                if (parent instanceof ListView) {
                    properties.put("$element_type", "ListView");
                } else if (parent instanceof GridView) {
                    properties.put("$element_type", "GridView");
                }
                String content = null;
                // ViewGroup rows are traversed and trimmed of their last character as in the
                // expandable-list hook, while single views use getElementContent.
                if (view instanceof ViewGroup) {
                    try {
                        content = AssemblyDataUtils.traverseViewContent(new StringBuilder(), (ViewGroup) view);
                        if (!TextUtils.isEmpty(content)) {
                            content = content.substring(0, content.length() - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    content = AssemblyDataUtils.getElementContent(view);
                }
                if (!TextUtils.isEmpty(content)) {
                    properties.put("$element_content", content);
                }
            }

            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.APP_CLICK.getDescription(),
                    ActionType.APP_CLICK.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Keep
    public static void fedTrackViewOnClick(View view) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(4)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            // Unlike the other click hooks, these properties are put without emptiness checks, so
            // the values from AssemblyDataUtils go in as returned.
            String viewType = AssemblyDataUtils.getElementType(view);
            // 事件属性
            properties.put("$element_type", viewType);
            properties.put("$element_id", AssemblyDataUtils.getViewId(view));
            properties.put("$element_content", AssemblyDataUtils.getElementContent(view));
            // The page is resolved from the view itself rather than from a context.
            Activity activity = AssemblyDataUtils.getActivityFromView(view);
            if (activity != null) {
                properties.put("$pageName", activity.getClass().getCanonicalName());
            }
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.APP_CLICK.getDescription(),
                    ActionType.APP_CLICK.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Keep
    public static void trackActivityOnCreate(Object activity) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(16)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            // A null activity still sends a PAGE_CREATE event, just with empty properties.
            if (activity != null) {
                properties.put("current_url", activity.getClass().getCanonicalName());
                // refer_url is the last page recorded by start, pause or RN create; create itself
                // does not update mOldActivity.
                properties.put("refer_url", TextUtils.isEmpty(mOldActivity) ? "" : mOldActivity);
            }
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.PAGE_CREATE.getDescription(),
                    ActionType.PAGE_CREATE.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Keep
    public static void trackActivityOnStart(Object activity) {
        Log.e("trackActivityOnStart", "--");
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(16)) {
            return;
        }
        try {
            // A fresh session id is taken before the event, so PAGE_IN, the later PAGE_OUT and the
            // exposure time all share it.
            mPageSessionId = System.currentTimeMillis();
            JSONObject properties = new JSONObject();
            if (activity != null) {
                properties.put("current_url", activity.getClass().getCanonicalName());
                properties.put("refer_url", TextUtils.isEmpty(mOldActivity) ? "" : mOldActivity);
                properties.put("page_session_id", mPageSessionId);
            }
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.PAGE_IN.getDescription(),
                    ActionType.PAGE_IN.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
            // mOldActivity is updated only after sending, so this event's refer_url still names
            // the previous page and the next page event refers to this one.
            mOldActivity = activity.getClass().getCanonicalName();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Keep
    public static void trackActivityOnPause(Object activity) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(16)) {
            return;
        }
        try {
            // PAGE_OUT is sent first, then EXPOSURE_TIME in a separate object carrying the same
            // session id and refer_url.
            JSONObject properties = new JSONObject();
            if (activity != null) {
                properties.put("current_url", activity.getClass().getCanonicalName());
                properties.put("refer_url", TextUtils.isEmpty(mOldActivity) ? "" : mOldActivity);
                properties.put("page_session_id", mPageSessionId);
            }
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.PAGE_OUT.getDescription(),
                    ActionType.PAGE_OUT.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");

            JSONObject properties1 = new JSONObject();
            if (activity != null) {
                properties1.put("current_url", activity.getClass().getCanonicalName());
                properties1.put("page_session_id", mPageSessionId);
                properties1.put("refer_url", TextUtils.isEmpty(mOldActivity) ? "" : mOldActivity);
                // This is the time since the matching start: a start at 1000 ms and a pause at
                // 4500 ms give 3500.
                properties1.put("exposure_time", System.currentTimeMillis() - mPageSessionId);
            }
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.EXPOSURE_TIME.getDescription(),
                    ActionType.EXPOSURE_TIME.value(), NBSJSONObjectInstrumentation.toString(properties1), "autotrack");
            // The name is stored after both events, so both still report the previous refer_url.
            mOldActivity = activity.getClass().getCanonicalName();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reports app start only when the database's activity count is exactly 1, passing the last
     * start's session id and the current time. Any failure is swallowed without output.
     */
    private static void appStartTime(){
        try {
            int count = FedTrackDatabaseHelper.getInstance().getActivityCount();
            if (count == 1) {
                LiTrack.sharedInstance().appStartTrack(mPageSessionId, System.currentTimeMillis());
            }
        }catch (Exception e){

        }
    }

    @Keep
    public static void trackActivityOnDestroy(Object activity) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(32)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            // Destroy records only current_url and leaves mOldActivity untouched.
            if (activity != null) {
                properties.put("current_url", activity.getClass().getCanonicalName());
            }
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.PAGE_DESTROY.getDescription(),
                    ActionType.PAGE_DESTROY.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Keep
    public static void trackActivityOnWindow(Object activity, boolean result) {
        // Only a true result leads to the app start check; false does nothing.
        if (result) {
            appStartTime();
        }
    }

    @Keep
    public static void trackAdapterOnBind(RecyclerView.ViewHolder viewHolder, int position) {
        // Sends ITEM_CREATE for each bind with the holder's class and bound position. A null
        // holder still sends an event with empty properties.
        try {
            JSONObject jsonObject = new JSONObject();
            if (viewHolder != null) {
                jsonObject.put("$classPath", viewHolder.getClass().getCanonicalName());
                jsonObject.put("$position", position);
            }
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.ITEM_CREATE.getDescription(),
                    ActionType.ITEM_CREATE.value(), NBSJSONObjectInstrumentation.toString(jsonObject), "autotrack");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Keep
    public static void trackIntercept(OkHttpClient.Builder builder) {
        // A null builder is left unchanged.
        if (null != builder) {
            try {
                // networkInterceptors returns the builder's modifiable list, so adding to it
                // installs the interceptor on clients built afterwards. haveInterceptor keeps
                // repeat calls from adding a second one.
                List<Interceptor> interceptors = builder.networkInterceptors();
                if (FedAutoUtils.haveInterceptor(interceptors)) {
                    interceptors.add(new HttpLogInterceptor());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Page-create variant for a page known only by name. refer_url is the raw mOldActivity, and
     * unlike the activity version this one then replaces mOldActivity with the given name, even
     * when that name is empty.
     */
    public static void trackRNOnCreate(String activity) {
        if (LiTrack.sharedInstance().isAutoTrackEventTypeIgnored(16)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(activity)) {
                properties.put("current_url", activity);
                properties.put("refer_url", mOldActivity);
            }
            LiTrack.sharedInstance().track(2000, LevelType.BEHAVIOR_LEVEL.value(), ActionType.PAGE_CREATE.getDescription(),
                    ActionType.PAGE_CREATE.value(), NBSJSONObjectInstrumentation.toString(properties), "autotrack");
            mOldActivity = activity;
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
