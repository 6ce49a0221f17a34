/*
 * A Retrofit service for the VL backend; its single call fetches the home menu as an RxJava
 * Observable that wraps a BaseResponse.
 */
package com.prilania.fed.liutopia.vl.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.liutopia.vl.model.res.VLHomeMenuRes;

import retrofit2.http.GET;

import rx.Observable;

public interface VLApi {

    /**
     * 获取首页菜单列表
     */
    @GET("velveria-service-vl/app/v1/common/index")
    Observable<BaseResponse<VLHomeMenuRes>> getHomeMenuList();
}
