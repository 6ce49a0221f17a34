/*
 * Loads and manages drive appointment records through a DriveRecordModel that calls back into
 * setModelDataList, setModelDriveList, setSuccess and handleError. requestDriveRecordData picks
 * between a per-customer record query and a paged list query by date or keyword; both list
 * callbacks replace the list on page 1 and append on later pages. The remaining actions either
 * route to other screens with ARouter or ask the model to cancel or stop an appointment.
 */
package com.prilania.fed.liutopia.rb.view.drive.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.model.entity.req.FollowUpRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveRecordContract;
import com.prilania.fed.liutopia.rb.view.drive.model.DriveRecordModel;
import com.prilania.fed.react.bean.DriveDetailsRes;

public class DriveRecordPresenter extends BasePresenter<DriveRecordContract.Model, DriveRecordContract.View> implements DriveRecordContract.Presenter {

    private int mPageNo;
    private int mPageSize;

    @Override
    protected DriveRecordContract.Model createModel() {
        return new DriveRecordModel(this);
    }

    @Override
    public void requestDriveRecordData(int pageNo, int pageSize, String accountId, int parameter1, String parameter2, int parameter3, String parameter4) {
        this.mPageNo = pageNo;
        this.mPageSize = pageSize;

        FollowUpRecordReq followUpRecordReq = new FollowUpRecordReq();
        followUpRecordReq.setPageNo(pageNo);
        followUpRecordReq.setPageSize(pageSize);

        FollowUpRecordReq.Param param = new FollowUpRecordReq.Param();

        if (parameter1 == 0) {
            if (TextUtils.isEmpty(accountId)) {
                return;
            }
            mModel.getDriveRecordData(pageNo, accountId);
        } else {
            if (parameter1 == 1) {            // 通过日期查询
                param.setAppointDate(parameter2);
                if (parameter3 != 0) {
                    param.setAppointState(parameter3);
                }

            } else {                            // 通过关键词查询
                param.setAppointDate(parameter2);
                if (parameter3 != 0) {
                    param.setAppointState(parameter3);
                }

                param.setSearchParam(parameter4);
            }

            followUpRecordReq.setParam(param);

            mModel.getDriveListData(followUpRecordReq);
        }
    }

    /**
     * An empty reason or missing details cancels nothing and gives no feedback.
     */
    public void cancelDrive(String cancelReason, DriveDetailsRes driveDetailsRes) {
        if (CheckUtils.isEmpty(cancelReason) || CheckUtils.isEmpty(driveDetailsRes)) {
            return;
        }

        mModel.cancelDrive(driveDetailsRes.getAppointCode(), driveDetailsRes.getCreateUser(), driveDetailsRes.getCreateUsername(), cancelReason);
    }

    public void modifyDrive(DriveDetailsRes driveDetailsRes) {
        // Opens the create screen with parameter1 set to 1 and the whole details object serialized
        // as parameter2.
        ARouter.getInstance().build("/rb/drive/create/activity")
                .withInt("parameter1", 1)
                .withSerializable("parameter2", driveDetailsRes)
                .navigation();
    }

    public void finishDrive(DriveDetailsRes driveDetailsRes) {
        // Only the appoint code is passed, as a Serializable extra named parameter1.
        ARouter.getInstance().build("/rb/drive/details/activity")
                .withSerializable("parameter1", driveDetailsRes.getAppointCode())
                .navigation();
    }

    public void stopDrive(DriveDetailsRes driveDetailsRes) {
        // Unlike cancelDrive there is no empty check, so the details must be non-null here.
        mModel.stopDrive(driveDetailsRes.getAppointCode(), "30");
    }


    @Override
    public void handleError(int errorCode, String errorMessage) {
        if (isViewDestroy()) {
            return;
        }

        // An error both toasts the message and switches the view to its error state.
        ToastUtil.show(errorMessage);
        mRootView.showErrorView();
    }

    @Override
    public void setModelDataList(CurrentPageRes currentPageRes, String message) {
        if (isViewDestroy()) {
            return;
        }

        if (CheckUtils.isEmpty(currentPageRes)) {
            mRootView.onErrorDataList(message);
        } else {
            // Page 1 replaces the list and later pages append to it. The last-page flag is pageNo
            // >= pageCount, so page 3 of 3 passes true, as does an empty page 1 with pageCount 0.
            if (currentPageRes.getPageNo() == 1) {
                mRootView.setDriveRecordData(currentPageRes.getResults(), currentPageRes.getPageNo() >= currentPageRes.getPageCount());
            } else {
                mRootView.addDriveRecordData(currentPageRes.getResults(), currentPageRes.getPageNo() >= currentPageRes.getPageCount());
            }
        }
    }

    @Override
    public void setModelDriveList(CurrentPageRes followUpHistoryDetails, String message) {
        if (isViewDestroy()) {
            return;
        }

        // Same paging rule as setModelDataList: an empty result reports the message, page 1
        // replaces and later pages append.
        if (CheckUtils.isEmpty(followUpHistoryDetails)) {
            mRootView.onErrorDataList(message);
        } else {
            if (followUpHistoryDetails.getPageNo() == 1) {
                mRootView.setDriveRecordData(followUpHistoryDetails.getResults(), followUpHistoryDetails.getPageNo() >= followUpHistoryDetails.getPageCount());
            } else {
                mRootView.addDriveRecordData(followUpHistoryDetails.getResults(), followUpHistoryDetails.getPageNo() >= followUpHistoryDetails.getPageCount());
            }
        }
    }

    @Override
    public void setSuccess() {
        if (isViewDestroy()) {
            return;
        }

        mRootView.onSuccess();
    }
}
