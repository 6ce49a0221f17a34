/*
 * Declares the roles behind a drive details screen. Model methods carry out the actions: loading
 * details, cancelling, stopping a vehicle, uploading and modifying images, calling or adding a
 * contact, starting temporary vehicle control, and creating an election protocol. Presenter
 * methods receive each outcome as a success flag, a message or a result bean. View methods render
 * those results, open dialogs or close the screen.
 */
package com.prilania.fed.liutopia.rb.view.drive.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedRes;
import com.prilania.fed.liutopia.rb.model.entity.res.DriveCardBean;
import com.prilania.fed.react.bean.AppointContractInfoTo;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.react.bean.ImageBean;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.io.File;
import java.util.List;

public interface DriveDetailsContract {
    interface View extends IView {

        void setError(String msg);

        void setDetailsData(DriveDetailsRes driveDetailsRes);

        void finishActivity();

        void setIsRefresh(boolean isRefresh);

        void setDriveImage();

        void setDrivePersonImage(SearchCustomerBean customerDetail);

        void setCallPhone(String phoneNumber);

        void showUniteDialog();

        void showPlateDialog();

        void showDrivePositiveImage(String imageUrl, boolean isPositive);

        void setDriveAuthorized();

        /**
         * Overloads setError(String), so the argument type picks the method: an int validTime
         * here, a message text there.
         */
        void setError(int validTime);

        /**
         * Receives the validity time, authorize amount and drive id that the authorization dialog
         * needs.
         */
        void showAuthorizedDialog(int validTime, int authorizeAmount, String driveId);

        void showDriveSuccess();

        void showIdCardSuccess(int type);

        void showIdCardPositiveImage(AppointContractInfoTo isIdCardInfo, int type);
    }

    interface Model extends IModel {

        /**
         * Same four-argument signature as cancelDrive in DriveRecordContract.Model.
         */
        public void cancelDrive(String driveId, String carNo ,String reason,String remark);

        public void stopVehicle(String plateNumber);

        public void getDetails(String driveId);

        /**
         * remarkType also appears on upLoad and comes back through Presenter.setModifyPersonImage.
         * Keep these int values consistent across the three methods.
         */
        public void modifyPersonImage(ImageBean imageUrl,SearchCustomerBean customerBean,
                                      int remarkType, boolean drivePersonType);

        /**
         * vehicleCtrlType is an int chosen by the caller. The plate dialog in this package reports
         * 20 or 10 alongside the chosen plate.
         */
        public void beginTempVehicle(String driveId, String plateNo, String userName, String userPhone,
                                     String userIdentityNo, String userIdentityAddress, String storeCode,
                                     int vehicleCtrlType);

        public void modifyImage(List<ImageBean> imageUrl, String drivingNo,
                                String detailsId, String carNo);

        public void upLoad(int tag, File file, int remarkType);

        public void callPhoneOrAddFriend(String phone, String reason, boolean isCall);

        public void uploadIdCard(int tag, File file);

        void upLoadDrive(int position, File file);

        /**
         * Takes the same authorizeAmount and validTime pair that showAuthorizedDialog receives, in
         * the opposite order.
         */
        public void createElectionProtocol(AppointContractInfoTo appointContractInfoTo, int authorizeAmount, int validTime);
    }

    interface Presenter {

        /**
         * Several presenter callbacks pair a success flag with a message, so one method handles
         * both outcomes of a request.
         */
        public void setCancelDrive(boolean isSuccess, String msg);

        public void setDetailsData(DriveDetailsRes driveDetailsRes, String msg);

        public void showCallPhone(String phoneNumber);

        public void setImageData(ImageBean imageUrl, String detailsId);

        public void setPersonImageData(ImageBean driveModel, String drivePhoneImage, int deputyType);

        public void setModifyImage(boolean isSuccess, String msg);

        public void setModifyPersonImage(boolean isSuccess, String msg, int remarkType);

        /**
         * Generic error path for requests that have no dedicated outcome callback.
         */
        public void showError(String msg);

        public void showDriveDeputy(DriveCardBean driveCardBean);

        public void showIdCardDeputy(DriveCardBean idCard);

        public void showIdCardPositive(DriveCardBean idCard);

        public void showDrivePositive(DriveCardBean driveCardBean);

        public void showDriveAuthorized(boolean isSuccess, String msg, AuthorizedRes authorizedRes);

        public void driveSignSuccess(int type, int validTime, String signId);
    }
}
