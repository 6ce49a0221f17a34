/*
 * Persists the first-day date string under the key first_day. It reads as null until a value is
 * committed, and the lifecycle callbacks treat that null as "not yet stamped".
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** 首日日期 */
public class CollectionFirstDay extends PersistentCollection<String> {

    public CollectionFirstDay(SharedPreferences preferences) {
        super(preferences, "first_day");
    }

    @Override
    protected String create() {
        return null;
    }

    @Override
    protected String load(String value) {
        return value;
    }
}
