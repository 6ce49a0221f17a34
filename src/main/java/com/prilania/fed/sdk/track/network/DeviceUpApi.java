/*
 * Retrofit declaration of the device-info report call. The request object is sent as the POST
 * body, and the reply arrives as an RxJava Observable.
 */
package com.prilania.fed.sdk.track.network;

import com.prilania.fed.sdk.track.network.req.FedDeviceInfoReq;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 设备信息上报接口
 */
public interface DeviceUpApi {
    @POST("/fed-appmonitor-service/api/ms/track/device")
    Observable<FedBaseResponse<Object>> upLoadDeviceInfo(@Body FedDeviceInfoReq fedDeviceInfoReq);
}
