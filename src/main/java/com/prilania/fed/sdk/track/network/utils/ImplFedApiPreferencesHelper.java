/*
 * Keeps the SDK's keys, tokens, device id and validity timestamps in one app-private
 * SharedPreferences file, with a getter and setter for each entry. When nothing is stored, string
 * getters return "" and long getters return 0, except getHeadToken, which falls back to the
 * current value of the static LiFedTrackConst.HEADER_TOKEN. The hac key, aes key and key id are
 * saved with apply, which writes in the background, while the header token, device id and the
 * three timestamps use commit, which blocks until written. setHeadToken also updates the static
 * constant and records whether its commit succeeded.
 */
package com.prilania.fed.sdk.track.network.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilania.fed.sdk.track.config.LiFedTrackConst;

public class ImplFedApiPreferencesHelper implements PreferencesFedApiHelper {
    /**
     * Holds the result of the last setHeadToken commit on this instance; it stays false until
     * setHeadToken has been called.
     */
    private boolean tokenCommint;
    private static final String SHAREDPREFERENCES_NAME = "k_c_1_4_1_2";
    private final SharedPreferences mSPrefs;
    private static final String AES_KEY = "k22";
    private static final String HAC_KEY = "k11";
    private static final String KEY_ID = "k33";
    private static final String HEAD_TOKEN = "t1";
    private static final String D_ID = "d1";
    private static final String KEY_VALID_TO = "validTo";
    private static final String KEY_VALID_FROM = "validFrom";
    private static final String KEY_UPDATE_FROM = "updateFrom";


    // 使用私有的 Preferences，避免与外部混淆，影响读取
    public ImplFedApiPreferencesHelper(Context context) {
        final String preferencesName = SHAREDPREFERENCES_NAME;
        // Every instance, whatever Context it is given, opens the same named file, so all of them
        // share the same values.
        mSPrefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }


    @Override
    public String getHacKEY() {
        return mSPrefs.getString(HAC_KEY, "");
    }

    @Override
    public void setHacKey(String key) {
        mSPrefs.edit().putString(HAC_KEY, key).apply();
    }

    @Override
    public String getAesKEY() {
        return mSPrefs.getString(AES_KEY, "");
    }

    @Override
    public void setAesKey(String key) {
        mSPrefs.edit().putString(AES_KEY, key).apply();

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
        // The fallback is read at call time, so a token stored only in the static constant is
        // still returned when nothing has been persisted.
        return mSPrefs.getString(HEAD_TOKEN, LiFedTrackConst.HEADER_TOKEN);
    }

    @Override
    public void setHeadToken(String headToken) {
        // The static constant changes before the write, so it keeps the new token even if the
        // commit below fails.
        LiFedTrackConst.HEADER_TOKEN = headToken;
        // commit returns whether the write reached storage, and that result is kept for
        // isTokenCommint.
        tokenCommint = mSPrefs.edit().putString(HEAD_TOKEN, headToken)
                .commit();
    }

    @Override
    public String getDeviceId() {
        return mSPrefs.getString(D_ID, "");
    }

    @Override
    public void setDeviceId(String deviceId) {
        mSPrefs.edit().putString(D_ID, deviceId).commit();
    }

    public boolean isTokenCommint() {
        return tokenCommint;
    }

    public long getValidTo() {
        // 0 means no value has been stored since the file was created or last cleared.
        return mSPrefs.getLong(KEY_VALID_TO, 0);
    }

    public void setValidTo(long valid_to) {
        mSPrefs.edit().putLong(KEY_VALID_TO, valid_to).commit();
    }

    public long getValidFrom() {
        return mSPrefs.getLong(KEY_VALID_FROM, 0L);
    }

    public void setValidFrom(long valid_from) {
        mSPrefs.edit().putLong(KEY_VALID_FROM, valid_from).commit();
    }

    public long getUpdateFrom() {
        return mSPrefs.getLong(KEY_UPDATE_FROM, 0L);
    }

    public void setUpdateFrom(long update_from) {
        mSPrefs.edit().putLong(KEY_UPDATE_FROM, update_from).commit();
    }

    @Override
    public void clear() {
        if (mSPrefs != null) {
            SharedPreferences.Editor editor = mSPrefs.edit();
            // Removes every key in this file, including the token and device id, but not the
            // static header token, which getHeadToken then falls back to.
            editor.clear();
            editor.commit();
        }
    }
}
