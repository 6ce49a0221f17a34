/*
 * Backs the drive-start confirmation screen by calling the app API from RBDataManager directly,
 * since createModel supplies no model. getCarNo looks up a plate by VIN and confirmBegin sends a
 * begin-drive request; both subscribe on the io scheduler and deliver on the Android main thread,
 * so view calls happen on the UI thread. Each callback first checks isViewDestroy, as a response
 * can arrive after the screen is gone.
 */
package com.prilania.fed.liutopia.rb.view.drive.presenter;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.BeginDriveReq;
import com.prilania.fed.liutopia.rb.model.entity.res.VinCodeRes;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveConfirmContract;
import com.prilania.fed.react.bean.DriveDetailsRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriveConfirmPresenter extends BasePresenter<DriveConfirmContract.Model, DriveConfirmContract.View> {

    @Override
    protected DriveConfirmContract.Model createModel() {
        return null;
    }

    public void getCarNo(String vin) {
        RBDataManager.getSingleton()
                .getAppApi()
                .findByVin(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<VinCodeRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<VinCodeRes> baseResponse) {
                        if (isViewDestroy()) {
                            return;
                        }

                        // A delivered response still counts as failure unless code is 0 and data
                        // is present; code 0 with null data shows the server message instead.
                        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                            mRootView.showCarNo(baseResponse.getData());
                        } else {
                            mRootView.showError(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VinCodeRes> baseResponse) {
                        if (isViewDestroy()) {
                            return;
                        }

                        // Listener-level failures report the response message the same way as a
                        // rejected code.
                        mRootView.showError(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Empty details or an empty VIN stop here with a toast and no request.
     */
    public void confirmBegin(DriveDetailsRes driveDetailsRes, String vin) {
        if (CheckUtils.isEmpty(driveDetailsRes) || CheckUtils.isEmpty(vin)) {
            ToastUtil.shortShow("数据错误");
            return;
        }

        // Customer, appointment and store fields are copied from the loaded details; only the VIN
        // comes from the caller, and the instruct source is fixed at 30.
        BeginDriveReq beginDriveReq = new BeginDriveReq();
        beginDriveReq.setAppointCode(driveDetailsRes.getAppointCode());
        beginDriveReq.setCustomerAccountId(driveDetailsRes.getCustomerAccountId());
        beginDriveReq.setCustomerName(driveDetailsRes.getCustomerName());
        beginDriveReq.setCustomerPhone(driveDetailsRes.getCustomerPhone());
        beginDriveReq.setInstructSource(30);
        beginDriveReq.setStoreCode(driveDetailsRes.getStoreCode());
        beginDriveReq.setVin(vin);


        RBDataManager.getSingleton()
                .getAppApi()
                .beginDrive(beginDriveReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        if (isViewDestroy()) {
                            return;
                        }

                        // Only the code is checked here, since the response data is not used; any
                        // nonzero code goes to showError.
                        if (baseResponse.getCode() != 0) {
                            mRootView.showError(baseResponse.getMsg());
                            return;
                        }

                        mRootView.showSuccess();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        if (isViewDestroy()) {
                            return;
                        }

                        mRootView.showError(baseResponse.getMsg());
                    }
                });
    }
}
