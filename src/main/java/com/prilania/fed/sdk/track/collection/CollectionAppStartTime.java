/*
 * Persists the app start time under "app_start_time". create yields 0L, and load parses with
 * Long.valueOf, which throws NumberFormatException on non-numeric text.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** 应用启动时间，毫秒 */
public class CollectionAppStartTime extends PersistentCollection<Long> {

    public CollectionAppStartTime(SharedPreferences preferences) {
        super(preferences, "app_start_time");
    }

    @Override
    protected Long create() {
        return 0L;
    }

    @Override
    protected Long load(String value) {
        return Long.valueOf(value);
    }
}
