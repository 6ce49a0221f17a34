/*
 * Declares two Retrofit GET endpoints returning RxJava Observables: the device's public IP data
 * and a project's event configuration list.
 */
package com.prilania.fed.sdk.track.network;

import com.prilania.fed.sdk.track.network.res.FedBaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DeviceIpApi {
    @GET("/fed-appmonitor-service/api/ms/track/realip")
    Observable<FedBaseResponse<Object>> getDeviceIp();

    @GET("/fed-appmonitor-service/api/event/configListWithStatus")
    Observable<FedBaseResponse<Object>> getConfigList(@Query("projectId") String projectId);
}
