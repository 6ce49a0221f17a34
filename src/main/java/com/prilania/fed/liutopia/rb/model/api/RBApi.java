/*
 * Declares, as a Retrofit service interface, the HTTP calls a client makes to several backend
 * services: store test drives, customer relations, day and week goals, work-order follow-ups,
 * marketing material, task statistics, vehicle authorization, rankings and file upload. Each
 * method maps to one endpoint. Its annotation gives the verb and path, and its parameter
 * annotations decide whether an argument goes into the body, a path segment, the query string or a
 * multipart part. Every method returns an rx Observable around BaseResponse, so a request is sent
 * only when the Observable is subscribed, and each new subscription sends it again. The methods
 * share no state and need no call order, except where one call's result supplies another's
 * argument.
 */
package com.prilania.fed.liutopia.rb.model.api;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.liutopia.rb.model.entity.req.AccompanyReq;
import com.prilania.fed.liutopia.rb.model.entity.req.AddLogReq;
import com.prilania.fed.liutopia.rb.model.entity.req.AppointForAppReq;
import com.prilania.fed.liutopia.rb.model.entity.req.BeginDriveReq;
import com.prilania.fed.liutopia.rb.model.entity.req.BusinessIssuedReq;
import com.prilania.fed.liutopia.rb.model.entity.req.BusinessReq;
import com.prilania.fed.liutopia.rb.model.entity.req.CommitInsertReq;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateDayGoalReq;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateReplacementReq;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveCreateReq;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveFinishReq;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveImageReq;
import com.prilania.fed.liutopia.rb.model.entity.req.FollowUpRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.req.MaterialFeedReq;
import com.prilania.fed.liutopia.rb.model.entity.req.ProductTaskCountReq;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryGoalsReq;
import com.prilania.fed.liutopia.rb.model.entity.req.ShopsReq;
import com.prilania.fed.liutopia.rb.model.entity.req.TargetRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.req.TaskReq;
import com.prilania.fed.liutopia.rb.model.entity.req.VehicleBeginReq;
import com.prilania.fed.liutopia.rb.model.entity.req.WorkOrderFeedReq;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedPlateRes;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedRes;
import com.prilania.fed.liutopia.rb.model.entity.res.BusinessRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.EmpMedalRes;
import com.prilania.fed.liutopia.rb.model.entity.res.FailureReasonRes;
import com.prilania.fed.liutopia.rb.model.entity.res.GamesRuleDetails;
import com.prilania.fed.liutopia.rb.model.entity.res.GoalDayRes;
import com.prilania.fed.liutopia.rb.model.entity.res.HelpPersonRes;
import com.prilania.fed.liutopia.rb.model.entity.res.MaterialFindPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.MaterialTypeListRes;
import com.prilania.fed.liutopia.rb.model.entity.res.OwnedStoreRes;
import com.prilania.fed.liutopia.rb.model.entity.res.PicTrialRes;
import com.prilania.fed.liutopia.rb.model.entity.res.ProductTaskCountRes;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.RelationTypeRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;
import com.prilania.fed.liutopia.rb.model.entity.res.ShopsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.StoreCarRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TargetRecordRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TelemarketingTaskCountRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TicketFailRes;
import com.prilania.fed.liutopia.rb.model.entity.res.VinCodeRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WorkOrderFeedRes;
import com.prilania.fed.react.bean.AppointContractInfoTo;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.react.bean.MaterialDetailsRes;
import com.prilania.fed.react.bean.RelationPersonRes;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.ui.pickerview.AddressBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations. Because every return type
 * is rx.Observable, the Retrofit instance must have an RxJava 1 call adapter registered. Paths
 * that start with a slash are resolved from the host root of its base URL, so any path the base
 * URL carries is ignored for them.
 */
public interface RBApi {

    /**
     * The AccompanyReq body is written by whatever converter the Retrofit instance uses. The
     * payload is typed Object, so callers get the BaseResponse wrapper but no typed result.
     */
    @POST("/chj-service-rb/api/attempt-drive-accompany-api/v1/update-attempt-agreement")
    Observable<BaseResponse<Object>> updateAttemptAgreement(@Body AccompanyReq driveCreateReq);

