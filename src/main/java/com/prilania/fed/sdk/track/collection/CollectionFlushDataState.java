/*
 * Persists the flush flag under the key sub_process_flush_data. An absent key reads as false, and
 * stored text is parsed with Boolean.valueOf, so anything other than a case-insensitive "true"
 * also gives false.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** 是否开启数据全量上报，默认关闭 */
public class CollectionFlushDataState extends PersistentCollection<Boolean> {

    public CollectionFlushDataState(SharedPreferences preferences) {
        super(preferences, "sub_process_flush_data");
    }

    @Override
    protected Boolean create() {
        return false;
    }

    @Override
    protected Boolean load(String value) {
        return Boolean.valueOf(value);
    }
}
