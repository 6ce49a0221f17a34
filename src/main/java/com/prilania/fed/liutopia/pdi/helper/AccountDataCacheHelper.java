/*
 * Saves one SystemRes object as a JSON string in a private SharedPreferences file and reads it
 * back. It can also wipe that whole file.
 */
package com.prilania.fed.liutopia.pdi.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilania.fed.liutopia.pdi.model.res.SystemRes;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class AccountDataCacheHelper {
    private static final String SP_KEY_SYSTEM = "SP_KEY_SYSTEM";

    private final SharedPreferences mSPrefs;

    public AccountDataCacheHelper(Context appContext) {
        // Every instance opens the same account_data_cache file, so separate instances read and
        // write shared data.
        this.mSPrefs = appContext.getSharedPreferences("account_data_cache", Context.MODE_PRIVATE);
    }

    /**
     * 缓存用户业务功能身份信息
     */
    public void putSystem(SystemRes systemRes) {
        // A null argument leaves any stored value in place rather than removing it.
        if (systemRes == null) {
            return;
        }
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // a following getSystem already sees the new value.
        mSPrefs.edit().putString(SP_KEY_SYSTEM, NBSGsonInstrumentation.toJson(new Gson(), systemRes)).apply();
    }

    /**
     * 读取缓存的用户业务功能身份信息
     */
    public SystemRes getSystem() {
        String systemRes = mSPrefs.getString(SP_KEY_SYSTEM, "");
        // When nothing is stored, or the stored value is empty, the result is null rather than an
        // empty object.
        if (TextUtils.isEmpty(systemRes)) {
            return null;
        }
        return NBSGsonInstrumentation.fromJson(new Gson(), systemRes, SystemRes.class);
    }

    public void clear() {
        // Clears every key in the file, not only SP_KEY_SYSTEM.
        mSPrefs.edit().clear().apply();
    }
}