    // 门店试乘试驾
    @POST("/chj-service-rb/api/attempt-drive-accompany-api/v1/add-accompany")
    Observable<BaseResponse<Object>> addAccompany(@Body AccompanyReq accompanyReq);

    /**
     * Posts the same AccompanyReq body type as the add and agreement calls, so one request type
     * serves all three accompany writes.
     */
    @POST("/chj-service-rb/api/attempt-drive-accompany-api/v1/delete-accompany")
    Observable<BaseResponse<Object>> deleteAccompany(@Body AccompanyReq accompanyReq);

    /**
     * Retrofit leaves a null query value out of the URL, so a null code sends the request with no
     * appointCode parameter at all.
     */
    @GET("/chj-service-rb/api/attempt-drive-accompany-api/v1/find-accompany")
    Observable<BaseResponse<List<SearchCustomerBean>>> findAccompany(@Query("appointCode")String appointCode);

    /**
     * Adding, updating and deleting a relation all post a RelationPersonRes, a response type
     * reused as a request body. An entry read from getRelationByCustomerId therefore has the same
     * shape these writes accept.
     */
    @POST("/chj-service-rb/open/tur-customer-relation/v1-0/add-tur-customer-relation")
    Observable<BaseResponse<Object>> addCustomerRelation(@Body  RelationPersonRes relationPersonRes);

    @POST("/chj-service-rb/open/tur-customer-relation/v1-0/update-relation")
    Observable<BaseResponse<Object>> updateCustomerRelation(@Body  RelationPersonRes relationPersonRes);

    /**
     * Deletion posts the whole relation object rather than an id, under the same service prefix as
     * add and update.
     */
    @POST("/chj-service-rb/open/tur-customer-relation/v1-0/delete-tur-customer-relation")
    Observable<BaseResponse<Object>> deltetCustomerRelation(@Body  RelationPersonRes relationPersonRes);

    /**
     * pageNo and pageSize are primitive ints, so they are always in the query. customerId is left
     * out when null. The result uses CurrentPageRes, the page wrapper shared by the paged calls
     * here.
     */
    @GET("/chj-service-rb/open/tur-customer-relation/v1-0/find-tur-customer-relation-by-customer-id")
    Observable<BaseResponse<CurrentPageRes<RelationPersonRes>>> getRelationByCustomerId(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,@Query("customerId")String customerId);

    @GET("/chj-service-rb/open/tur-customer-relation/v1-0/list-enum")
    Observable<BaseResponse<List<RelationTypeRes>>> getRelationTypeList();

    /**
     * Returns a single nested WeeksListRes.WeekModel, while getWeeksList returns whole
     * WeeksListRes entries. The current week needs no year argument.
     */
    @GET("/chj-service-rb/api/goal/operation-weeks/query-current-week")
    Observable<BaseResponse<WeeksListRes.WeekModel>> getNowWeeks();

    /**
     * The year fills the {yearOf} segment and is URL-encoded by Retrofit. A null year makes the
     * request fail with IllegalArgumentException instead of being sent.
     */
    @GET("/chj-service-rb/api/goal/operation-weeks/list-weeks/{yearOf}")
    Observable<BaseResponse<List<WeeksListRes>>> getWeeksList(@Path("yearOf") String year);
    // 日目标
    @POST("/chj-service-rb/api/goal/v1-0/rb-goal-day/add-day-goal")
    Observable<BaseResponse<Object>> addDayGoal(@Body CreateDayGoalReq driveCreateReq);

    /**
     * Update takes a List, so several day goals go in one body, while add takes a single goal.
     * Both use CreateDayGoalReq.
     */
    @POST("/chj-service-rb/api/goal/v1-0/rb-goal-day/update-day-goal")
    Observable<BaseResponse<Object>> updateDayGoal(@Body List<CreateDayGoalReq> driveCreateReq);

