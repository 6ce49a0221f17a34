/*
 * Persists the auxiliary account id under the "account_id_sup" key. create yields null, and load
 * returns the stored string unchanged.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** 辅助账号 id */
public class CollectionAccountIdSup extends PersistentCollection<String> {

    public CollectionAccountIdSup(SharedPreferences preferences) {
        super(preferences, "account_id_sup");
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
