/*
 * Declares endpoints for user info, device reporting, system lists, game rules and push-id
 * registration, each returning an RxJava Observable of a BaseResponse wrapper.
 */
package com.prilania.fed.liutopia.model.interfaces;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.res.GameRuleListReq;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.liutopia.model.responsebody.DeviceInfoReq;
import com.prilania.fed.liutopia.model.responsebody.DeviceInfoRes;
import com.prilania.fed.liutopia.model.responsebody.GetPushIdReq;
import com.prilania.fed.liutopia.pdi.model.res.SystemRes;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Instances come from LiUtopiaDataManager.createAppApi with its own token. gerUserInfo also passes
 * a token as a query parameter, and getSystems passes one as a path segment. getPushId posts a
 * body and gets back an untyped Object result.
 */
public interface AccountApi {

    /**
     * 根据token获取用户信息
     */
    @GET("/saos-upm-api/v1/upm-employee/v1-0/find-login-emp-by-token")
    Observable<BaseResponse<UserInfoRes>> gerUserInfo(@Query("token") String token);

    /**
     * 推送设备数据
     */
    @POST("/chj-service-opensearch/v1/chj-deviceid-service")
    Observable<BaseResponse<DeviceInfoRes>> pushDeviceInfo(@Body DeviceInfoReq deviceInfoReq);

    /**
     * 根据token获取用户系统信息
     */
    @GET("/aisp-amp-api/v1-0/auth/user/application/{token}")
    Observable<BaseResponse<List<SystemRes>>> getSystems(@Path("token") String token);

    /**
     * 获取游戏规则
     */
    @GET("/saos-rb-agg-api/app/api/game/v1/get-game-rule-list")
    Observable<BaseResponse<GameRuleListReq>> getGameRuleList();

    /**
     * 推送pushID数据
     */
    @POST("/mms-api/v1-0/device")
    Observable<BaseResponse<Object>> getPushId(@Body GetPushIdReq getPushIdReq);
}