    /**
     * Either query value is omitted from the URL when null rather than sent empty.
     */
    @GET("/chj-service-rb/api/goal/v1-0/rb-goal-day/get-employee-goal-day-by-employee")
    Observable<BaseResponse<List<GoalDayRes>>> queryGoalDayByEmployee(@Query("employeeAccountId") String employeeAccountId,@Query("date") String date);

    // 新增或修改周目标
    @POST("/chj-service-rb/api/goal/v1-0/rb-goal-week/add-week-goal")
    Observable<BaseResponse<Object>> addWeekGoal(@Body CreateDayGoalReq req);

    /**
     * Mirrors updateDayGoal: a list body for batch week-goal updates, with CreateDayGoalReq also
     * serving as the week-goal payload.
     */
    @POST("/chj-service-rb/api/goal/v1-0/rb-goal-week/update-week-goal")
    Observable<BaseResponse<Object>> updateWeekGoal(@Body List<CreateDayGoalReq> req);

    /**
     * Week goals for one employee come back as the same GoalDayRes list type used for day goals.
     */
    @GET("/chj-service-rb/api/goal/v1-0/rb-goal-week/get-employee-week-goal")
    Observable<BaseResponse<List<GoalDayRes>>> queryWeekGoalByEmployee(@Query("employeeAccountId") String employeeAccountId,@Query("weekCode") String weekCode);

    /**
     * Same endpoint family as queryWeekGoalByEmployee but with no employee id, so the goals are
     * selected by week code alone.
     */
    @GET("/chj-service-rb/api/goal/v1-0/rb-goal-week/get-week-goal")
    Observable<BaseResponse<List<GoalDayRes>>> queryGoalWeek(@Query("weekCode") String weekCode);
    /**
     * 用户标签
     * @param customerAccountId
     * @param employeeId
     * @return
     */
    @GET("/saos-rb-plus-api/api/pc/follow-up/store-callback-follow-log/{customerAccountId}/{employeeId}")
    Observable<BaseResponse<AllCustomerLabelRes>> getAllCustomerLabels(@Path("customerAccountId")String customerAccountId,@Path("employeeId")String employeeId);


    /**
     * getProductCustomerInfo and getTelemarketingCustomerInfo return this same CustomerInfoRes
     * type from other services, so callers can handle the three results alike.
     */
    @GET("/chj-service-tur/api/tur-customer/select-customer-label-info/by-account-id")
    Observable<BaseResponse<CustomerInfoRes>> getCustomerInfo(@Query("customerAccountId")String customerAccountId);

    /**
     * The store code fills a path segment, so it must be non-null. The result reuses the customer
     * search type SearchCustomerRes for employees.
     */
    @GET("/chj-service-tur/api/tur-employee/find/store-employee-All/{storeCode}")
    Observable<BaseResponse<List<SearchCustomerRes>>> queryStoreEmployeeAll(@Path("storeCode") String storeCode);

    /**
     * 工单反馈列表
     * @param request
     * @return
     */
    @POST("/saos-rb-plus-api/app/api/ticket/v0-1/mix-find-ticket-list")
    Observable<BaseResponse<WorkOrderFeedRes>> getWorkOrderFeedList(@Body WorkOrderFeedReq request);

    /**
     * 工单反馈创建跟进
     * @param request
     * @return
     */
    @POST("/saos-rb-plus-api/app/api/commit/insert")
    Observable<BaseResponse<Object>> insertCommit(@Body CommitInsertReq request);

    /**
     * 工单反馈判断是否有跟进记录
     * @param accountId
     * @return
     */
    @GET("/saos-rb-plus-api/app/api/commit/is-create-commit-by-account-id")
    Observable<BaseResponse<CommitInsertReq>> getCommitDetails(@Query("customerAccountId") String accountId);

    /**
     * 获取物料详情
     */
    @GET("/saos-ptp-api/open/material-manage/v1-0/find-material-by-code/{materialCode}")
    Observable<BaseResponse<MaterialDetailsRes>> getMaterialDetails(@Path("materialCode") String materialCode);

