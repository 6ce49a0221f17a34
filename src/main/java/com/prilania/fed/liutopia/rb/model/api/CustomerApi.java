/*
 * Declares customer-related HTTP endpoints as a Retrofit service interface, which
 * RBDataManager.createAppApi turns into an implementation through ApiGateway.createApi. Each
 * method returns an RxJava 1 Observable of BaseResponse, and with Retrofit's Rx adapter the
 * request is sent when the caller subscribes. Every path starts with a slash, so Retrofit resolves
 * it against the host of the base URL and drops any path part the base URL carries.
 */
package com.prilania.fed.liutopia.rb.model.api;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.liutopia.rb.model.entity.req.AddCustomizeReq;
import com.prilania.fed.liutopia.rb.model.entity.req.AdvancedSearchCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateCustomerDccReq;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.DeleteCustomizeLabelReq;
import com.prilania.fed.liutopia.rb.model.entity.req.FollowUpRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.req.ModifyCustomerNameReq;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerProductReq;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerTelemarketingReq;
import com.prilania.fed.liutopia.rb.model.entity.req.TaskRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserTrajectoryReq;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;
import com.prilania.fed.liutopia.rb.model.entity.res.AdvancedSearchRes;
import com.prilania.fed.liutopia.rb.model.entity.res.AudioRecordRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CreateCustomerDccRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CustomerLabelRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CustomerRegisterInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.FollowUpRecordRes;
import com.prilania.fed.liutopia.rb.model.entity.res.GetCityRes;
import com.prilania.fed.liutopia.rb.model.entity.res.IntentionListRes;
import com.prilania.fed.liutopia.rb.model.entity.res.ListPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SalesOrderRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerProductRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerTelemarketingRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SelectCarRes;
import com.prilania.fed.liutopia.rb.model.entity.res.ShopsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRecordRes;
import com.prilania.fed.liutopia.rb.model.entity.res.UserTrajectoryRes;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CustomerApi {
    /**
     * app 查看所有定制标签
     *
     * @param employeeAccountId
     * @return
     */
    @GET("/chj-service-rb/api/dcc-follow-up/get/employee-self/custom-label-list/{employeeAccountId}")
    Observable<BaseResponse<List<CustomerLabelRes>>> getAllCustomizeLabels(@Path("employeeAccountId") String employeeAccountId);

    /**
     * app创建dcc客户
     *
     * @param createCustomerDccReq
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/customer/dcc-create")
    Observable<BaseResponse<CreateCustomerDccRes>> createCustomerDcc(@Body CreateCustomerDccReq createCustomerDccReq);

    /**
     * app生成门店工单
     *
     * @param req
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/customer/v0-1/create-store-ticket")
    Observable<BaseResponse<Object>> createStoreTicket(@Body CreateCustomerReq req);

    /**
     * 条件搜索客户信息
     *
     * @return
     */
    @POST("/chj-service-tur/api/tur-customer/select-customer-by-param")
    Observable<BaseResponse<List<SearchCustomerRes>>> searchCustomer(@Body SearchCustomerReq searchCustomerReq);

    /**
     * 获取录音记录
     *
     * @return
     */
    @GET("/saos-rb-agg-api/app/api/audio/v1-0/get-audio-record")
    Observable<BaseResponse<AudioRecordRes>> getAudioRecord(@Query("id") String id, @Query("idType") int idType);

    /**
     * 根据customerAccountId获取客户信息
     *
     * @return
     */
    @GET("/chj-service-tur/api/tur-customer/get-customer-accountId")
    Observable<BaseResponse<CustomerInfoRes>> getCustomerInfo(@Query("customerAccountId") String customerAccountId);

    /**
     * 获取跟进记录列表
     *
     * @param req
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/follow-up/v1-0/page-by-account-id")
    Observable<BaseResponse<ListPageRes<FollowUpRecordRes>>> getFollowUpList(@Body FollowUpRecordReq req);

    /**
     * 获取城市数据
     *
     * @param level
     * @return
     */
    @GET("/chj-service-tur/api/region/list/reload/less-than/{level}")
    Observable<BaseResponse<List<GetCityRes>>> getCityData(@Path("level") int level);

    /**
     * 获取用户轨迹
     *
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/feed/v1/show")
    Observable<BaseResponse<CurrentPageRes<UserTrajectoryRes>>> getUserFeedList(@Body UserTrajectoryReq req);

    /**
     * 获取意向单列表
     *
     * @return
     */
    @GET("/saos-rb-agg-api/app/api/intention-order/v1/list")
    Observable<BaseResponse<CurrentPageRes<IntentionListRes>>> getIntentionList(@Query("accountId") String accountId, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 获取定单列表
     *
     * @return
     */
    @GET("/saos-rb-agg-api/app/api/order/v1/list")
    Observable<BaseResponse<CurrentPageRes<SalesOrderRes>>> getSalesOrderList(@Query("accountId") String accountId, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 根据电话查询客户信息
     *
     * @return
     */
    @GET("/saos-rb-agg-api/app/api/customer/v1/list-customer-by-phone/{phone}")
    Observable<BaseResponse<CustomerRegisterInfo>> queryCustomerByPhone(@Path("phone") String phone);

    /**
     * 查询门店下有地址的活动
     *
     * @return
     */
    @GET("/saos-4b-report-api/act/v1/get-all-act/exist-address/{storeCode}")
    Observable<BaseResponse<List<ActiveRes>>> queryActiveHaveAddress(@Path("storeCode") String storeCode);

    /**
     * 根据品牌获取车型
     *
     * @return
     */
    @GET("/saos-rb-agg-api/app/api/car-series/v1/search")
    Observable<BaseResponse<List<SelectCarRes>>> queryCarByBrand(@Query("carBrand") String carBrand);

    /**
     * 获取推荐车型列表
     *
     * @return
     */
    @GET("/saos-rb-agg-api/app/api/car-series/v1/recommend")
    Observable<BaseResponse<List<SelectCarRes>>> queryRecommendCar(@Query("recommendType") String recommendType);

    /**
     * 查询商店数据
     *
     * @param sockCode
     * @return
     */
    @GET("/chj-service-tur/api/tur-store/store-code/{storeCode}")
    Observable<BaseResponse<ShopsRes>> queryStireAddress(@Path("storeCode") String sockCode);

    /**
     * 修改客户名称
     *
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/customer/v1/update-customer-name")
    Observable<BaseResponse<Object>> getUpdateCustomerName(@Body ModifyCustomerNameReq req);

    /**
     * 添加定制标签
     *
     * @return
     */
    @POST("/chj-service-rb/api/tur-customer-tag/add-custom-tag")
    Observable<BaseResponse<CustomerLabelRes>> addCustomizeLabel(@Body AddCustomizeReq req);

    /**
     * 删除定制标签
     *
     * @return
     */
    @HTTP(method = "DELETE", path = "/chj-service-rb/api/dcc-follow-up/rb-app/delete-custom-tag", hasBody = true)
    Observable<BaseResponse<Object>> deleteCustomizeLabel(@Body DeleteCustomizeLabelReq req);

    /**
     * 根据accountId查询客户
     *
     * @return
     */
    @POST("/chj-service-tur/api/tur-customer/search-customer-by-accountId")
    Observable<BaseResponse<Object>> searchCustomerByAccountId(@Body QueryCustomerReq req);


    /**
     * 根据跟进内容高级搜索客户
     *
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/follow-up/v1/search-content-get-followup")
    Observable<BaseResponse<List<AdvancedSearchRes>>> searchFollowUpCustomer(@Body AdvancedSearchCustomerReq req);

    /**
     * 标签高级查询查询接口
     *
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/ticket/v1/search-tag-get-ticket-customer")
    Observable<BaseResponse<List<AdvancedSearchRes>>> searchLabelCustomer(@Body AdvancedSearchCustomerReq req);

    /**
     * 搜索获取商机客户
     *
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/opportunity/v1/search-get-opportunity-customer")
    Observable<BaseResponse<List<SearchCustomerBean>>> searchOpportunityCustomer(@Body SearchCustomerReq req);

    /**
     * 搜索获取工单客户
     *
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/ticket/v1/search-get-ticket-customer")
    Observable<BaseResponse<List<SearchCustomerBean>>> searchProductCustomer(@Body SearchCustomerReq req);

    /**
     * 搜索获取工单客户列表
     *
     * @return
     */
    @POST("/saos-rb-plus-api/app/api/ticket/v0-1/mix-find-ticket-list")
    Observable<BaseResponse<SearchCustomerProductRes>> searchProductCustomerList(@Body SearchCustomerProductReq req);

    /**
     * 电销查询客户信息
     *
     * @return
     */
    @POST("/saos-rb-plus-api/api/app/opportunity/get-oppty-list")
    Observable<BaseResponse<SearchCustomerTelemarketingRes>> searchTelemarketingCustomer(@Body SearchCustomerTelemarketingReq req);

    /**
     * 查询客户跟进任务记录
     *
     * @return
     */
    @POST("/chj-service-rb/api/task/get-customer-task-list")
    Observable<BaseResponse<ListPageRes<TaskRecordRes>>> getCustomerTaskList(@Body TaskRecordReq req);

    /**
     * 查询活动
     *
     * @param deptId
     * @return
     */
    @POST("/saos-mam-api/open/api/ma-act/v0-1/query-acts-list/{deptId}")
    Observable<BaseResponse<List<ActiveRes>>> queryActive(@Path("deptId") int deptId);
}
