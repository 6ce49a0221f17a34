package com.prilania.fed.base.view.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilania.fed.base.view.base.BaseApplication;

/**
 * The app's key-value cache (user data, search history, chosen system, cached API bodies), kept
 * in one SharedPreferences file so it outlives the process. init with a null context uses the
 * application.
 */
public class DataCacheSingleton {

    private static final String CACHE_NAME = "data_cache";
    private static volatile DataCacheSingleton INSTANCE;

    private final SharedPreferences mPreferences;

    private DataCacheSingleton(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        synchronized (DataCacheSingleton.class) {
            INSTANCE = new DataCacheSingleton(context != null ? context : BaseApplication.getInstance());
        }
    }

    public static DataCacheSingleton get() {
        if (INSTANCE == null) {
            init(null);
        }
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
