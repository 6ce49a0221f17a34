/*
 * Lazily created singleton holding the shared gateway and context. createAppApi builds the
 * delivery API client and a preferences helper from them, each once. It implements Clearable so
 * sign-out can wipe the helper's stored values. init must come before createAppApi, which throws
 * otherwise.
 */
package com.prilania.fed.liutopia.db.model;

import android.content.Context;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.prilania.fed.base.inf.Clearable;
import com.prilania.fed.liutopia.db.model.api.DBApi;

/**
 * Holds the gateway and the delivery API client built from it. init must be called, then
 * createAppApi, before getAppApi returns a usable service.
 */
public class DBDataManager implements Clearable {
    private DBDataManager() {
    }

    public static DBDataManager getSingleton() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void clear() {
        // The helper is null before createAppApi, so clear then does nothing. The API client is
        // kept, so later requests reuse it.
        if (mImplApiGetWayPreferencesHelper != null) {
            mImplApiGetWayPreferencesHelper.clear();
        }
    }

    private static class SingletonHolder {
        public static final DBDataManager INSTANCE = new DBDataManager();
    }

    private Context mContext;
    private ApiGateway mApiGateway;
    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    /*交付app主流程*/
    private DBApi mAppApi;

    /**
     * 初始化
     *
     * @param context
     * @param apiGateway
     */
    public void init(Context context, ApiGateway apiGateway) {
        mContext = context;
        mApiGateway = apiGateway;
    }

    public ApiGateway getApiGateway() {
        return mApiGateway;
    }

    /**
     * 创建appApi
     *
     * @param baseUrl root url
     */
    public void createAppApi(String baseUrl) {
        // Thrown when init hasn't run or was given a null gateway.
        if (mApiGateway == null) {
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        }
        // Built only once; a later call with another baseUrl keeps the first client.
        if (mAppApi == null) {
            mAppApi = mApiGateway.createApi(DBApi.class, baseUrl);
        }
        if (mImplApiGetWayPreferencesHelper == null) {
            // Uses the context stored by init.
            mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(mContext);
        }
    }

    public ImplApiGetWayPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplApiGetWayPreferencesHelper;
    }

    /**
     * Null until createAppApi has run.
     */
    public DBApi getAppApi() {
        return mAppApi;
    }
}
