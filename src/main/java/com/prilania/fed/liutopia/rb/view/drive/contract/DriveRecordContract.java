/*
 * Declares the roles for a paged drive record list. The model fetches pages or filtered list data,
 * and stops or cancels drives. The presenter is bound to the view through IPresenter<View>; it
 * receives pages as CurrentPageRes and errors as a code plus message. The view receives records
 * through two same-shaped methods, each with an isLastPager flag, or is shown an error state.
 */
package com.prilania.fed.liutopia.rb.view.drive.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.req.FollowUpRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.react.bean.DriveDetailsRes;

import java.util.List;

public interface DriveRecordContract {

    interface View extends IView{
        public void setDriveRecordData(List<DriveDetailsRes> driveDetailsResList, boolean isLastPager);

        public void addDriveRecordData(List<DriveDetailsRes> driveDetailsResList, boolean isLastPager);

        public void showErrorView();

        public void onErrorDataList(String msg);

        public void onSuccess();
    }

    interface Model extends IModel{

        public void getDriveRecordData(int pageNumber, String searchType);

        public void getDriveListData(FollowUpRecordReq followUpRecordReq);

        public void stopDrive(String searchType, String driveId);

        public void cancelDrive(String driveId, String carNo ,String reason,String remark);
    }

    /**
     * The only presenter in these contracts that extends IPresenter<View>, so it alone is bound to
     * its view type.
     */
    interface Presenter extends IPresenter<View> {

        public void setModelDataList(CurrentPageRes<DriveDetailsRes> records, String msg);

        /**
         * Takes seven filter values. The model side splits requests between getDriveRecordData
         * (page and search type) and getDriveListData (a FollowUpRecordReq).
         */
        public void requestDriveRecordData(int pageNumber, int keyId, String carNo, int type, String phone, int status, String month);

        public void handleError(int errorCode, String errMsg);

        public void setModelDriveList(CurrentPageRes<DriveDetailsRes> records, String msg);

        public void setSuccess();
    }
}
