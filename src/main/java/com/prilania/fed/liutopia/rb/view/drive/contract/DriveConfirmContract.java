/*
 * Declares the roles for confirming a drive. The view shows a looked-up VinCodeRes plus success or
 * error. The model and presenter roles add no methods of their own.
 */
package com.prilania.fed.liutopia.rb.view.drive.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.VinCodeRes;

public interface DriveConfirmContract {
    interface View extends IView{
        void showCarNo(VinCodeRes vinCode);

        public void showSuccess();

        public void showError(String errMsg);
    }

    interface Model extends IModel{
    }

    interface Presenter {
    }
}
