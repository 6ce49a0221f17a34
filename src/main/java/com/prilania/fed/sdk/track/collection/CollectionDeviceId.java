/*
 * Persists the device id as plain text under the key events_device_id. When nothing is stored, get
 * returns null, because create supplies no default.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** 设备 id */
public class CollectionDeviceId extends PersistentCollection<String> {

    public CollectionDeviceId(SharedPreferences preferences) {
        super(preferences, "events_device_id");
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
