/*
 * Fetches customers followed up within a recent time window and hands them to the view. getData
 * picks the product or telemarketing endpoint from the user's department type. Both requests run
 * on an IO thread, are observed on the main thread, and turn their result list into
 * SearchCustomerBean rows with an empty placeholder at index 0 for the adapter's header. Errors
 * and missing results go to the view's onError, and every callback first checks that a view is
 * still attached.
 */
package com.prilania.fed.liutopia.rb.view.home.customer;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerProductReq;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerTelemarketingReq;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerProductRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerTelemarketingRes;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerPresenter extends BasePresenter<CustomerContract.Model, CustomerContract.View> {

    /**
     * Does nothing when no user info is cached, so the view gets no callback at all.
     */
    public void getData() {
        UserInfoRes userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // Department type "10" uses the product search; any other value, including null, uses
        // telemarketing.
        if ("10".equals(userInfo.getAffiliationDeptType())) {
            searchProduct();
        } else {
            searchTelemarketing();
        }
    }

    private void searchTelemarketing() {
        SearchCustomerTelemarketingReq req = new SearchCustomerTelemarketingReq();
        // Both searches send page size 10 and the same time window from getTimestamp.
        req.setFollowUpTimeRange(getTimestamp());
        req.setPageSize(10);
        RBDataManager.getSingleton().getCustomerApi().searchTelemarketingCustomer(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<SearchCustomerTelemarketingRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<SearchCustomerTelemarketingRes> response) {
                        // The view may be detached by the time the reply arrives on the main
                        // thread, so the callback stops here.
                        if (mRootView == null) {
                            return;
                        }
                        // A missing body or a null result list is reported as no matching
                        // customers; an empty list still reaches setDataList and yields only the
                        // header row.
                        if (response == null || response.getData() == null || response.getData().getResults() == null) {
                            mRootView.onError("没有查到相关客户");
                            return;
                        }
                        List<SearchCustomerBean> beans = telemarketingToBean(response.getData().getResults());
                        mRootView.setDataList(beans);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<SearchCustomerTelemarketingRes> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // A failure without a response gets a generic message; otherwise the
                        // server message is passed on, even if it is empty.
                        if (response == null) {
                            mRootView.onError("获取数据异常");
                            return;
                        }
                        mRootView.onError(response.getMsg());
                    }
                });

    }

    /**
     * Mirrors searchTelemarketing; only the request, endpoint and response types differ.
     */
    private void searchProduct() {
        SearchCustomerProductReq req = new SearchCustomerProductReq();
        req.setFollowUpTimeRange(getTimestamp());
        req.setPageSize(10);
        RBDataManager.getSingleton().getCustomerApi().searchProductCustomerList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<SearchCustomerProductRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<SearchCustomerProductRes> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response == null || response.getData() == null || response.getData().getResults() == null) {
                            mRootView.onError("没有查到相关客户");
                            return;
                        }
                        List<SearchCustomerBean> bean = productToBean(response.getData().getResults());
                        mRootView.setDataList(bean);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<SearchCustomerProductRes> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response == null) {
                            mRootView.onError("获取数据异常");
                            return;
                        }
                        mRootView.onError(response.getMsg());
                    }
                });
    }

    /**
     * Builds a two-element range: first the start from DateUtils with offset -7, then the current
     * time in milliseconds, both as strings.
     */
    private List<String> getTimestamp() {
        String startTime = DateUtils.getCustomerTimestamp(-7);
        String endTime = String.valueOf(System.currentTimeMillis());
        List<String> list = new ArrayList<>();
        list.add(startTime);
        list.add(endTime);
        return list;
    }

    /**
     * Puts an empty bean first as the header placeholder, then one bean per result in server
     * order: two results give a list of three.
     */
    private List<SearchCustomerBean> productToBean(List<SearchCustomerProductRes.ResultsBean> results) {
        List<SearchCustomerBean> list = new ArrayList<>();
        //用于标识item
        SearchCustomerBean title = new SearchCustomerBean();
        list.add(title);
        for (int i = 0; i < results.size(); i++) {
            SearchCustomerBean bean = new SearchCustomerBean();
            bean.setCustomerAccountId(results.get(i).getCustomerAccountId());
            bean.setCustomerName(results.get(i).getCustomerName());
            bean.setCustomerPhone(results.get(i).getCustomerPhone());
            bean.setLastFollowUpTime(results.get(i).getLastFollowUpTime());
            // Status text comes from getTicketStatusStr here and from getOpptyStatusName in
            // telemarketingToBean; the other fields map one to one.
            bean.setStatusName(results.get(i).getTicketStatusStr());
            bean.setOwnerName(results.get(i).getOwnerName());
            bean.setIntentionLevel(results.get(i).getIntentionLevel());
            list.add(bean);
        }
        return list;
    }

    /**
     * Same shape as productToBean, so the adapter's header rule holds for both searches.
     */
    private List<SearchCustomerBean> telemarketingToBean(List<SearchCustomerTelemarketingRes.ResultsBean> results) {
        List<SearchCustomerBean> list = new ArrayList<>();
        //用于标识item
        SearchCustomerBean title = new SearchCustomerBean();
        list.add(title);
        for (int i = 0; i < results.size(); i++) {
            SearchCustomerBean bean = new SearchCustomerBean();
            bean.setCustomerAccountId(results.get(i).getCustomerAccountId());
            bean.setCustomerName(results.get(i).getCustomerName());
            bean.setCustomerPhone(results.get(i).getCustomerPhone());
            bean.setLastFollowUpTime(results.get(i).getLastFollowUpTime());
            bean.setStatusName(results.get(i).getOpptyStatusName());
            bean.setOwnerName(results.get(i).getOwnerName());
            bean.setIntentionLevel(results.get(i).getIntentionLevel());
            list.add(bean);
        }
        return list;
    }
    /**
     * No model object is used; both searches call the customer API directly.
     */
    @Override
    protected CustomerContract.Model createModel() {
        return null;
    }
}
