/*
 * Ties the modify-customer screen, presenter and model together: the presenter has one submit
 * call, and the view has two reply callbacks, success and an error with a code and message.
 */
package com.prilania.fed.liutopia.rb.view.customer.modify;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;

public interface CustomerModifyContract {

    interface Model extends IModel {

    }

    interface View extends IView {
        void modifyCustomerInfoSuccess();
        void modifyCustomerError(int errCode, String errMsg);
    }

    interface Presenter {
        void modifyCustomerInfo();
    }
}
