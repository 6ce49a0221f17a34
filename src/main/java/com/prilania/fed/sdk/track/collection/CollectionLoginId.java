/*
 * Persists the login id as plain text under the key events_login_id. An absent key reads as null,
 * because create supplies no default; committing null removes the key.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** 登录 id */
public class CollectionLoginId extends PersistentCollection<String> {

    public CollectionLoginId(SharedPreferences preferences) {
        super(preferences, "events_login_id");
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
