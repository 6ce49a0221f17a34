/*
 * Declares the PDI service's HTTP GET endpoints for Retrofit, each returning an RxJava 1
 * Observable of a BaseResponse wrapper around its payload. PDIDataManager turns the interface into
 * a live client through ApiGateway.createApi, and the dialog shown here subscribes on the IO
 * scheduler and observes on the main thread.
 */
package com.prilania.fed.liutopia.pdi.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.liutopia.pdi.model.res.FinalCheckFailInputItemRes;
import com.prilania.fed.liutopia.pdi.model.res.PDIDeliveryCenterRes;
import com.prilania.fed.liutopia.pdi.model.res.PDIHomeMenuRes;
import com.prilania.fed.liutopia.pdi.model.res.PDISearchResultRes;
import com.prilania.fed.liutopia.pdi.model.res.QualityRegisterClassificationRes;
import com.prilania.fed.liutopia.pdi.model.res.QualityRegisterFollowUpHandlerMethodRes;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PDIApi {

    /**
     * The leading slash makes every path absolute, so it replaces any path segment carried by the
     * base URL given to createApi.
     */
    @GET("/saos-pdi-api/app/v1-0/common/index")
    Observable<BaseResponse<PDIHomeMenuRes>> getHomeMenuList();

    //基础信息检索接口
    @GET("/saos-pdi-api/app/v1-0/common/search-by-vin/{vin}")
    Observable<BaseResponse<List<PDISearchResultRes>>> globalSearch(@Path("vin") String vin);

    //获取登记人员提交信息
    @GET("/saos-pdi-api/app/v1-0/quality/get/deliveryNodes")
    Observable<BaseResponse<List<PDIDeliveryCenterRes>>> getQualityRegistrant();

    //获取缺陷分类列表信息
    @GET("/saos-pdi-api/app/v1-0/quality/get/registerCategory/{level}")
    Observable<BaseResponse<List<QualityRegisterClassificationRes>>> getQualityClassification(@Path("level") int level, @Query("keyword") String keyword, @Query("parentId") String parentId);

    //获取质量登记跟进处理方式
    @GET("/saos-pdi-api/app/v1-0/quality/query/processMethods")
    Observable<BaseResponse<List<QualityRegisterFollowUpHandlerMethodRes>>> getQualityRegisterFollowUpHandleMethod();

    //获取缺陷分类列表信息
    @GET("/saos-pdi-api/app/v1-0/quality/query/fiveCategory")
    Observable<BaseResponse<List<QualityRegisterClassificationRes>>> getLevel5QualityClassification();

    //放行项，不放行项查询
    @GET("/saos-pdi-api/app/v1-0/final/notPassCategory")
    Observable<BaseResponse<List<FinalCheckFailInputItemRes>>> getFinalCheckFailInputItems(@Query("type") String type);
}
