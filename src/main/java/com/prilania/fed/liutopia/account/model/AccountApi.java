package com.prilania.fed.liutopia.account.model;

import com.jalsania.base.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Created by AccountDataManager.createAppApi. Both calls send the header token as a query
 * parameter; the second one asks for the employee as one service sees them.
 */
public interface AccountApi {

    /**
     * 根据token获取用户信息
     */
    @GET("/saos-upm-api/v1/upm-employee/v1-0/find-login-emp-by-token")
    Observable<BaseResponse<UserInfoRes>> getUserInfo(@Query("token") String token);

    /**
     * 根据token获取用户在某服务下的信息
     */
    @GET("/saos-upm-api/v1/upm-employee/v1-0/find-login-emp-by-token")
    Observable<BaseResponse<UserInfoRes>> getUserInfoForServiceName(@Query("token") String token,
                                                                    @Query("serviceName") String serviceName);
}
