/*
 * Declares one POST that uploads a DeviceInfoReq as the request body; instances come from
 * LiUtopiaDataManager.createAmpApi.
 */
package com.prilania.fed.liutopia.model.interfaces;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.liutopia.model.responsebody.DeviceInfoReq;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AmpApi {

    /**
     * 推送device info
     */
    @POST("/api/devices")
    Observable<BaseResponse<Object>> upLoadDeviceInfo(@Body DeviceInfoReq deviceInfoReq);
}
