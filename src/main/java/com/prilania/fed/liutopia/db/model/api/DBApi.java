/*
 * Declares the HTTP calls the app makes for customers, tasks, chat records, appointments, delivery
 * bills, customer phones and picker data, with each method bound to one request by Retrofit
 * annotations. Every call returns an RxJava 1 Observable of a BaseResponse envelope, so callers
 * unwrap the envelope before reading the typed payload. Paged queries all return CurrentPageRes
 * and take pageNo and pageSize. The interface holds no state, and no call depends on another
 * having run first. The vehicle lookups go from series to model to SPU to SKU, and each level
 * returns the type nested inside the previous level's bean.
 */
package com.prilania.fed.liutopia.db.model.api;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.liutopia.db.model.entity.req.BillMainListReq;
import com.prilania.fed.liutopia.db.model.entity.req.CancelAppointReq;
import com.prilania.fed.liutopia.db.model.entity.req.DbCommitAppointmentReq;
import com.prilania.fed.liutopia.db.model.entity.req.DbCommitIntentionRes;
import com.prilania.fed.liutopia.db.model.entity.req.DbCommunicationReq;
import com.prilania.fed.liutopia.db.model.entity.req.DbCreateCustomerReq;
import com.prilania.fed.liutopia.db.model.entity.req.DbSaveCustomerPhone;
import com.prilania.fed.liutopia.db.model.entity.req.DbTaskFollowReq;
import com.prilania.fed.liutopia.db.model.entity.req.DbTaskRateReq;
import com.prilania.fed.liutopia.db.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.db.model.entity.req.QueryTaskReq;
import com.prilania.fed.liutopia.db.model.entity.req.TaskCommunicationReq;
import com.prilania.fed.liutopia.db.model.entity.res.AppointMonthRes;
import com.prilania.fed.liutopia.db.model.entity.res.AudioRecordRes;
import com.prilania.fed.liutopia.db.model.entity.res.CommunicateRes;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.CustomerInfoRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillBasicRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillBreakHistoryVo;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillIntentionHisVo;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillMainCustomerPhone;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskModel;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskUrgeRes;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryFilterRes;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;
import com.prilania.fed.liutopia.db.model.entity.res.DepartmentRes;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.model.entity.res.IndexRes;
import com.prilania.fed.liutopia.db.model.entity.res.LoanListRes;
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;
import com.prilania.fed.liutopia.db.model.entity.res.ReservationRes;
import com.prilania.fed.liutopia.db.model.entity.res.SalesOrderRes;
import com.prilania.fed.liutopia.db.model.entity.res.StoreCarRes;
import com.prilania.fed.liutopia.db.model.entity.res.TaskParamRes;
import com.prilania.fed.liutopia.db.model.entity.res.TaskProcessRes;
import com.prilania.fed.liutopia.db.model.entity.res.UserInfo;
import com.prilania.fed.liutopia.db.view.widget.picker.VehicleConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.bill.BillConfigBean;
import com.prilania.fed.liutopia.db.view.widget.picker.license.LicenseConfigBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations. Most paths have no leading slash, so
 * they resolve beneath the base URL's own path. Three of them, searchCustomerByAccountId,
 * getAudioRecord and saveAppoint, start with "/" and resolve from the host root, which drops any
 * path the base URL carries. For example, with a base URL whose path is x/, task/query-task-list
 * becomes x/velveria-db-app/..., but the audio call becomes /saos-rb-agg-api/... with no x/.
 */
public interface DBApi {

    /**
     * 获取任务配置参数
     */
    @GET("velveria-db-app/app/v1-0/task/get-task-param")
    Observable<BaseResponse<TaskParamRes>> getTaskParam();

    /**
     * 查询部门列表
     */
    @GET("velveria-db-app/app/v1-0/dept/switch/findDeptList")
    Observable<BaseResponse<List<DepartmentRes>>> getDepartmentList();

    /**
     * 根据ID获取客户信息
     */
    @GET("velveria-db-app/app/v1-0/customer/query-customer-view")
    Observable<BaseResponse<CustomerInfoRes>> getCustomerInfo(
            @Query("customerAccountId") String customerAccountId);

    /**
     * 新建客户，返回客户账号ID
     */
    @POST("velveria-db-app/app/v1-0/customer/create-customer")
    Observable<BaseResponse<String>> createCustomer(@Body DbCreateCustomerReq req);

