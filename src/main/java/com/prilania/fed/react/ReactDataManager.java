/*
 * Keeps shared setup for the React module in one lazily created instance: init stores the
 * application context and an ApiGateway, then createApi records a domain and throws if init has
 * not run; getOkHttpClient delegates to the stored gateway.
 */
package com.prilania.fed.react;

import android.content.Context;

import com.jalsania.apigetway.ApiGateway;

import okhttp3.OkHttpClient;

public class ReactDataManager {

    private Context mContext;
    private ApiGateway mApiGateway;
    private String mDomain;

    /**
     * INSTANCE is created once, on the first getInstance call, when this holder class initialises.
     */
    private static class Singleton {
        private static final ReactDataManager INSTANCE = new ReactDataManager();
    }

    private ReactDataManager() {
    }

    public static ReactDataManager getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context, ApiGateway apiGateway) {
        mContext = context.getApplicationContext();
        mApiGateway = apiGateway;
    }

    public void createApi(String domain) {
        if (mApiGateway == null) {
            throw new IllegalArgumentException("BootAuthDataManager have not init");
        }
        mDomain = domain;
    }

    public OkHttpClient getOkHttpClient(){
        return mApiGateway.getClientBuilder();
    }

    public String getDomain() {
        return mDomain;
    }

    public Context getContext() {
        return mContext;
    }
}
