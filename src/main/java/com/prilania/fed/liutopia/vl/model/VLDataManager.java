/*
 * A single process-wide holder for the VL API and the gateway preferences helper. Callers must
 * call init with a context and a gateway, then createAppApi with a base host. Until then getVLApi
 * and getImplApiGetWayPreferencesHelper return null. clear wipes only the preferences helper.
 */
package com.prilania.fed.liutopia.vl.model;

import android.content.Context;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.prilania.fed.base.inf.Clearable;

public class VLDataManager implements Clearable {

    private Context mContext;
    private ApiGateway mApiGateway;
    private VLApi mVLApi;
    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    /**
     * Holder-class idiom: the instance is built on the first call, and class initialization makes
     * that thread-safe.
     */
    public static VLDataManager getSingleton() {
        return VLDataManager.SingletonHolder.INSTANCE;
    }

    private VLDataManager() {
    }

    @Override
    public void clear() {
        if (mImplApiGetWayPreferencesHelper != null) {
            mImplApiGetWayPreferencesHelper.clear();
        }
    }

    /**
     * 初始化
     * <p>
     * 必须调用{@link VLDataManager#init(Context, ApiGateway)}
     */
    public void init(Context context, ApiGateway apiGateway) {
        this.mContext = context;
        this.mApiGateway = apiGateway;
    }

    public ApiGateway getApiGateway() {
        return mApiGateway;
    }

    public void createAppApi(String baseHost) {
        // Calling this before init fails at once. Later calls keep the first API and helper, so a
        // different baseHost passed on a second call has no effect.
        if (mApiGateway == null) {
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        }
        if (mVLApi == null) {
            mVLApi = mApiGateway.createApi(VLApi.class, baseHost);
        }
        if (mImplApiGetWayPreferencesHelper == null) {
            mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(mContext);
        }
    }

    public VLApi getVLApi() {
        return mVLApi;
    }

    public ImplApiGetWayPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplApiGetWayPreferencesHelper;
    }

    private static class SingletonHolder {
        public static final VLDataManager INSTANCE = new VLDataManager();
    }
}