    /**
     * 获取物料推送时间
     */
    @GET("/saos-rb-agg-api/app/api/material/query-max-public-time")
    Observable<BaseResponse<Object>> getMaterialTime();

    /**
     * 物料类型
     */
    @GET("/saos-ptp-api/open/material-manage/v1-0/material-tag-type-list")
    Observable<BaseResponse<List<MaterialTypeListRes>>> getMaterialTypeList();

    /**
     * 试客分享点击量累计
     */
    @GET("/saos-rb-agg-api/app/api/material/v1/share-material-increCount")
    Observable<BaseResponse<Object>> shareMaterial(@Query("code") String code);

    /**
     * This path has no leading slash, unlike most here, so Retrofit resolves it under the base
     * URL's own path instead of the host root. The two forms reach the same URL only when the base
     * URL has no path beyond the host.
     */
    @GET("saos-rb-plus-api/api/rb-enum/v1/rb/find/commit-cancel-reason-list")
    Observable<BaseResponse<List<FailureReasonRes>>> getCancelReasonList();

    /**
     * Ticket failure statuses come from the same enum service as getCancelReasonList, and both
     * take no arguments.
     */
    @GET("/saos-rb-plus-api/api/rb-enum/v1/rb/find/ticket-fail-app-new-status")
    Observable<BaseResponse<List<TicketFailRes>>> getTicketFailList();

    /**
     * Sends no store parameter, so no argument of this call chooses the store whose OwnedStoreRes
     * entries come back.
     */
    @GET("/saos-rb-agg-api/app/api/replacement/v1/get-act-list-by-store")
    Observable<BaseResponse<List<OwnedStoreRes>>> getActByStoreFailList();

    /**
     * 创建订车跟进 —— 创建
     * @param info
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/appoint/v1-0/create-appoint-contract-and-select")
    Observable<BaseResponse<Object>> createAppointContract(@Body AppointContractInfoTo info);

    /**
     * 创建置换跟进 —— 创建
     * @param info
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/replacement/v1/replacement-ticket/create")
    Observable<BaseResponse<Object>> createReplacement(@Body CreateReplacementReq info);

    /**
     * Also relative, with no leading slash, unlike the four sibling page calls below. With a base
     * URL that has a path, it therefore reaches a different location than they do. All five goal
     * record pages share TargetRecordReq and TargetRecordRes and differ only in path.
     */
    @POST("saos-rb-agg-api/app/api/goal/v1-0/page-rb-lock-order")
    Observable<BaseResponse<CurrentPageRes<TargetRecordRes>>>pageRbLockUp(@Body TargetRecordReq req);

    /**
     * Same body and page type as pageRbLockUp. The caller picks the record kind only by which of
     * these methods it calls.
     */
    @POST("/saos-rb-agg-api/app/api/goal/v1-0/page-rb-valid-follow-up")
    Observable<BaseResponse<CurrentPageRes<TargetRecordRes>>>pageRbValidFollowUp(@Body TargetRecordReq req);

    @POST("/saos-rb-agg-api/app/api/goal/v1-0/page-rb-appoint-record")
    Observable<BaseResponse<CurrentPageRes<TargetRecordRes>>>pageRbAppointRecord(@Body TargetRecordReq req);

    @POST("/saos-rb-agg-api/app/api/goal/v1-0/page-rb-finish-drive")
    Observable<BaseResponse<CurrentPageRes<TargetRecordRes>>>pageRbFinishDrive(@Body TargetRecordReq req);

    /**
     * Last of the five goal record pages; the request body does not select the kind, the path
     * does.
     */
    @POST("/saos-rb-agg-api/app/api/goal/v1-0/page-rb-offline-customer")
    Observable<BaseResponse<CurrentPageRes<TargetRecordRes>>>pageRbOfflineCustomer(@Body TargetRecordReq req);

    /**
     * Starts a drive with a body, while stopDriveByApp ends it with query parameters on a GET.
     * Both use the dm service prefix.
     */
    @POST("/saos-dm-api/v1/begin-drive")
    Observable<BaseResponse<Object>> beginDrive(@Body BeginDriveReq req);

