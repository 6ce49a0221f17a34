/*
 * Declares the version-check endpoint, which returns an RxJava Observable carrying the upgrade
 * response inside a BaseResponse wrapper.
 */
package com.prilania.fed.liutopia.manager.upgrade;

import com.jalsania.base.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface UpgradeApi {
    /**
     * GET request whose four arguments, including the installed version code as an int, are sent
     * as query parameters.
     */
    @GET("/fed-appcenter-service/api/version/check")
    Observable<BaseResponse<AppUpgradeRes>> checkUpgrade(@Query("project") String project,
                                                         @Query("platform") String platform,
                                                         @Query("module") String module,
                                                         @Query("currentVersionCode") int currentVersionCode);
}
