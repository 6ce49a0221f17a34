/*
 * Declares the three interfaces of the customer detail screen's view, presenter and model split.
 * The view calls a Presenter request method, which passes the call to the Model. The Model reports
 * back through the Presenter's handle methods, which push results into the View. Each request has
 * a success handler and an error handler, and the error handler gets the server code and message.
 * In the phone calls, an int func chooses what is done with the number.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes;
import com.prilania.fed.react.bean.CustomerInfoRes;

import java.util.List;

/**
 * 客户详情契约
 */
public class CustomerDetailContract {
    interface View extends IView {

        /**
         * Gets the data of a successful detail request, which can be null because the model passes
         * the payload through unchanged.
         */
        void setCustomerInfo(CustomerInfoRes customerInfo);

        /**
         * Called when the detail request fails; the presenter gives it no code or message.
         */
        void showErrorView();

        /**
         * Receives the number when func is 1; addWxFriend and showFullPhone below receive it for
         * func 2 and 3.
         */
        void takeCall(String customerPhone);

        void addWxFriend(String customerPhone);

        void showFullPhone(String customerPhone);

        @Override
        void hideLoading();

        /**
         * Label texts in slot order; the list is empty when every label slot is null.
         */
        void setCompanyLabels(List<String> companyLabels);
    }

    //view通知Presenter处理
    interface Presenter extends IPresenter<View> {
        /**
         * 客户详情
         *
         * @param companyCode
         */
        void requestCustomerInfo(String companyCode);

        /**
         * 查询客户手机号
         *
         * @param customerId
         * @param empId
         */
        void requestCustomerPhone(String customerId, String empId, int func);

        /**
         * 请求公海标签
         * @param empId
         * @param accountId
         */
        void requestCustomerLabels(String empId, String accountId);

        /**
         * 处理客户详情
         *
         * @param customerInfo
         */
        void handleCustomerInfoData(CustomerInfoRes customerInfo);

        /**
         * The presenter ignores code and msg here and only switches the view to its error state.
         */
        void handleGetCustomerInfoError(int code, String msg);

        /**
         * 处理返回的客户手机号
         *
         * @param phoneNumber
         * @param func
         */
        void handleCustomerPhone(String phoneNumber, int func);

        /**
         * Also reached when a phone response succeeds but has no data.
         */
        void handleGetCustomerPhoneError(int code, String msg);

        /**
         * 处理标签
         * @param allCustomerLabelRes
         */
        void handleCustomerLabels(AllCustomerLabelRes allCustomerLabelRes);

        /**
         * The presenter's implementation is empty, so a failed label request changes nothing on
         * screen.
         */
        void handleGetCustomerLabelsError(int code, String msg);

        /**
         * Opens the record screen through the router; it does not use the view or the model.
         */
        void jumpRecord(String customerId, String customerName,String customerPhone,String recordType);
    }

    //Presenter通知model处理
    interface Model extends IModel {
        /**
         * 客户详情
         *
         * @param companyCode
         */
        void getCustomerInfo(String companyCode);

        /**
         * 查询客户手机号
         *
         * @param customerId
         * @param empId
         * @param func
         */
        void getCustomerPhone(String customerId, String empId, int func);

        /**
         * 根据empId, companyCode获取当前用户的标签
         *
         * @param empId
         * @param companyCode
         */
        void getCustomerLabels(String empId, String companyCode);
    }
}
