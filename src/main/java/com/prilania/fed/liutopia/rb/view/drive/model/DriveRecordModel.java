/*
 * Loads pages of test-drive records and sends cancel or stop requests through the shared app API,
 * then reports each outcome to the presenter given to the constructor. Each call runs its network
 * work on the IO scheduler and delivers its callback on the Android main thread, so presenter
 * methods are always invoked on the UI thread. Page results reach the presenter either as the page
 * with an empty message or as null with the server message. Cancel and stop call setSuccess on
 * code 0 and otherwise reuse setModelDataList with null data to pass the error message. Every
 * callback first returns early when the presenter reference is null.
 */
package com.prilania.fed.liutopia.rb.view.drive.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveFinishReq;
import com.prilania.fed.liutopia.rb.model.entity.req.FollowUpRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveRecordContract;
import com.prilania.fed.liutopia.rb.view.drive.presenter.DriveRecordPresenter;
import com.prilania.fed.react.bean.DriveDetailsRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 试乘试驾
 */

public class DriveRecordModel extends BaseModel implements DriveRecordContract.Model {

    /**
     * Holds the concrete presenter rather than the contract type, because the callbacks below call
     * setModelDriveList, setModelDataList and setSuccess on it. It is assigned once, in the
     * constructor.
     */
    private DriveRecordPresenter mPresenterListener;

    public DriveRecordModel(DriveRecordPresenter listener) {
        this.mPresenterListener = listener;
    }

    @Override
    public void getDriveRecordData( int pageNo,String key) {

        // The page size is fixed at 10, pageNo is sent as given, and key is wrapped in a Param.
        // For example, pageNo 2 with key "abc" asks for page 2 with at most 10 items filtered by
        // "abc".
        FollowUpRecordReq requestBody = new FollowUpRecordReq();
        requestBody.setPageNo(pageNo);
        requestBody.setPageSize(10);
        FollowUpRecordReq.Param param = new FollowUpRecordReq.Param(key);
        requestBody.setParam(param);


        RBDataManager.getSingleton().getAppApi().queryDriveByAccountId(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<DriveDetailsRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<DriveDetailsRes>> data) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        // Success needs both code 0 and non-null data. A code-0 response without
                        // data takes the error branch and passes the server message with a null
                        // page.
                        if (data.getCode() == 0 && data.getData() != null) {
                            mPresenterListener.setModelDriveList(data.getData(), "");
                        } else {
                            mPresenterListener.setModelDriveList(null, data.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<DriveDetailsRes>> data) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.setModelDriveList(null, data.getMsg());
                    }
                });
    }

    /**
     * Unlike getDriveRecordData, the caller builds the whole request, paging included, and results
     * go to setModelDataList instead of setModelDriveList.
     */
    @Override
    public void getDriveListData(FollowUpRecordReq req) {

        RBDataManager.getSingleton().getAppApi().getDriveList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<DriveDetailsRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<DriveDetailsRes>> data) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        if (data.getCode() == 0 && data.getData() != null) {
                            mPresenterListener.setModelDataList(data.getData(), "");
                        } else {
                            mPresenterListener.setModelDataList(null, data.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<DriveDetailsRes>> data) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.setModelDataList(null, data.getMsg());
                    }
                });
    }

    @Override
    public void cancelDrive(String appointCode, String driveAccCode, String attemptAgreement,String type) {
        // The request body carries only appointCode and type, with type sent as the cancel type.
        DriveFinishReq.AchieveAttemptDriveVo requestBody = new DriveFinishReq.AchieveAttemptDriveVo();
        requestBody.setAppointCode(appointCode);
        requestBody.setCancelType(type);
        RBDataManager.getSingleton().getAppApi().cancelDrive(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> data) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        // A non-zero code is reported through setModelDataList with null data, the
                        // same callback a failed page load uses, so the presenter receives it as
                        // an error message. Only code 0 reaches setSuccess.
                        if (data.getCode() != 0 ) {
                            mPresenterListener.setModelDataList(null, data.getMsg());
                        } else {
                            mPresenterListener.setSuccess();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> data) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.setModelDataList(null, data.getMsg());
                    }
                });
    }

    @Override
    public void stopDrive(String appointCode, String driveAccCode) {
        // Both codes go straight to the API call rather than into a request body. Result handling
        // matches cancelDrive.
        RBDataManager.getSingleton().getAppApi().stopDriveByApp(appointCode,driveAccCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> data) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        if (data.getCode() != 0 ) {
                            mPresenterListener.setModelDataList(null, data.getMsg());
                        } else {
                            mPresenterListener.setSuccess();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> data) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.setModelDataList(null, data.getMsg());
                    }
                });
    }
}
