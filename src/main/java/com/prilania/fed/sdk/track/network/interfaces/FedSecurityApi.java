/*
 * Retrofit declaration of the key-suite activation call. The request is POSTed as the body, and
 * the wrapped FedKeySuiteRes reply is delivered through an RxJava Observable.
 */
package com.prilania.fed.sdk.track.network.interfaces;

import com.prilania.fed.sdk.track.network.req.FedActivationKeySuiteReq;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.network.res.FedKeySuiteRes;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 密钥套件激活接口
 */
public interface FedSecurityApi {
    @POST("/fed-appmonitor-service/api/security/keysuite/activation/v2")
    Observable<FedBaseResponse<FedKeySuiteRes>> activationKeySuiteV2(@Body FedActivationKeySuiteReq req);
}
