/*
 * Ties the customer information screen together: the presenter loads a customer by id and reports
 * to the view through a success or a failure callback. The model declares no methods.
 */
package com.prilania.fed.liutopia.db.view.customer.info;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.CustomerInfoRes;

public interface CustomerInformationContract {

    interface View extends IView {

        void getCustomerInfoSuccess(CustomerInfoRes customerInfoRes);
        void getCustomerInfoFail(int code, String msg);
    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

        void getCustomerInfo(String id);
    }
}
