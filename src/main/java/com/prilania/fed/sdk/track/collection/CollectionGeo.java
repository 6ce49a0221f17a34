/*
 * Persists the geo JSON string under the key app_geo and returns stored text unchanged. When the
 * key is absent it returns an empty string, not null.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/** 设备 IP 查询得到的地理信息（JSON 字符串） */
public class CollectionGeo extends PersistentCollection<String> {

    public CollectionGeo(SharedPreferences preferences) {
        super(preferences, "app_geo");
    }

    @Override
    protected String create() {
        return "";
    }

    @Override
    protected String load(String value) {
        return value;
    }
}
