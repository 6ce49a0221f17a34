/*
 * Persists the one id as plain text under the key events_one_id. An absent key reads as null,
 * because create supplies no default; committing null removes the key.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** OneId */
public class CollectionOneId extends PersistentCollection<String> {

    public CollectionOneId(SharedPreferences preferences) {
        super(preferences, "events_one_id");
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
