/*
 * Declares the Retrofit endpoints that request a key suite from the server, each returning an
 * RxJava Observable that emits the wrapped response. Both take the same request body, and only the
 * path version and the response payload type differ.
 */
package com.jalsania.apigetway.interfaces;

import com.jalsania.apigetway.entity.requestbody.ActivationKeySuiteReq;
import com.jalsania.apigetway.entity.responsebody.ActivationKeySuiteRes;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.base.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SecurityApi {

    /**
     * 获取密钥套件
     * */
    @POST("/ddes/v1-0/app/key-suite")
    Observable<BaseResponse<ActivationKeySuiteRes>> activationKeySuite(@Body ActivationKeySuiteReq req);

    /**
     * 获取密钥套件v2版本
     * */
    @POST("/ddes/v1-1/app/key-suite")
    Observable<BaseResponse<KeySuiteRes>> activationKeySuiteV2(@Body ActivationKeySuiteReq req);
}
