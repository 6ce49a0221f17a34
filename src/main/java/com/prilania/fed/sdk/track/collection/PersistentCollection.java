/*
 * Base class for one value kept as text in SharedPreferences under a fixed key, cached in memory
 * after the first read or commit. Subclasses supply the default (create), the parser (load) and
 * optionally the formatter (save). get and commit are synchronized on each instance.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.SharedPreferences;

/**
 * 一项持久化的采集数据：值保存在 SDK 的 SharedPreferences 中，读取时缓存在内存里
 */
public abstract class PersistentCollection<T> {

    private final SharedPreferences mPreferences;
    private final String mKey;
    private T mItem;
    private boolean mLoaded;

    PersistentCollection(SharedPreferences preferences, String key) {
        this.mPreferences = preferences;
        this.mKey = key;
    }

    /**
     * 未保存过时返回 create() 的默认值
     */
    public synchronized T get() {
        if (!mLoaded) {
            String data = mPreferences.getString(mKey, null);
            // The default from create() is cached but not written, so another instance reading the
            // same absent key calls create() again.
            mItem = data == null ? create() : load(data);
            mLoaded = true;
        }
        return mItem;
    }

    public synchronized void commit(T item) {
        mItem = item;
        mLoaded = true;
        SharedPreferences.Editor editor = mPreferences.edit();
        if (item == null) {
            editor.remove(mKey);
        } else {
            editor.putString(mKey, save(item));
        }
        // apply writes asynchronously; this instance's cache already holds the new value.
        editor.apply();
    }

    protected abstract T create();

    protected abstract T load(String value);

    protected String save(T item) {
        return String.valueOf(item);
    }
}