    /**
     * 分页查询客户的销售订单
     */
    @GET("velveria-db-app/app/v1-0/customer/query-order-by-customer/{customerAccountId}")
    Observable<BaseResponse<CurrentPageRes<SalesOrderRes>>> getSalesOrderById(
            @Path("customerAccountId") String customerAccountId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 获取指定员工的交付单列表
     */
    @POST("velveria-db-app/app/v1-0/bill-query/getBillMainList")
    Observable<BaseResponse<CurrentPageRes<RecentViewedBillRes>>> getBillMainList(
            @Body BillMainListReq  req);

    /**
     * 分页查询商机推进任务列表
     */
    @POST("velveria-db-app/app/v1-0/task/query-task-list")
    Observable<BaseResponse<CurrentPageRes<DbTaskModel>>> queryTaskList(@Body QueryTaskReq req);

    /**
     * 查询交付单相关任务
     */
    @GET("velveria-db-app/app/v1-0/task/query-task-list-by-cust")
    Observable<BaseResponse<CurrentPageRes<DbTaskModel>>> queryTaskById(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("customerAccountId") String customerAccountId,
            @Query("billCode") String billCode);

    /**
     * 根据交付单ID查询交付单相关沟通记录
     */
    @GET("velveria-db-app/app/v1-0/chat-record/query-chat-page")
    Observable<BaseResponse<CurrentPageRes<CommunicateRes>>> getCommunicateRecord(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("customerId") String customerId,
            @Query("billCode") String billCode);

    /**
     * 查询交付单
     * 获取最近浏览的交付单
     */
    @GET("velveria-db-app/app/v1-0/bill-query/getBillMainByUserAccount")
    Observable<BaseResponse<CurrentPageRes<RecentViewedBillRes>>> getBillMainByUserAccount(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("userAccount") String userAccount);

    /**
     * 提交重点任务跟进
     */
    @POST("velveria-db-app/app/v1-0/task/key-task/follow-up")
    Observable<BaseResponse<Object>> commitTaskFollow(@Body DbTaskFollowReq req);

    /**
     * 创建任务沟通记录
     */
    @POST("velveria-db-app/app/v1-0/chat-record/create-log")
    Observable<BaseResponse<Object>> taskCreateCommunication(@Body TaskCommunicationReq req);

    /**
     * 创建沟通记录
     */
    @POST("velveria-db-app/app/v1-0/chat-record/create-chat")
    Observable<BaseResponse<Object>> commitCommunication(@Body DbCommunicationReq req);

    /**
     * 查询任务相关交付单列表
     */
    @POST("velveria-db-app/app/v1-0/bill-query/query-task-bill-list-for-app")
    Observable<BaseResponse<CurrentPageRes<RecentViewedBillRes>>> queryTaskBillList(
            @Body BillMainListReq req);


    /*===========================交付提报协议============================*/
    /**
     * 根据交付单号查询有效预约试驾列表
     */
    @GET("velveria-db-app/app/v1-0/appoint/query-appoint-usage")
    Observable<BaseResponse<List<StoreCarRes>>> getAppointDate(
            @Query("day") String day,
            @Query("billCode") String billCode);

    /**
     * 按月获取交付单预约列表
     */
    @GET("velveria-db-app/app/v1-0/appoint/query-appoint-by-month")
    Observable<BaseResponse<AppointMonthRes>> queryAppointByMonth(
            @Query("yyyyMM") String yyyyMM,
            @Query("billCode") String billCode,
            @Query("_appointCustomStartTime") String _appointCustomStartTime,
            @Query("_appointCustomEndTime") String _appointCustomEndTime,
            @Query("appointType") String appointType);




    /**
     * 获取重点任务详情
     */
    @GET("velveria-db-app/app/v1-0/task/key-task/{taskId}")
    Observable<BaseResponse<TaskProcessRes>> getTaskById(
            @Path("taskId") String taskId);


    /**
     * 完成任务
     */
    @POST("velveria-db-app/app/v1-0/task/complete-task/{taskId}")
    Observable<BaseResponse<Object>> finishTask(
            @Path("taskId") String taskId);

    /**
     * 根据账号ID查询客户
     */
    @POST("/chj-service-tur/api/tur-customer/search-customer-by-accountId")
    Observable<BaseResponse<Object>> searchCustomerByAccountId(@Body QueryCustomerReq  req);

    /**
     * 保存部门信息
     */
    @POST("velveria-db-app/app/v1-0/dept/switch/cacheDeptInfo")
    Observable<BaseResponse<Object>> saveDepartment(
            @Body DepartmentRes departmentRes);

    /**
     * 获取订单分期历史
     */
    @GET("velveria-db-app/app/v1-0/bill-main/get-order-installment-his/{billType}")
    Observable<BaseResponse<List<LoanListRes>>> getOrderInstallMent(@Path("billType") String billType);

    /**
     * 获取通话录音记录
     */
    @GET("/saos-rb-agg-api/app/api/audio/v1-0/get-audio-record")
    Observable<BaseResponse<AudioRecordRes>> getAudioRecord(@Query("id") String id, @Query("idType") int idType);
    /**
     * 根据省份获取城市列表
     */
    @GET("velveria-db-app/app/v1-0/common/getCitiesByProvince/{provinceCode}")
    Observable<BaseResponse<List<LicenseConfigBean.CityModel>>> findCityByProvince(@Path("provinceCode") String provinceCode);

    /**
     * 获取车型等信息
     */
    @GET("velveria-db-app/app/v1-0/common/find-model-by-series-id/{seriesId}")
    Observable<BaseResponse<List<VehicleConfigBean.ModelBean>>> findModelBySeriesId(@Path("seriesId") String seriesId);

    /**
     * Second level of the vehicle picker, returning the SPUBean list nested under ModelBean. The
     * modelId goes into the URL as a path segment, which Retrofit URL-encodes. A null modelId
     * makes Retrofit throw IllegalArgumentException while building the request, so no call is
     * sent.
     */
    @GET("velveria-db-app/app/v1-0/common/find-spu-by-model-id/{modelId}")
    Observable<BaseResponse<List<VehicleConfigBean.ModelBean.SPUBean>>> findSpuByModelId(@Path("modelId") String modelId);

    /**
     * Innermost picker level, returning SKUBean, the type nested in SPUBean. The id is sent as the
     * productId query parameter rather than in the path, and Retrofit leaves that parameter out
     * entirely when the value is null.
     */
    @GET("velveria-db-app/app/v1-0/common/find-sku-list")
    Observable<BaseResponse<List<VehicleConfigBean.ModelBean.SPUBean.SKUBean>>> findSkuList(@Query("productId") String productId);

    @POST("velveria-db-app/app/v1-0/bill-query/getTwoLevel4BillType/{billType}")
    Observable<BaseResponse<List<BillConfigBean.BillChildren>>> findTwoBillType(@Path("billType") String billType);

    /**
     * 查询首页数据
     */
    @GET("velveria-db-app/app/v1-0/index/query")
    Observable<BaseResponse<IndexRes>> queryIndex();

    /**
     * 保存交付提报
     */
    @POST("/velveria-db-app/app/v1-0/common/file-upload")
    Observable<BaseResponse<Object>> saveAppoint(@Body DbCommitAppointmentReq req);

    /**
     * Takes the same BillMainListReq as getBillMainList and queryTaskBillList and returns the same
     * CurrentPageRes of RecentViewedBillRes. One request builder and one list renderer can
     * therefore serve search, the employee's bill list and the task-related list, with only the
     * endpoint differing.
     */
    @POST("velveria-db-app/app/v1-0/index/search")
    Observable<BaseResponse<CurrentPageRes<RecentViewedBillRes>>> searchBillList(@Body BillMainListReq req);

    /**
     * Returns the full DbBillDetailsRes for one bill. queryBillBasic below takes the same billCode
     * but returns the smaller DbBillBasicRes.
     */
    @GET("velveria-db-app/app/v1-0/bill-main/query-bill-main-details/{billCode}")
    Observable<BaseResponse<DbBillDetailsRes>> queryBillDetails(@Path("billCode") String billCode);

    /**
     * Same billCode path segment as queryBillDetails, but the result type is DbBillBasicRes.
     */
    @GET("velveria-db-app/app/v1-0/bill-main/query-bill-main-basic/{billCode}")
    Observable<BaseResponse<DbBillBasicRes>> queryBillBasic(@Path("billCode") String billCode);

    /**
     * Lists every customer phone record attached to the bill named by billCode, as
     * DbBillMainCustomerPhone entries.
     */
    @GET("velveria-db-app/app/v1-0/bill-main-customer-phone/list/{billCode}")
    Observable<BaseResponse<List<DbBillMainCustomerPhone>>> queryBillCustomerPhone(@Path("billCode") String billCode);

    /**
     * Marks one phone record as the bill's default through a GET, with both values as path
     * segments. The int id is written as decimal text, so billCode B1 with id 7 requests
     * .../with-default/B1/7. The result is Object, so callers only check the envelope.
     */
    @GET("velveria-db-app/app/v1-0/bill-main-customer-phone/with-default/{billCode}/{id}")
    Observable<BaseResponse<Object>> saveBillCustomerPhoneDefault(@Path("billCode") String billCode, @Path("id") int id);

    /**
     * Deletes by record id alone, since the bill code is not part of this request. Id 7 requests
     * .../delete/7. Like the default call, it changes data through a GET and returns only the
     * envelope.
     */
    @GET("velveria-db-app/app/v1-0/bill-main-customer-phone/delete/{id}")
    Observable<BaseResponse<Object>> saveBillCustomerPhoneDelete(@Path("id") int id);

    /**
     * Takes no arguments and returns a DeliveryFilterRes for the delivery bill list. The versioned
     * path segment v1 is fixed in the annotation.
     */
    @GET("velveria-db-app/app/v1-0/bill-query/getBillListQueryOptions/v1")
    Observable<BaseResponse<DeliveryFilterRes>> getBillListQueryOptions();

    /**
     * Pages DeliveryOrderRes entries for one customer account. pageNo and pageSize are primitive
     * ints, so they are always sent. A null customerAccountId is omitted from the query string
     * instead of being sent empty.
     */
    @GET("velveria-db-app/app/v1-0/chat-record/bill-list")
    Observable<BaseResponse<CurrentPageRes<DeliveryOrderRes>>> queryChatPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("customerAccountId") String customerAccountId);

