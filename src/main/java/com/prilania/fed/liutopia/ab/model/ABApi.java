/*
 * Retrofit declarations for the store and home-menu endpoints; each returns an RxJava Observable
 * of a wrapped response, which ABDataManager builds through the gateway and ABHomePresenter
 * subscribes to, so nothing is sent until a subscription is made.
 */
package com.prilania.fed.liutopia.ab.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.liutopia.ab.model.res.ABHomeMenuRes;
import com.prilania.fed.liutopia.ab.model.res.DepartmentRes;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ABApi {
    /**
     * 选择门店
     */
    @POST("/saos-abm-api/api/choose-store")
    Observable<BaseResponse<Object>> getChooseStore(@Body DepartmentRes.DepartmentItemRes res);

    /**
     * 获取门店列表
     */
    @GET("/saos-abm-api/api/find-store-list")
    Observable<BaseResponse<DepartmentRes>> getStoreList();

    /**
     * AB首页菜单接口
     */
    @GET("/saos-abm-api/bm/api/home/f/index")
    Observable<BaseResponse<List<ABHomeMenuRes>>> getHomeMenuList();
}
