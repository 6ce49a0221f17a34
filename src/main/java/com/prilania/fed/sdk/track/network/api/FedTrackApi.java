/*
 * Extends FedBaseApi with Retrofit service creation and pass-throughs that add interceptors to the
 * shared client builder. createApi builds a new Retrofit for the given base URL with Gson
 * conversion and RxJava call adapters. It uses mHttpClient unless the caller supplies a client, so
 * create() must run first when none is passed. Interceptors added here must be added before
 * create() to be part of mHttpClient.
 */
package com.prilania.fed.sdk.track.network.api;

import android.content.Context;

import com.prilania.fed.sdk.track.network.interfaces.FedSecurityApi;
import com.prilania.fed.sdk.track.network.listener.FedApiListener;
import com.prilania.fed.sdk.track.network.operation.FedSecurityOperation;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FedTrackApi extends FedBaseApi {

    protected FedSecurityApi mFedSecurityApi;

    private FedSecurityOperation mFedSecurityOperation;
    
    private Retrofit retrofit;

    private Context mContext;


    public FedTrackApi(Context context) {
        super(context);
        this.mContext = context;
    }

    public FedTrackApi(Context context, FedApiConfig fedApiConfig) {
        super(context, fedApiConfig);
        this.mContext = context;
    }

    
    @Override
    public void create(FedHttpHeaders fedHttpHeaders) {
        super.create(fedHttpHeaders);
    }

    /**
     * Replaces the stored Retrofit on each call, so getCurrentRetrofit returns the latest. With no
     * client passed and create() not yet run, mHttpClient is null and Retrofit.Builder.client
     * throws.
     */
    public <T> T createApi(Class<T> clazz, String baseUrl, OkHttpClient thirdOkClient) {
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(thirdOkClient != null ? thirdOkClient : mHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return retrofit.create(clazz);
    }

    public Retrofit getCurrentRetrofit() {
        return retrofit;
    }


    /**
     * Does nothing unless mFedSecurityOperation has been set.
     */
    public void activationSecurity(FedApiListener fedApiListener) {
        if (mFedSecurityOperation != null) {
            mFedSecurityOperation.activationSecurity(fedApiListener);
        }
    }

    public void addNetworkInterceptor(Interceptor interceptor) {
        if (mClientBuilder != null) {
            mClientBuilder.addNetworkInterceptor(interceptor);
        }
    }

    public void addInterceptor(Interceptor interceptor) {
        if (mClientBuilder != null) {
            mClientBuilder.addInterceptor(interceptor);
        }
    }

    /**
     * Unchecked cast: T is not verified here, so a wrong type fails with ClassCastException where
     * the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getSecurityApi() {
        return (T) mFedSecurityApi;
    }

}
