/*
 * Process-wide holder for the module's network access: a lazily created singleton that first needs
 * a Context and ApiGateway through init, after which createAppApi builds the ABApi and a
 * preferences helper once, and getABApi hands the API to callers such as ABHomePresenter. It also
 * saves and reads the chosen store under a fixed key in a shared data cache. clear empties only
 * the preferences helper; the API and the stored store value stay.
 */
package com.prilania.fed.liutopia.ab.model;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.prilania.fed.base.inf.Clearable;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;

public class ABDataManager implements Clearable {

    private ApiGateway mApiGateway;
    private Context mContext;
    private ABApi mABApi;
    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    /**
     * Holder-class idiom: INSTANCE is created the first time getSingleton touches this nested
     * class, and class initialization guarantees there is just one.
     */
    private static class SingletonHolder {
        public static final ABDataManager INSTANCE = new ABDataManager();
    }

    private ABDataManager() {

    }

    @Override
    public void clear() {
        if (mImplApiGetWayPreferencesHelper != null){
            mImplApiGetWayPreferencesHelper.clear();
        }
    }

    public static ABDataManager getSingleton() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context, ApiGateway apiGateway) {
        this.mContext = context;
        this.mApiGateway = apiGateway;
    }

    public ApiGateway getApiGateway() {
        return this.mApiGateway;
    }

    /**
     * Repeat calls keep the first ABApi, so a different argument later has no effect; calling
     * before init throws IllegalArgumentException.
     */
    public void createAppApi(String createAppApi) {
        if (this.mApiGateway == null) {
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        } else {
            if (this.mABApi == null) {
                mABApi = this.mApiGateway.createApi(ABApi.class, createAppApi);
            }

            if (mImplApiGetWayPreferencesHelper == null) {
                mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(mContext);
            }
        }
    }

    /**
     * Null until createAppApi has run.
     */
    public ABApi getABApi() {
        return mABApi;
    }

    /**
     * 保存门店
     */
    public void saveABStore(String store) {
        // A null or empty store leaves the previously saved value in place.
        if (TextUtils.isEmpty(store)) {
            return;
        }
        DataCacheSingleton.get().setString("ab_user_store", store);
    }

    public String getABStore() {
        return DataCacheSingleton.get().getString("ab_user_store", "");
    }

    /**
     * 获取ImplApiGetWayPreferencesHelper
     * <p>注：便于外接查看操作的数据</p>
     */
    public ImplApiGetWayPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplApiGetWayPreferencesHelper;
    }
}
