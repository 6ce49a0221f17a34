/*
 * Persists a first-start flag under the key first_start. An absent key reads as true, and stored
 * text goes through Boolean.valueOf, so any text other than "true" (in any letter case) reads as
 * false.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** 是否首次启动 */
public class CollectionFirstStart extends PersistentCollection<Boolean> {

    public CollectionFirstStart(SharedPreferences preferences) {
        super(preferences, "first_start");
    }

    @Override
    protected Boolean create() {
        return true;
    }

    @Override
    protected Boolean load(String value) {
        return Boolean.valueOf(value);
    }
}
