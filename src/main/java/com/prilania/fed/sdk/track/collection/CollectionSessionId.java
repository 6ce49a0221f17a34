/*
 * Persists a session id under the key session_id, generating a 32-character hex id from a random
 * UUID with its hyphens removed. An id produced by get for an absent key is cached only in memory
 * until committed.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 会话 id：提交 null 时开始一个新会话，生成新的 id
 */
public class CollectionSessionId extends PersistentCollection<String> {

    public CollectionSessionId(SharedPreferences preferences) {
        super(preferences, "session_id");
    }

    @Override
    public synchronized void commit(String item) {
        // Unlike the base class, null never removes the key here; a fresh id is written instead.
        super.commit(item == null ? create() : item);
    }

    @Override
    protected String create() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    protected String load(String value) {
        return value;
    }
}