    /**
     * 车端客户详情
     * @param customerAccountId
     * @return
     */
    @GET("/saos-rb-agg-api/app/api/ticket/v1/customer-detail")
    Observable<BaseResponse<CustomerInfoRes>> getProductCustomerInfo( @Query("customerAccountId") String customerAccountId);
    /**
     * 车端用户停止试驾
     * @param appointCode
     * @return
     */
    @GET("/saos-dm-api/v1/stop-drive-by-app")
    Observable<BaseResponse<Object>> stopDriveByApp( @Query("appointCode") String appointCode,
                                                     @Query("instructSource") String instructSource);

    /**
     * 车端任务分配列表
     * @param req
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/task/v0-1/query-task-list-page")
    Observable<BaseResponse<CurrentPageRes<TaskRes>>> getProductList(@Body TaskReq req);
    /**
     * 车端任务统计
     * @param req
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/task/v0-1/statistics")
    Observable<BaseResponse<Integer>> getProductTaskCount(@Body ProductTaskCountReq req);
    /**
     * 车端今日可跟进
     * @param req
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/task/v0-1/today-complete/statistics")
    Observable<BaseResponse<ProductTaskCountRes>> getProductTodayTaskCount(@Body ProductTaskCountReq req);
    /**
     * 点播任务列表
     * @param req
     * @return
     */
    @POST("/saos-rb-agg-api/app/api/task/v0-1/select-my-task-page")
    Observable<BaseResponse<CurrentPageRes<TaskRes>>> getTaskFeedList(@Body TaskReq req);

    /**
     * Telemarketing customer detail comes from the opportunity path but returns the same
     * CustomerInfoRes as the tur and ticket variants.
     */
    @GET("/saos-rb-agg-api/app/api/opportunity/v1/customer-detail")
    Observable<BaseResponse<CustomerInfoRes>> getTelemarketingCustomerInfo(@Query("customerAccountId") String customerAccountId);

    /**
     * Both filters are strings, and either one is omitted from the query when null.
     */
    @GET("/saos-rb-agg-api/app/api/task/v0-1/get-dcc-my-task-count")
    Observable<BaseResponse<TelemarketingTaskCountRes>> getTelemarketingTaskCount(@Query("employeeAccountId") String employeeAccountId,
                                                                                  @Query("dataType") String dataType);
    /**
     * 商店
     * @param req
     * @return
     */
    @POST("saos-upm-api/v1/upm-store/v1-1/find-dept-store-by-param")
    Observable<BaseResponse<List<ShopsRes>>> getShops(@Body ShopsReq req);

    /**
     * 小程序目标查询
     * @param req
     * @return
     */
    @POST("/saos-4b-report-api/goal/v1-1/mini/query-goals")
    Observable<BaseResponse<List<QueryGoalsRes>>> queryGoals(@Body QueryGoalsReq req);

    /**
     * 车端任务分配列表目标查询
     * @param req
     * @return
     */
    @POST("/saos-4b-report-api/goal/query-goal")
    Observable<BaseResponse<QueryGoalsRes>> queryGoalDay(@Body QueryGoalsReq req);

    /**
     * 车型
     * @return
     */
    @GET("/saos-utp-api/general/get-car-brand-list")
    Observable<BaseResponse<List<AddressBean>>> getCarBrand();

    /**
     * Series are requested by make id and models by series id, and the return types are the nested
     * levels of AddressBean. The three car calls thus fill a three-level picker in the order
     * brand, series, model.
     */
    @GET("/saos-utp-api/general/get-car-series-list")
    Observable<BaseResponse<List<AddressBean.CityBean>>> getCarSeries(@Query("makeId") String id);

    /**
     * Returns the deepest AddressBean level. A null id leaves seriesId out of the query.
     */
    @GET("/saos-utp-api/general/get-car-model-list")
    Observable<BaseResponse<List<AddressBean.CityBean.AreaBean>>> getCarModel(@Query("seriesId") String id);
    /**
     * 试乘试驾
     * 上传协议
     */
    @POST("/chj-service-rb/api/rb-appoint-record/update-attempt-agreement")
    Observable<BaseResponse<Object>> setDriveImage(@Body DriveImageReq imageReq);

