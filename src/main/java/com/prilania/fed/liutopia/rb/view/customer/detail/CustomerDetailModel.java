/*
 * Runs the three network calls of the customer detail screen and hands each result to the
 * presenter given in the constructor. Each call first checks its ids and, if a required id is
 * empty, returns without a request and without any callback. That means neither the success
 * handler nor the error handler runs, and the view gets no update. Each request subscribes on the
 * io scheduler and observes on the main thread, so the presenter's handlers run on the main
 * thread. On success the payload goes on as is, and it may be null; on failure the server code and
 * message go on.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail;

import android.text.TextUtils;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes;
import com.prilania.fed.react.bean.CustomerInfoRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户详情Model
 */
public class CustomerDetailModel extends BaseModel implements CustomerDetailContract.Model {
    /**
     * Set once in the constructor; every callback in this class goes to it.
     */
    CustomerDetailContract.Presenter mPresenter;


    public CustomerDetailModel(CustomerDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void getCustomerInfo(String customerDetailId) {
        // An empty id means no request and no presenter call, so the view receives neither data
        // nor an error state.
        if (TextUtils.isEmpty(customerDetailId)) {
            return;
        }
        RBDataManager.getSingleton().getAppApi()
                .getProductCustomerInfo(customerDetailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CustomerInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CustomerInfoRes> customerInfoResBaseResponse) {
                        // The payload can be null; the presenter passes it to the view unchanged.
                        mPresenter.handleCustomerInfoData(customerInfoResBaseResponse.getData());
                    }


                    @Override
                    public void onAmFailed(BaseResponse<CustomerInfoRes> response) {
                        mPresenter.handleGetCustomerInfoError(response.getCode(), response.getMsg());
                    }
                });
    }


    @Override
    public void getCustomerPhone(String leadsCode, String empId, int func) {
        // func 1 拨打电话 2 添加企业微信好友 3 展示完整号码
        if (TextUtils.isEmpty(leadsCode) || TextUtils.isEmpty(empId)) {
            // With an empty leads code or employee id, no request is made and neither phone
            // handler runs.
            return;
        }

        // The request object takes the employee id first and the leads code second, the reverse of
        // this method's parameter order.
        RBDataManager.getSingleton().getCustomerApi()
                .searchCustomerByAccountId(new QueryCustomerReq(empId, leadsCode, "RB", 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // The data's toString() becomes the phone number; a response without
                        // data is handled as an error. func passes through unchanged so the
                        // presenter can pick the action.
                        if (response.getData() == null) {
                            mPresenter.handleGetCustomerPhoneError(response.getCode(), response.getMsg());
                            return;
                        }
                        mPresenter.handleCustomerPhone(response.getData().toString(), func);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // A failure goes to the same error handler as a success that has no data,
                        // so the presenter handles both the same way.
                        mPresenter.handleGetCustomerPhoneError(response.getCode(), response.getMsg());
                    }
                });
    }

    @Override
    public void getCustomerLabels(String empId, String accountId) {
        // Both ids are required; if either is empty, no request is made and no handler runs.
        if (TextUtils.isEmpty(empId) || TextUtils.isEmpty(accountId)) {
            return;
        }
        // The API takes the account id first and the employee id second, the reverse of this
        // method's parameter order.
        RBDataManager.getSingleton().getAppApi()
                .getAllCustomerLabels(accountId, empId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<AllCustomerLabelRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<AllCustomerLabelRes> response) {
                        // Null data is passed through; the presenter's label flattening returns
                        // early on null.
                        mPresenter.handleCustomerLabels(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<AllCustomerLabelRes> response) {
                        mPresenter.handleGetCustomerLabelsError(response.getCode(), response.getMsg());
                    }
                });
    }
}
