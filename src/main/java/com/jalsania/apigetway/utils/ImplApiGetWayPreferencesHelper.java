/*
 * Stores the gateway key material, header token, device ID and key validity times in one private
 * SharedPreferences file under short fixed keys. String getters default to empty and long getters
 * to 0 when nothing was saved. The key setters write asynchronously with apply, while the token,
 * device ID and time setters write synchronously with commit.
 */
package com.jalsania.apigetway.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsania.apigetway.ApiConstants;

public class ImplApiGetWayPreferencesHelper implements PreferencesApiGetWayHelper {
    private final SharedPreferences mSPrefs;
    private static final String SHAREDPREFERENCES_NAME = "k_c_1_4_1";
    private static final String AES_KEY = "k22";
    private static final String HAC_KEY = "k11";
    private static final String KEY_ID = "k33";
    private static final String HEAD_TOKEN = "t1";
    private static final String D_ID = "d1";
    /**
     * Holds the commit result of the last setHeadToken call on this instance only, and is false
     * until then.
     */
    private boolean tokenCommint;//记录口令是否已存储

    private static final String KEY_VALID_FROM = "validFrom";//生效时间
    private static final String KEY_VALID_TO = "validTo";//有效期
    private static final String KEY_UPDATE_FROM = "updateFrom";//检查更新


    public ImplApiGetWayPreferencesHelper(Context context) {
        mSPrefs = context.getSharedPreferences(
                SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getHacKEY() {
        return mSPrefs.getString(HAC_KEY, "");
    }

    @Override
    public void setHacKey(String token) {
        mSPrefs.edit().putString(HAC_KEY, token).apply();
    }

    @Override
    public String getAesKEY() {
        return mSPrefs.getString(AES_KEY, "");
    }

    @Override
    public void setAesKey(String token) {
        mSPrefs.edit().putString(AES_KEY, token).apply();
    }

    @Override
    public String getKeyId() {
        return mSPrefs.getString(KEY_ID, "");
    }

    @Override
    public void setKeyId(String keyId) {
        mSPrefs.edit().putString(KEY_ID, keyId).apply();
    }


    @Override
    public String getHeadToken() {
        // Falls back to the current static ApiConstants.HEADER_TOKEN when no token has been saved.
        return mSPrefs.getString(HEAD_TOKEN, ApiConstants.HEADER_TOKEN);
    }

    @Override
    public void setHeadToken(String headToken) {
        // The static header token is updated before the write, so it changes even if commit fails.
        ApiConstants.HEADER_TOKEN = headToken;
        tokenCommint=mSPrefs.edit().putString(HEAD_TOKEN, headToken).commit();
    }

    @Override
    public String getDeviceId() {
        return mSPrefs.getString(D_ID, "");
    }

    @Override
    public void setDeviceId(String deviceId) {
        mSPrefs.edit().putString(D_ID, deviceId).commit();
    }

    public  boolean isTokenCommint() {
        return tokenCommint;
    }

    public long getValidTo() {
        return mSPrefs.getLong(KEY_VALID_TO,0);
    }

    public void setValidTo(long validTo) {
        mSPrefs.edit().putLong(KEY_VALID_TO, validTo).commit();
    }

    public long getValidFrom() {
        return mSPrefs.getLong(KEY_VALID_FROM,0);
    }

    public void setValidFrom(long validFrom) {
        mSPrefs.edit().putLong(KEY_VALID_FROM, validFrom).commit();
    }

    public long getUpdateFrom() {
        return mSPrefs.getLong(KEY_UPDATE_FROM,0);
    }

    public void setUpdateFrom(long updateFrom) {
        mSPrefs.edit().putLong(KEY_UPDATE_FROM, updateFrom).commit();
    }


    @Override
    public void clear() {
        // Removes every stored value, including the header token and device ID, and commits
        // synchronously.
        if(mSPrefs != null) {
            SharedPreferences.Editor editor = mSPrefs.edit();
            editor.clear();
            editor.commit();
        }
    }
}
