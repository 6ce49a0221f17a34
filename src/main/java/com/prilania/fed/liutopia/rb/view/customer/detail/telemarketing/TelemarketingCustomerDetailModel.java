/*
 * Performs the three network lookups behind the detail screen and reports each outcome to the
 * presenter given at construction. When a required id is empty, each method returns at once and no
 * presenter callback fires. Otherwise the request subscribes on the io scheduler and delivers its
 * result on the main thread. Success calls the matching handle method, and failure calls the
 * matching error method with the response code and message.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail.telemarketing;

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

public class TelemarketingCustomerDetailModel extends BaseModel implements TelemarketingCustomerDetailContract.Model {

    /**
     * Set once by the constructor; createModel passes the presenter itself, so every callback here
     * lands in that presenter.
     */
    TelemarketingCustomerDetailContract.Presenter mPresenter;

    public TelemarketingCustomerDetailModel(TelemarketingCustomerDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getCustomerInfo(String customerId) {
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        RBDataManager.getSingleton().getAppApi().getTelemarketingCustomerInfo(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CustomerInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CustomerInfoRes> t) {
                        // The data is forwarded even when null, and the presenter passes it
                        // straight to the view.
                        mPresenter.handleCustomerInfoData(t.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CustomerInfoRes> t) {
                        mPresenter.handleGetCustomerInfoError(t.getCode(), t.getMsg());
                    }
                });
    }

    @Override
    public void getCustomerPhone(String userCode, String customerId, int contactMethod) {
        if (TextUtils.isEmpty(userCode) || TextUtils.isEmpty(customerId)) {
            return;
        }
        RBDataManager.getSingleton().getCustomerApi()
                .searchCustomerByAccountId(
                        new QueryCustomerReq(userCode, customerId, "RB", 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        // A success without data is treated as a phone error, so the presenter
                        // hides loading and shows the message instead of acting on a missing
                        // number.
                        if (t.getData() == null) {
                            mPresenter.handleGetCustomerPhoneError(t.getCode(), t.getMsg());
                            return;
                        }
                        // The payload is turned into a string with toString. contactMethod,
                        // captured from the call, travels with it so the presenter can pick the
                        // action.
                        mPresenter.handleCustomerPhone(t.getData().toString(), contactMethod);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> t) {
                        mPresenter.handleGetCustomerPhoneError(t.getCode(), t.getMsg());
                    }
                });
    }

    @Override
    public void getCustomerLabels(String userCode, String customerId) {
        if (TextUtils.isEmpty(userCode) || TextUtils.isEmpty(customerId)) {
            return;
        }
        RBDataManager.getSingleton().getAppApi()
                .getAllCustomerLabels(customerId, userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<AllCustomerLabelRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<AllCustomerLabelRes> response) {
                        // A null payload is forwarded as well; setCompanyLabels in the presenter
                        // returns early on null.
                        mPresenter.handleCustomerLabels(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<AllCustomerLabelRes> response) {
                        mPresenter.handleGetCustomerLabelsError(response.getCode(), response.getMsg());
                    }
                });
    }
}
