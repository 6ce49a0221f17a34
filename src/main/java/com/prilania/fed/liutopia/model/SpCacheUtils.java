/*
 * Wraps one private SharedPreferences file in a lazily created singleton. Each value is stored
 * beside a companion key, the key plus "_expired_at", which holds its expiry in epoch
 * milliseconds.
 */
package com.prilania.fed.liutopia.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 带有效期的 SharedPreferences 缓存：setString 存入的值在 expiredTime 秒后失效，失效后 getString
 * 返回默认值。
 */
public class SpCacheUtils {

    private static final String SP_NAME = "sp_cache";
    private static final String EXPIRED_SUFFIX = "_expired_at";

    private static volatile SpCacheUtils sInstance;

    private final SharedPreferences mSharedPreferences;

    private SpCacheUtils(Context context) {
        // Uses the application context, so the singleton keeps no activity alive; later
        // getInstance calls ignore their context argument.
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpCacheUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SpCacheUtils.class) {
                if (sInstance == null) {
                    sInstance = new SpCacheUtils(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 存入 value，expiredTime 秒后失效
     */
    public void setString(String key, String value, int expiredTime) {
        // With expiredTime 60 at time T, the expiry is T + 60000. With 0 the value expires at
        // once, because getString tests with >=.
        mSharedPreferences.edit()
                .putString(key, value)
                .putLong(key + EXPIRED_SUFFIX, System.currentTimeMillis() + expiredTime * 1000L)
                .apply();
    }

    /**
     * 未存或已失效时返回 defValue，失效的值同时被删除
     */
    public String getString(String key, String defValue) {
        // A value that has no expiry key reads 0 here, so it counts as expired and is removed on
        // its first read.
        long expiredAt = mSharedPreferences.getLong(key + EXPIRED_SUFFIX, 0);
        if (!mSharedPreferences.contains(key)) {
            return defValue;
        }
        if (System.currentTimeMillis() >= expiredAt) {
            mSharedPreferences.edit().remove(key).remove(key + EXPIRED_SUFFIX).apply();
            return defValue;
        }
        return mSharedPreferences.getString(key, defValue);
    }
}
