/*
 * Loads the details of one delivery bill by its code and hands them to the presenter given at
 * construction. The request runs on an IO thread and its callback on the Android main thread, so
 * the presenter can update views directly. Only code 0 with non-null data counts as success; every
 * other response reaches the presenter as an error message.
 */
package com.prilania.fed.liutopia.db.view.delivery.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;
import com.prilania.fed.liutopia.db.view.delivery.contract.DeliveryDetailsContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 交付单详情Model
 */
public class DeliveryDetailsModel extends BaseModel implements DeliveryDetailsContract.Model {
    private DeliveryDetailsContract.Presenter mPresenterListener;

    public DeliveryDetailsModel(DeliveryDetailsContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    /**
     * 获取交付单详情信息
     */
    @Override
    public void getData(String billCode) {
        DBDataManager.getSingleton().getAppApi().queryBillDetails(billCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DbBillDetailsRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<DbBillDetailsRes> response) {
                        // A missing body or a non-zero code both go through the failure path, so
                        // setDetailsData never receives null details.
                        if ((response.getData() == null) || (response.getCode() != 0)) {
                            onAmFailed(response);
                            return;
                        }
                        mPresenterListener.setDetailsData(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<DbBillDetailsRes> response) {
                        mPresenterListener.onError(response.getMsg());
                    }
                });
    }
}
