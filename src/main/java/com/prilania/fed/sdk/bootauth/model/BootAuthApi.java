package com.prilania.fed.sdk.bootauth.model;

import com.jalsania.base.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Sign-in calls, created by BootAuthDataManager.createAppApi.
 */
public interface BootAuthApi {

    /**
     * 该账号登录前是否需要图形验证
     */
    @GET("/aisp-amp-api/v1-0/auth/captcha-switch")
    Observable<BaseResponse<Boolean>> isShowCaptcha(@Query("platform") String platform);

    /**
     * 账号密码登录
     */
    @POST("/aisp-amp-api/v1-0/auth/login")
    Observable<BaseResponse<LoginRes>> login(@Body LoginReq req);
}
