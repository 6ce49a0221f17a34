/*
 * Builds the persisted-collection wrappers from their preference keys, all sharing one private
 * SharedPreferences file. initLoader stores that file in a static field. loadPersistent then
 * returns a new wrapper on every call, so two calls for the same key give separate in-memory
 * caches over the same stored value, and a commit through one is not seen by the other once it has
 * loaded.
 */
package com.prilania.fed.sdk.track.config;

import android.content.Context;
import android.content.SharedPreferences;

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
import com.prilania.fed.sdk.track.collection.PersistentCollection;

/**
 * 按名称加载持久化的采集项；initLoader 必须先于 loadPersistent 调用
 */
public class CollectionLoader {

    private static final String PREFERENCE_NAME = "com.prilania.fed.sdk.track.FedTrackDataAPI";
    private static SharedPreferences sPreferences;

    public static void initLoader(Context context) {
        // Uses the application context so the static field never holds an Activity. Calling it
        // again affects only wrappers created afterwards; existing wrappers keep their own
        // reference.
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未知的名称返回 null
     */
    public static PersistentCollection<?> loadPersistent(String name) {
        // Each case name is the preference key, e.g. "session_id" returns a CollectionSessionId
        // over key session_id. A null name throws NullPointerException from the string switch.
        // Calling before initLoader hands the wrapper null preferences.
        switch (name) {
            case "app_start_time":
                return new CollectionAppStartTime(sPreferences);
            case "session_id":
                return new CollectionSessionId(sPreferences);
            case "first_start":
                return new CollectionFirstStart(sPreferences);
            case "first_day":
                return new CollectionFirstDay(sPreferences);
            case "events_login_id":
                return new CollectionLoginId(sPreferences);
            case "events_device_id":
                return new CollectionDeviceId(sPreferences);
            case "events_one_id":
                return new CollectionOneId(sPreferences);
            case "account_id_sup":
                return new CollectionAccountIdSup(sPreferences);
            case "sub_process_flush_data":
                return new CollectionFlushDataState(sPreferences);
            case "app_geo":
                return new CollectionGeo(sPreferences);
            default:
                // Any other name gives null. The wildcard result needs a cast to the concrete
                // subclass before get or commit.
                return null;
        }
    }
}
