/*
 * Defines the three roles of the telemarketing customer detail screen. The Presenter's request
 * methods hand work to Model calls, and the Model answers through the Presenter's matching handle
 * or error method, which then drives the View. Each of the three requests (info, phone, labels)
 * has one success handler and one error handler that takes a code and a message. The contactMethod
 * given to requestCustomerPhone is carried through to handleCustomerPhone, where it selects
 * takeCall, addWxFriend or showFullPhone.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail.telemarketing;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes;
import com.prilania.fed.react.bean.CustomerInfoRes;

import java.util.List;

public class TelemarketingCustomerDetailContract {
    interface Presenter extends IPresenter<View> {
        void requestCustomerInfo(String customerId);
        void handleCustomerInfoData(CustomerInfoRes infoRes);
        void handleGetCustomerInfoError(int errorCode, String errorMsg);

        void requestCustomerPhone(String userCode, String customerId, int contactMethod);
        void handleCustomerPhone(String phone, int contactMethod);
        void handleGetCustomerPhoneError(int errorCode, String errorMsg);

        void requestCustomerLabels(String userCode, String customerId);
        void handleCustomerLabels(AllCustomerLabelRes allCustomerLabelRes);
        void handleGetCustomerLabelsError(int errorCode, String errorMsg);

        void jumpRecord(String customerId, String customerName, String customerPhone, String xlPhone);
    }

    interface Model extends IModel {
        void getCustomerInfo(String customerId);

        void getCustomerPhone(String userCode, String customerId, int contactMethod);

        void getCustomerLabels(String userCode, String customerId);
    }

    interface View extends IView {
        void setCustomerInfo(CustomerInfoRes infoRes);
        void takeCall(String phone);
        void addWxFriend(String phone);
        void showFullPhone(String phone);
        void hideLoading();
        void setCompanyLabels(List<String> labels);
        void showErrorView();
    }
}
