/*
 * Declares Retrofit endpoints for fetching configuration, uploading network diagnosis data and a
 * test download, each returning an RxJava Observable of the wrapped response body.
 */
package com.jalsania.apigetway.interfaces;

import com.jalsania.apigetway.entity.requestbody.DiagnosisReq;
import com.jalsania.apigetway.entity.responsebody.ConfigInfoRes;
import com.jalsania.base.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UniversalApi {

    /**
     * 获取配置信息
     * @param service 服务识别
     * @param platformType 平台id
     * @param version  版本
     * */
    @GET("/aisp-app-api/v1-0/config/info")
    Observable<BaseResponse<ConfigInfoRes>> configs(@Query("service")String service, @Query("platformType")int platformType, @Query("version")String version);

    /**
     * 上传测试数据
     */
    @POST("/op-net-diagnosis-service/net-diagnosis/v1-0/app/diagnosis/upload")
    Observable<BaseResponse<String>> diagnosis(@Body DiagnosisReq req);




    //===============================test==========================================================
    @GET("/op-net-diagnosis-service/net-diagnosis/v1-0/test/download")
    Observable<BaseResponse<Object>> download();
}
