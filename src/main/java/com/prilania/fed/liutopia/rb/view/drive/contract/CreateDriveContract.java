/*
 * Declares the view, model and presenter roles for creating or updating a drive record. The model
 * submits the form fields. The presenter is told of success or gets an error message. The view
 * shows an error, floats a given view, or closes.
 */
package com.prilania.fed.liutopia.rb.view.drive.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.react.bean.DriveDetailsRes;

public interface CreateDriveContract {
    interface View extends IView{

        void setError(String name);

        void finishActivity();

        void showFloat(android.view.View view);
    }

    interface Model extends IModel{

        /**
         * Takes the same ten-field form as updateDrive. Only the last argument differs: a
         * CustomerInfoRes here, a DriveDetailsRes there.
         */
        public void confirmDrive(String userName, String userPhone,String plateNo,String code,
                                 String intention, boolean isMyWork, String userIdentityNo,
                                 String userIdentityAddress, String storeCode, CustomerInfoRes driveMsg);

        public void updateDrive(String userName, String userPhone,String plateNo,String code,
                                String intention, boolean isMyWork, String userIdentityNo,
                                String userIdentityAddress, String storeCode, DriveDetailsRes driveMsg);
    }

    interface Presenter {

        public void showSuccess();

        public void showError(String errMsg);
    }
}
