/*
 * Retrofit interface for the log service: fetch the device IP, push a TrackLogBean, and request
 * file-storage write credentials.
 */
package com.prilania.fed.sdk.track.network;

import com.prilania.fed.sdk.track.bean.TrackLogBean;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.network.res.FileRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LogUpApi {

    @GET("/fed-appmonitor-service/api/ms/track/realip")
    Observable<FedBaseResponse<Object>> getDeviceIp();

    /**
     * Retrofit's converter serialises the TrackLogBean as the POST request body.
     */
    @POST("/aisp-starlink-api/v1-0/op-app-log-sync")
    Observable<FedBaseResponse<Object>> push(@Body TrackLogBean trackLogBean);

    /**
     * All four arguments are sent as query parameters, with the two int values written as decimal
     * text.
     */
    @GET("/velveria-service-ois-app/ois/access/service/sts/write")
    Observable<FedBaseResponse<FileRes>> fileWrite(@Query("identify") String identify, @Query("durationSeconds") String durationSeconds, @Query("bucketType") int bucketType, @Query("stsType") int stsType);
}
