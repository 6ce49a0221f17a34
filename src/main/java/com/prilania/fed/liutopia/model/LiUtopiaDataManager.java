/*
 * Process-wide holder for the API gateway, the service interfaces built from it, two preference
 * helpers and a push id. init must run first with a context and gateway, or the create methods
 * throw. Each API is then built once and reused. Getters return null until the matching create
 * method or setter has run.
 */
package com.prilania.fed.liutopia.model;

import android.content.Context;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.prilania.fed.liutopia.model.interfaces.AccountApi;
import com.prilania.fed.liutopia.model.interfaces.AmpApi;
import com.prilania.fed.sdk.bootauth.model.ImplBootAuthPreferencesHelper;

public class LiUtopiaDataManager {

    private ApiGateway mApiGateway;

    private Context mContext;

    private AccountApi mAccountApi;

    private AmpApi mAmpApi;

    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    private ImplBootAuthPreferencesHelper mImplBootAuthPreferencesHelper;

    private String mPushId;

    //单例
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class once, on the first access from getSingleton, so
         * the instance is created lazily.
         */
        public static final LiUtopiaDataManager INSTANCE = new LiUtopiaDataManager();
    }

    private LiUtopiaDataManager() {

    }

    public static LiUtopiaDataManager getSingleton() {
        return LiUtopiaDataManager.SingletonHolder.INSTANCE;
    }

    /**
     * Replaces both fields on every call, but any API already created keeps the instance built
     * from the earlier gateway.
     */
    public void init(Context context, ApiGateway apiGateway) {
        mContext = context;
        mApiGateway = apiGateway;
    }

    /**
     * 创建AccountApi
     */
    public void createAppApi(String token) {
        if (mApiGateway == null) {
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        }
        // Built only on the first call, so a later call with a different token keeps the first
        // AccountApi.
        if (null == mAccountApi) {
            mAccountApi = mApiGateway.createApi(AccountApi.class, token);
        }
        // The helpers use mContext, so they exist only after this method has run, not after init
        // alone.
        if (mImplApiGetWayPreferencesHelper == null) {
            mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(mContext);
        }
        if (mImplBootAuthPreferencesHelper == null) {
            mImplBootAuthPreferencesHelper = new ImplBootAuthPreferencesHelper(mContext);
        }
    }

    /**
     * 创建AmpApi
     */
    public void createAmpApi(String token) {
        if (mApiGateway == null) {
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        }
        // Unlike createAppApi, this leaves the preference helpers untouched; a later token is
        // ignored once mAmpApi exists.
        if (null == mAmpApi) {
            mAmpApi = mApiGateway.createApi(AmpApi.class, token);
        }
    }

    public AccountApi getAccountApi() {
        return mAccountApi;
    }

    public AmpApi getAmpApi() {
        return mAmpApi;
    }

    public ApiGateway getApiGateway() {
        return mApiGateway;
    }

    public ImplApiGetWayPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplApiGetWayPreferencesHelper;
    }

    public ImplBootAuthPreferencesHelper getImplBootAuthPreferencesHelper() {
        return mImplBootAuthPreferencesHelper;
    }

    /**
     * Null until setPushId is called; this class only holds the value in memory.
     */
    public String getPushId() {
        return mPushId;
    }

    public void setPushId(String mPushId) {
        this.mPushId = mPushId;
    }
}
