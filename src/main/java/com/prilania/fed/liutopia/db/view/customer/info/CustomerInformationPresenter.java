/*
 * Loads one customer for the information screen. It sends no request for an empty id; otherwise it
 * fetches on the io scheduler, switches back to the main thread and forwards either the data or
 * the code and message to the view. Results that arrive after the view is gone are dropped. No
 * model is created, so the request goes straight through DBDataManager.
 */
package com.prilania.fed.liutopia.db.view.customer.info;

import android.text.TextUtils;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.CustomerInfoRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerInformationPresenter
         extends BasePresenter<CustomerInformationContract.Model, CustomerInformationContract.View>
        implements CustomerInformationContract.Presenter {

    @Override
    public void getCustomerInfo(String customerId) {
        // Null and "" both return here, and then neither view callback is ever called.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        DBDataManager.getSingleton().getAppApi()
                .getCustomerInfo(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CustomerInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CustomerInfoRes> response) {
                        // Checked in both callbacks so that a late response cannot touch a
                        // destroyed view.
                        if (isViewDestroy()) {
                            return;
                        }
                        // The data may be null; the view's success method ignores a null result.
                        mRootView.getCustomerInfoSuccess(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CustomerInfoRes> response) {
                        if (isViewDestroy()) {
                            return;
                        }
                        mRootView.getCustomerInfoFail(response.getCode(), response.getMsg());
                    }
                });
    }

    @Override
    protected CustomerInformationContract.Model createModel() {
        // This presenter has no model, so it returns null.
        return null;
    }
}
