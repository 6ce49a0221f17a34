/*
 * Keeps one process-wide holder for the PDI Retrofit client and two helpers tied to a Context.
 * Callers must call init with a Context and a gateway, then createAppApi with the service URL;
 * until then getPDIApi and the helper getters return null. clear passes through to each helper's
 * own clear but keeps the objects, so the client and helpers stay usable afterwards.
 */
package com.prilania.fed.liutopia.pdi.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.prilania.fed.base.inf.Clearable;
import com.prilania.fed.liutopia.pdi.helper.AccountDataCacheHelper;

public class PDIDataManager implements Clearable {

    private ApiGateway mApiGateway;
    private PDIApi mPDIApi;
    private Context mContext;
    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;
    private AccountDataCacheHelper mAccountDataCacheHelper;

    private PDIDataManager() {
    }

    public static PDIDataManager getSingleton() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void clear() {
        // The null checks let clear run before createAppApi has built the helpers.
        if (mImplApiGetWayPreferencesHelper != null) {
            mImplApiGetWayPreferencesHelper.clear();
        }
        if (mAccountDataCacheHelper != null) {
            mAccountDataCacheHelper.clear();
        }
    }

    public void init(@NonNull Context context, @NonNull ApiGateway apiGateway) {
        mContext = context;
        mApiGateway = apiGateway;
    }

    public ApiGateway getApiGateway() {
        return mApiGateway;
    }

    /**
     * Builds each object only once, so a later call with a different pdiUrl keeps the first
     * client. Throws IllegalArgumentException when init has not stored a gateway.
     */
    public void createAppApi(String pdiUrl) {
        if (mApiGateway != null) {
            if (mPDIApi == null) {
                mPDIApi = mApiGateway.createApi(PDIApi.class, pdiUrl);
            }

            if (mImplApiGetWayPreferencesHelper == null) {
                mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(mContext);
            }

            if (mAccountDataCacheHelper == null) {
                mAccountDataCacheHelper = new AccountDataCacheHelper(mContext);
            }
            return;
        }
        throw new IllegalArgumentException("NetWorkDataManager have not init");
    }


    public PDIApi getPDIApi() {
        return mPDIApi;
    }

    public ImplApiGetWayPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplApiGetWayPreferencesHelper;
    }

    public AccountDataCacheHelper getAccountDataCacheHelper() {
        return mAccountDataCacheHelper;
    }

    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getSingleton call, so the instance is
         * created lazily and class initialisation guarantees a single instance without an explicit
         * lock.
         */
        public static final PDIDataManager INSTANCE = new PDIDataManager();
    }
}
