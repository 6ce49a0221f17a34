/*
 * Presenter for the customer detail screen, between its view and model. Request methods forward to
 * the model built in createModel. The model calls the handle methods back on the main thread. Each
 * handler first returns if isViewDestroy reports the view gone, and only then updates mRootView.
 * Phone results are routed by func to a call, a WeChat friend request or the full number. Label
 * responses are flattened into a list of texts. jumpRecord opens the record screen through
 * ARouter.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes;
import com.prilania.fed.react.bean.CustomerInfoRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情Presenter
 */
public class CustomerDetailPresenter extends BasePresenter<CustomerDetailContract.Model, CustomerDetailContract.View> implements CustomerDetailContract.Presenter {
    @Override
    protected CustomerDetailContract.Model createModel() {
        // The model gets this presenter, so its results come back to the handle methods below. The
        // request methods reach the model through the base class's mModel field.
        return new CustomerDetailModel(this);
    }


    @Override
    public void requestCustomerInfo(String customerDetailId) {
        // The empty check happens here and again in the model; either one is enough to stop the
        // request.
        if (TextUtils.isEmpty(customerDetailId)) {
            return;
        }
        mModel.getCustomerInfo(customerDetailId);
    }


    @Override
    public void requestCustomerPhone(String leadsCode, String empId, int onClick) {
        //func 1 拨打电话 2 添加企业微信好友 3 展示完整号码
        mModel.getCustomerPhone(leadsCode, empId, onClick);
    }

    @Override
    public void requestCustomerLabels(String empId, String accountId) {
        mModel.getCustomerLabels(empId, accountId);
    }


    @Override
    public void handleCustomerInfoData(CustomerInfoRes customerInfo) {
        // A response that arrives after the view is destroyed is dropped here, so mRootView is
        // never touched.
        if (isViewDestroy()) {
            return;
        }
        mRootView.setCustomerInfo(customerInfo);
    }


    @Override
    public void handleGetCustomerInfoError(int code, String msg) {
        if (isViewDestroy()) {
            return;
        }
        // The error code and message are not shown; the view only switches to its error state.
        mRootView.showErrorView();
    }


    @Override
    public void handleCustomerPhone(String phoneNumber, int func) {
        // func 1 拨打电话 2 添加企业微信好友 3 展示完整号码
        if (isViewDestroy()) {
            return;
        }
        // An empty number hides loading and triggers no action.
        if (TextUtils.isEmpty(phoneNumber)) {
            mRootView.hideLoading();
            return;
        }
        // Loading is hidden before the switch, so it is hidden whatever func holds.
        mRootView.hideLoading();
        switch (func) {
            case 1:
                mRootView.takeCall(phoneNumber);
                break;
            case 2:
                mRootView.addWxFriend(phoneNumber);
                break;
            case 3:
                mRootView.showFullPhone(phoneNumber);
                break;
            // Any other func value only hides loading; the number is not used.
            default:
                break;
        }
    }

    @Override
    public void handleGetCustomerPhoneError(int code, String msg) {
        if (isViewDestroy()) {
            return;
        }
        mRootView.hideLoading();
        // Only the server message is shown; the code is not used.
        ToastUtil.show(msg);
    }

    @Override
    public void handleCustomerLabels(AllCustomerLabelRes allCustomerLabelRes) {
        if (isViewDestroy()) {
            return;
        }
        // Runs only while the view is alive, because setCompanyLabels writes to mRootView without
        // its own check.
        setCompanyLabels(allCustomerLabelRes);
    }

    /**
     * Empty on purpose in effect: a failed label request leaves the labels already on screen as
     * they are.
     */
    @Override
    public void handleGetCustomerLabelsError(int code, String msg) {
    }


    /**
     * Flattens the fixed slots T_10 to T_120 into one list in slot order, skipping null slots.
     * Code and label are copied into new LabelBean objects. For example, with only T_20 and T_90
     * set, the list has two items and T_20 comes first. Their label texts go to the view.
     */
    private void setCompanyLabels(AllCustomerLabelRes allCustomerLabelRes) {
        // A null response or a null company label returns without calling the view, so labels
        // already shown stay. This differs from the all-null-slots case, which sends an empty
        // list.
        if (allCustomerLabelRes == null) {
            return;
        }
        AllCustomerLabelRes.CompanyLabelBean customerLabelBean = allCustomerLabelRes.getCompanyLabel();
        if (customerLabelBean == null) {
            return;
        }
        List<AllCustomerLabelRes.LabelBean> labels = new ArrayList<>();

        // Each block copies one slot. Block order sets list order, so a new slot must be added at
        // its own position to keep the order.
        if (customerLabelBean.getT_10() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_10().getCode());
            labelBean.setLabel(customerLabelBean.getT_10().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_20() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_20().getCode());
            labelBean.setLabel(customerLabelBean.getT_20().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_30() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_30().getCode());
            labelBean.setLabel(customerLabelBean.getT_30().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_40() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_40().getCode());
            labelBean.setLabel(customerLabelBean.getT_40().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_50() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_50().getCode());
            labelBean.setLabel(customerLabelBean.getT_50().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_60() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_60().getCode());
            labelBean.setLabel(customerLabelBean.getT_60().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_70() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_70().getCode());
            labelBean.setLabel(customerLabelBean.getT_70().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_80() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_80().getCode());
            labelBean.setLabel(customerLabelBean.getT_80().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_90() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_90().getCode());
            labelBean.setLabel(customerLabelBean.getT_90().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_100() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_100().getCode());
            labelBean.setLabel(customerLabelBean.getT_100().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_110() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_110().getCode());
            labelBean.setLabel(customerLabelBean.getT_110().getLabel());
            labels.add(labelBean);
        }
        if (customerLabelBean.getT_120() != null) {
            AllCustomerLabelRes.LabelBean labelBean = new AllCustomerLabelRes.LabelBean();
            labelBean.setCode(customerLabelBean.getT_120().getCode());
            labelBean.setLabel(customerLabelBean.getT_120().getLabel());
            labels.add(labelBean);
        }
        // Only the label texts reach the view; the codes copied above are dropped here.
        List<String> companyLabels = new ArrayList<>();
        for (AllCustomerLabelRes.LabelBean labelBean : labels) {
            companyLabels.add(labelBean.getLabel());
        }
        // Called even when the list is empty, which clears the labels on screen.
        mRootView.setCompanyLabels(companyLabels);
    }

    @Override
    public void jumpRecord(String customerId, String customerName,String customerPhone,String recordType) {
        // The receiving screen must read these same four extra keys; "RECORD_TYPE" is upper case,
        // unlike the other three.
        ARouter.getInstance()
                .build("/customer/record")
                .withString("customerId",customerId)
                .withString("customerName",customerName)
                .withString("customerPhone",customerPhone)
                .withString("RECORD_TYPE",recordType)
                .navigation();
    }

}