    /**
     * The whole list of FilterModel entries is the request body, so the call sends the complete
     * set of fields in one request. The converter configured on the Retrofit instance determines
     * the wire form.
     */
    @POST("velveria-db-app/app/v1-0/deliver-bill-main/save-query-fields")
    Observable<BaseResponse<Object>> saveQueryFields(@Body List<FilterModel> models);

    /**
     * Sends a CancelAppointReq body. Success or failure is read only from the BaseResponse
     * envelope, because the payload type is Object.
     */
    @POST("velveria-db-app/app/v1-0/appoint/cancel-appoint")
    Observable<BaseResponse<Object>> cancelAppoint(@Body CancelAppointReq data);

    /**
     * Fetches a single ReservationRes for the bill in the path. The appointment calls above
     * instead return per-day StoreCarRes lists or a month view.
     */
    @GET("velveria-db-app/app/v1-0/appoint/getTheLatestAppoint/{billCode}")
    Observable<BaseResponse<ReservationRes>> getTheLatestAppoint(@Path("billCode") String billCode);

    /**
     * 查询改签记录
     */
    @GET("velveria-db-app/app/v1-0/break/{orderCode}")
    Observable<BaseResponse<CurrentPageRes<DbBillBreakHistoryVo>>> queryBillBreakHistory(@Path("orderCode") String orderCode,
                                                                                         @Query("pageNo") int pageNo,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * 查询商机意向历史
     */
    @GET("velveria-db-app/app/v1-0/intention/his/{billCode}")
    Observable<BaseResponse<CurrentPageRes<DbBillIntentionHisVo>>> queryBillIntention(@Path("billCode") String billCode,
                                                                                      @Query("pageNo") int pageNo,
                                                                                      @Query("pageSize") int pageSize);

    /**
     * 商机查询
     */
    @GET("velveria-db-app/app/v1-0/intention/{billCode}")
    Observable<BaseResponse<DbBillIntentionHisVo>> queryIntention(@Path("billCode") String billCode);

    /**
     * 改签达成驳回
     */
    @POST("velveria-db-app/app/v1-0/break/{orderCode}")
    Observable<BaseResponse<Object>> saveBreak(@Path("orderCode") String orderCode,
                                               @Query("checked") boolean checked);

    /**
     * 商机达成驳回
     */
    @POST("velveria-db-app/app/v1-0/intention")
    Observable<BaseResponse<Object>> commitIntention(@Body DbCommitIntentionRes req);

    /**
     * Pages the urge history of one key task. taskId is a required path segment, and the paging
     * pair is sent as query parameters, as in the other CurrentPageRes calls.
     */
    @GET("velveria-db-app/app/v1-0/task/key-task/urge-his/{taskId}")
    Observable<BaseResponse<CurrentPageRes<DbTaskUrgeRes>>> getUrgeList(@Path("taskId") String taskId,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize);
    /**
     * 任务评价
     */
    @POST("velveria-db-app/app/v1-0/task/key-task/rate")
    Observable<BaseResponse<Object>> saveRate(@Body DbTaskRateReq req);

    /**
     * No parameter identifies the user, so the account the returned UserInfo describes is not
     * chosen by anything in this call.
     */
    @GET("velveria-db-app/app/v1-0/deliver/query-deliver-info")
    Observable<BaseResponse<UserInfo>> queryUserInfo();

    /**
     * Posts a DbSaveCustomerPhone as the body. It sits alongside the phone list, set-default and
     * delete calls above, and returns only the envelope.
     */
    @POST("velveria-db-app/app/v1-0/bill-main-customer-phone/save")
    Observable<BaseResponse<Object>> saveCustomerPhone(@Body DbSaveCustomerPhone customerPhone);

}
