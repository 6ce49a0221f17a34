/*
 * Stores one account name and one password as plain strings in the private "account_sp"
 * preferences file and reads them back, returning an empty string whenever nothing is available.
 */
package com.prilania.fed.sdk.bootauth.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountSharedPreference {
    private static final String SP_ACCOUNT = "SP_ACCOUNT";
    private static final String SP_PASSWORD = "SP_PASSWORD";
    /**
     * Null when the constructor got a null context; every method then returns early or gives an
     * empty string.
     */
    private SharedPreferences mSp;

    public AccountSharedPreference(Context context) {
        if (context == null) {
            return;
        }
        mSp = context.getSharedPreferences("account_sp", Context.MODE_PRIVATE);
    }

    public void saveAccount(String account) {
        if (mSp == null) {
            return;
        }
        // apply() updates the in-memory copy at once and writes to disk in the background, so
        // getAccount sees the new value immediately.
        mSp.edit().putString(SP_ACCOUNT, account).apply();
    }

    public String getAccount() {
        if (mSp == null) {
            return "";
        }
        return mSp.getString(SP_ACCOUNT, "");
    }

    public void savePassword(String password) {
        if (mSp == null) {
            return;
        }
        mSp.edit().putString(SP_PASSWORD, password).apply();
    }

    public String getPassword() {
        if (mSp == null) {
            return "";
        }
        return mSp.getString(SP_PASSWORD, "");
    }
}
