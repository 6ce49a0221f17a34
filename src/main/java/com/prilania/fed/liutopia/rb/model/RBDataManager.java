/*
 * Process-wide holder for the API gateway and the Retrofit services built from it. init must come
 * first, storing the context and gateway. createAppApi then builds CustomerApi, RBApi and the
 * preferences helper, each only while still null, so the base URL from the first call sticks.
 * Getters return null until then. clear empties only the preferences helper and leaves the API
 * objects in place.
 */
package com.prilania.fed.liutopia.rb.model;

import android.content.Context;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.prilania.fed.base.inf.Clearable;
import com.prilania.fed.liutopia.rb.model.api.CustomerApi;
import com.prilania.fed.liutopia.rb.model.api.RBApi;

public class RBDataManager implements Clearable {
    private RBDataManager() {
    }

    public static RBDataManager getSingleton() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void clear() {
        // Before createAppApi there is no helper, so clear does nothing.
        if (mImplApiGetWayPreferencesHelper != null) {
            mImplApiGetWayPreferencesHelper.clear();
        }
    }

    private static class SingletonHolder {
        public static final RBDataManager INSTANCE = new RBDataManager();
    }

    /**
     * Used only to build the preferences helper in createAppApi.
     */
    private Context mContext;
    private ApiGateway mApiGateway;

    /**
     * app 客户
     */
    private CustomerApi mCustomerApi;
    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    /*app主流程*/
    private RBApi mAppApi;

    /**
     * 初始化
     *
     * @param context
     * @param apiGateway
     */
    public void init(Context context, ApiGateway apiGateway) {
        // Calling init again replaces the gateway, but services already created by the earlier
        // gateway are kept.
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
        // Calling this before init fails with IllegalArgumentException.
        if (mApiGateway == null) {
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        }
        // These null checks make repeated calls harmless; a later, different baseUrl is ignored
        // for services that already exist.
        if (mCustomerApi == null) {
            mCustomerApi = mApiGateway.createApi(CustomerApi.class, baseUrl);
        }
        if (mAppApi == null) {
            mAppApi = mApiGateway.createApi(RBApi.class, baseUrl);
        }
        if (mImplApiGetWayPreferencesHelper == null) {
            mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(mContext);
        }
    }

    public CustomerApi getCustomerApi() {
        return mCustomerApi;
    }

    public ImplApiGetWayPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplApiGetWayPreferencesHelper;
    }


    public RBApi getAppApi() {
        return mAppApi;
    }


}