    /**
     * 门店授权信息
     */
    @GET("/saos-dm-api/v1/temp-vehicle-ctrl/list-drive-car-by-store-code")
    Observable<BaseResponse<List<AuthorizedPlateRes>>> getDriveCarList(@Query("storeCode") String id);

    /**
     * 门店授权
     */
    @POST("/saos-dm-api/v1/temp-vehicle-ctrl/begin-temp-vehicle-ctrl")
    Observable<BaseResponse<AuthorizedRes>> vehicleBegin(@Body VehicleBeginReq beginReq);

    /**
     * 门店授权解除
     */
    @GET("/saos-dm-api/v1/temp-vehicle-ctrl/stop-temp-vehicle-ctrl")
    Observable<BaseResponse<AuthorizedRes>> vehicleStop(@Query("appointCode") String id,
                                                        @Query("instructSource") String instructSource);

    /**
     * 员工试乘试驾列表
     */
    @POST("/chj-service-rb/open/rb-appoint-record/v2-1/find-emp-appoint-driver")
    Observable<BaseResponse<CurrentPageRes<DriveDetailsRes>>> getDriveList(@Body FollowUpRecordReq recordReq);


    /**
     * 查询试乘试驾
     */
    @POST("/chj-service-rb/api/rb-appoint-record/page-query-appoint-for-app")
    Observable<BaseResponse<CurrentPageRes<StoreCarRes>>> queryAppointForApp(@Body AppointForAppReq appointForAppReq);

    /**
     * 取消试乘试驾
     */
    @POST("/chj-service-rb/api/rb-appoint-record/v1-0/cancel-emp-appoint-record")
    Observable<BaseResponse<Object>> cancelDrive(@Body DriveFinishReq.AchieveAttemptDriveVo finishReq);

    /**
     * Create and update post the same DriveCreateReq to sibling paths, so only the method called
     * decides which operation runs.
     */
    @POST("/chj-service-rb/api/rb-appoint-record/save-rb")
    Observable<BaseResponse<Object>> createDrive(@Body DriveCreateReq createReq);

    /**
     * Reuses the create body unchanged. Any field that marks an existing record travels inside
     * DriveCreateReq, not in the URL.
     */
    @POST("/chj-service-rb/api/rb-appoint-record/update")
    Observable<BaseResponse<Object>> updateDrive(@Body DriveCreateReq createReq);

    /**
     * 试客
     */
    @POST("/saos-ptp-api/open/material-manage/v1-0/find-page")
    Observable<BaseResponse<MaterialFindPageRes>> getMaterialFeedList(@Body MaterialFeedReq materialFeedReq);

    /**
     * 获取当前用户研习地址
     */
    @GET("/saos-fib-api/v2-0/pre-audit/operator-link")
    Observable<BaseResponse<PicTrialRes>> getOperatorLink();

    /**
     * Finishing posts the whole DriveFinishReq to the follow-up path on the plus service.
     * cancelDrive posts only its nested AchieveAttemptDriveVo to the rb service.
     */
    @POST("/saos-rb-plus-api/app/api/follow-up/driver-follow-up")
    Observable<BaseResponse<Object>> finishDrive(@Body DriveFinishReq finishReq);

    /**
     * Same FollowUpRecordReq body and paged DriveDetailsRes result as getDriveList, but on the
     * lookup by customer account id.
     */
    @POST("/chj-service-rb/open/rb-appoint-record/v2-1/find-appoint-driver/by-customer-account-id")
    Observable<BaseResponse<CurrentPageRes<DriveDetailsRes>>> queryDriveByAccountId(@Body FollowUpRecordReq recordReq);


    /**
     *react
     */
    @GET("/saos-rb-agg-api/app/api/store/findDeptStore")
    Observable<BaseResponse<List<ShopsRes>>> findDeptStore(@Query("requestStoreName")String name);


