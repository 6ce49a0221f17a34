/*
 * Declares the create-customer MVP roles. The model issues the create and phone-lookup requests.
 * The presenter receives their results: the model calls setCreateOnSuccess or onError for a
 * create, and setCustomerByPhone or setDialog for a lookup. The view shows the outcome through the
 * matching success, error and dialog methods.
 */
package com.prilania.fed.liutopia.rb.view.customer.create;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CustomerRegisterInfo;

public interface CreateCustomerContract {
    interface View extends IView {

        /**
         * data is the string form of the create response payload, and it is used to open the new
         * customer's details.
         */
        void createCustomerSuccess(String message, String data);  // 创建成功

        void showOnError(String message);  // 网络请求出错

        void showOnSuccess();   // 网络请求成功

        void showDialog(String msg);  //  弹框提示
    }

    interface Model extends IModel {
        // 创建客户
        void createCustomer(CreateCustomerReq mCreateCustomerReq);

        // 查询客户
        void getCustomerByPhone(String phoneNumber);
    }

    interface Presenter extends IPresenter<View> {
        // 创建
        void setCreateOnSuccess(String message, String data);

        // 查询
        void setCustomerByPhone(CustomerRegisterInfo data);

        // 错误提示/dialog
        void onError(String msg);

        /**
         * Receives the fixed message shown when a phone lookup finds no registered customer.
         */
        void setDialog(String msg);
    }
}
