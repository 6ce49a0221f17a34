/*
 * Lazily created process singleton that keeps the shared ApiGateway and context, and builds the
 * account API client and a preferences helper from them. init stores the gateway. createAppApi
 * then builds both objects once, and later calls with another base URL don't replace them.
 */
package com.prilania.fed.liutopia.account.manager;

import android.content.Context;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.prilania.fed.liutopia.account.model.AccountApi;

/**
 * Process-wide holder of the account API. Call init first, then createAppApi; until then
 * getAccountApi and getImplApiGetWayPreferencesHelper return null.
 */
public class AccountDataManager {

    private ApiGateway mApiGateway;

    private Context mContext;

    private AccountApi mAccountApi;

    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final AccountDataManager INSTANCE = new AccountDataManager();
    }

    private AccountDataManager() {
    }

    public static AccountDataManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context, ApiGateway apiGateway) {
        mContext = context;
        mApiGateway = apiGateway;
    }

    public void createAppApi(String baseUrl) {
        // Thrown when init hasn't run or was given a null gateway.
        if (mApiGateway == null) {
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        }
        // Each object is built only while still null, so a repeated call is a no-op even with a
        // different baseUrl.
        if (mAccountApi == null) {
            mAccountApi = mApiGateway.createApi(AccountApi.class, baseUrl);
        }
        if (mImplApiGetWayPreferencesHelper == null) {
            // AccountManger reads the header token from this helper and clears it on sign-out.
            mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(mContext);
        }
    }

    public ApiGateway getApiGateway() {
        return mApiGateway;
    }

    public AccountApi getAccountApi() {
        return mAccountApi;
    }

    public ImplApiGetWayPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplApiGetWayPreferencesHelper;
    }
}