    /**
     * Returns one DriveDetailsRes rather than a page. A null appointCode is omitted from the
     * query.
     */
    @GET("/saos-rb-agg-api/app/api/appoint/v1-0/find-appoint-record/by-code")
    Observable<BaseResponse<DriveDetailsRes>> queryDriveByAppointCode(@Query("appointCode") String appointCode);


    /**
     * 日志操作记录
     */

    @POST("/saos-olp-api/web_action_log/rb_app/add_log")
    Observable<BaseResponse<Object>> addLog(@Body AddLogReq logReq);


    /**
     * Takes no arguments, so no parameter of this call selects the employee whose medals come
     * back.
     */
    @GET("/saos-rb-agg-api/app/api/medal/v1/get-emp-medal")
    Observable<BaseResponse<EmpMedalRes>> getEmpMedal();

    /**
     * pageIndex and pageSize are ints and always sent, while deptId and date are dropped from the
     * query when null.
     */
    @GET("/saos-rb-agg-api/app/api/game/v1/get-game-rank")
    Observable<BaseResponse<CombatPowerRankRes>> getCombatPowerRankList(@Query("deptId") String deptId,
                                                                         @Query("date") String date,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize);

    /**
     * No arguments; the result type holds the options for the ranking call's department and date
     * filters.
     */
    @GET("/saos-rb-agg-api/app/api/game/v1/get-select-dept-and-date")
    Observable<BaseResponse<CombatPowerRankOptionsRes>> getCombatPowerRankOptions();

    /**
     * Both values are optional query strings; either one is left out of the URL when null.
     */
    @GET("/saos-rb-agg-api/app/api/game/v1/get-game-rule-detail")
    Observable<BaseResponse<GamesRuleDetails>> getGameRuleDetails(@Query("employeeAccountId") String employeeAccountId,
                                                                  @Query("date") String date);

    /**
     * Overloads getGameRuleDetails by parameter list. With one String argument it calls the on-job
     * employee endpoint and returns HelpPersonRes entries, not game rules, so the argument count
     * decides which endpoint runs.
     */
    @GET("/saos-rb-agg-api/app/api/employee/get-employees-in-store-on-job")
    Observable<BaseResponse<List<HelpPersonRes>>> getGameRuleDetails(@Query("storeCode") String storeCode);

    /**
     * Posts the same CommitInsertReq that insertCommit sends and getCommitDetails returns. A
     * fetched record therefore has the shape this close call accepts.
     */
    @POST("/saos-rb-plus-api/app/api/commit/close-commit")
    Observable<BaseResponse<Object>> closeCommit(@Body CommitInsertReq request);

    /**
     * Returns the same paged BusinessRes as getBusinessOrderList, but takes a different request
     * type and lives on the report service.
     */
    @POST("/saos-4b-report-api/app/get-oppty-issue-ticket-list")
    Observable<BaseResponse<CurrentPageRes<BusinessRes>>> getBusinessOrderIssUedList(@Body BusinessIssuedReq validReq);

    /**
     * Opportunity list on the plus service, with BusinessReq as filter body and the shared
     * CurrentPageRes page wrapper.
     */
    @POST("/saos-rb-plus-api/api/app/opportunity/get-oppty-list")
    Observable<BaseResponse<CurrentPageRes<BusinessRes>>> getBusinessOrderList(@Body BusinessReq req);

    @Multipart
    @POST("/chj-service-tur/api/tur-upload/file")
    Observable<BaseResponse<Object>> upLoadImage(@Part MultipartBody.Part file,
                                                 @Query("prefix") String prefix,
    @Query("filename") String filename,
    @Query("bucket") String bucket);

    /**
     * Looks up one vehicle by VIN. A null vin sends the request without the parameter.
     */
    @GET("/chj-service-tur/open/tur-drive-car/v1-1/li-app/find-by-vin")
    Observable<BaseResponse<VinCodeRes>> findByVin(@Query("vin") String vin);
}
