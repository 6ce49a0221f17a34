/*
 * Stores the user name and role name under fixed keys in the private "boot_auth" preferences file
 * and reads them back. Each setter writes one key on its own, so either value can change without
 * touching the other.
 */
package com.prilania.fed.sdk.bootauth.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user's name and role name in a private SharedPreferences file; getters
 * return "" when nothing is stored.
 */
public class ImplBootAuthPreferencesHelper {

    private static final String SHAREDPREFERENCES_NAME = "boot_auth";
    private static final String USER_NAME = "user_name";
    private static final String USER_ROLES_NAME = "user_roles_name";

    private final SharedPreferences mSPrefs;

    public ImplBootAuthPreferencesHelper(Context context) {
        mSPrefs = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getUserName() {
        return mSPrefs.getString(USER_NAME, "");
    }

    public void setUserName(String userName) {
        // apply updates the in-memory values at once, so a following getUserName already sees the
        // new name while the disk write may still be running. Passing null removes the key, and
        // the getter then returns "".
        mSPrefs.edit().putString(USER_NAME, userName).apply();
    }

    public String getUserRolesName() {
        return mSPrefs.getString(USER_ROLES_NAME, "");
    }

    public void setUserRolesName(String userRolesName) {
        mSPrefs.edit().putString(USER_ROLES_NAME, userRolesName).apply();
    }
}
