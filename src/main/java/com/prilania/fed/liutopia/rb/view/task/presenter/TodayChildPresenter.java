/*
 * Loads one page of task feed for the view, choosing between two endpoints by type code. Each
 * request is built from the logged-in user's account id, read from a cached JSON string, plus the
 * page number, a fixed page size and the tag type. The call runs on an IO thread and delivers on
 * the main thread. There, a view that is still attached receives either the page with a last-page
 * flag or an error message.
 */
package com.prilania.fed.liutopia.rb.view.task.presenter;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.TaskReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRes;
import com.prilania.fed.liutopia.rb.view.task.contract.TodayChildContract;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class TodayChildPresenter extends BasePresenter<TodayChildContract.Model, TodayChildContract.View> {

    @Override
    protected TodayChildContract.Model createModel() {
        // No model object is used; requests go straight to the data manager's API.
        return null;
    }

    public void getFeedList(int pageNo,int typeCode,int tagTypeCode) {
        // typeCode 0 selects the product feed; every other value goes to the telemarketing feed.
        if (typeCode == 0) {
            getProductList(pageNo,tagTypeCode);
            return;
        }
        getTelemarketingList(pageNo,tagTypeCode);
    }

    //获取产品专家列表Feed流
    private void getProductList(int pageNo,int tagTypeCode) {
        UserInfo userInfo = getUserInfo();
        // Without a readable cached user there is no account id to send, so the view gets a fixed
        // message asking the user to log in again and no request is made.
        if (CheckUtils.isEmpty(userInfo)) {
            mRootView.onError("数据错误，请重新登录");
            return;
        }
        TaskReq productReq = new TaskReq();
        productReq.setPageNo(pageNo);
        // Ten items per page; the pageNo and pageCount in the response decide when paging stops.
        productReq.setPageSize(10);
        productReq.setParam(new TaskReq.TaskParam(userInfo.getEmployeeAccountId(),tagTypeCode,""));

        // Network work runs on the IO scheduler and results are observed on the main thread, so
        // the callbacks can touch views directly.
        RBDataManager.getSingleton()
                .getAppApi()
                .getProductList(productReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<TaskRes>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<TaskRes>> response) {
                        // The response can arrive after the view is gone; returning here avoids
                        // calling into a destroyed view.
                        if (isViewDestroy()) {
                            return;
                        }
                        // Success needs both code 0 and a non-null body; otherwise the server
                        // message goes to onError, and the view falls back to its default text
                        // when that message is empty.
                        if (response.getCode() == 0 && response.getData() != null) {
                            CurrentPageRes<TaskRes> pageDate = response.getData();
                            // The last page is when pageNo reaches pageCount, e.g. page 3 of 3. A
                            // pageCount of 0 with pageNo 1 (no results) counts as last too.
                            mRootView.showDateList(pageDate.getPageNo(),
                                    pageDate.getResults(),
                                    pageDate.getPageNo() >= pageDate.getPageCount());
                        } else {
                            mRootView.onError(response.getMsg());

                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<TaskRes>> response) {
                        if (isViewDestroy()) {
                            return;
                        }
                        // Failures reported by the request listener are passed on with the
                        // response message.
                        mRootView.onError(response.getMsg());
                    }
                });
    }

    //获取电销专家列表Feed流
    private void getTelemarketingList(int pageNo,int tagTypeCode) {
        UserInfo userInfo = getUserInfo();
        if (CheckUtils.isEmpty(userInfo)) {
            mRootView.onError("数据错误，请重新登录");
            return;
        }
        TaskReq productFeedReq = new TaskReq();
        productFeedReq.setPageNo(pageNo);
        productFeedReq.setPageSize(10);
        // Same request as the product feed, but built with the two-argument parameter constructor
        // and sent to a different endpoint.
        productFeedReq.setParam(new TaskReq.TaskParam(userInfo.getEmployeeAccountId(),tagTypeCode));

        RBDataManager.getSingleton()
                .getAppApi()
                .getTaskFeedList(productFeedReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<TaskRes>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<TaskRes>> response) {
                        if (isViewDestroy()) {
                            return;
                        }
                        if (response.getCode() == 0 && response.getData() != null) {
                            CurrentPageRes<TaskRes> pageDate = response.getData();
                            mRootView.showDateList(pageDate.getPageNo(),
                                    pageDate.getResults(),
                                    pageDate.getPageNo() >= pageDate.getPageCount());
                        } else {
                            mRootView.onError(response.getMsg());

                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<TaskRes>> response) {
                        if (isViewDestroy()) {
                            return;
                        }
                        mRootView.onError(response.getMsg());
                    }
                });
    }


    private UserInfo getUserInfo() {
        // The anonymous TypeToken subclass captures the UserInfo type for Gson.
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            Gson gson = new GsonBuilder().create();
            // The user is stored as JSON under the userInfo key in the shared data cache.
            String str = DataCacheSingleton.get().getString("userInfo", "");
            // Parsing goes through the instrumentation wrapper around Gson.fromJson.
            return (UserInfo) NBSGsonInstrumentation.fromJson(gson, str, type);
        }
        catch(Exception e) {

        }
        // Any parse exception is swallowed and ends here, so callers must treat null as no usable
        // user, which both feed methods do through CheckUtils.isEmpty.
        return null;

    }
}
