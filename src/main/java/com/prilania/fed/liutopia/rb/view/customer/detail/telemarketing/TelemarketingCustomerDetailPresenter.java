/*
 * Connects the telemarketing detail view to its model. Request methods hand ids to the model, and
 * the model's asynchronous callbacks come back to the handle methods, which update the view. Every
 * handle method except the label error one first checks isViewDestroy, so results that arrive
 * after the view is gone are dropped. Phone lookups carry contactMethod through, so a single
 * request can end in takeCall, addWxFriend or showFullPhone. Label results are flattened from
 * fixed company slots into a list of label texts.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail.telemarketing;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes.CompanyLabelBean;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes.LabelBean;
import com.prilania.fed.react.bean.CustomerInfoRes;

import java.util.ArrayList;
import java.util.List;

public class TelemarketingCustomerDetailPresenter extends BasePresenter<TelemarketingCustomerDetailContract.Model, TelemarketingCustomerDetailContract.View> implements TelemarketingCustomerDetailContract.Presenter {
    /**
     * Passing this presenter lets the model call back into the handle methods below.
     */
    @Override
    protected TelemarketingCustomerDetailContract.Model createModel() {
        return new TelemarketingCustomerDetailModel(this);
    }

    @Override
    public void requestCustomerInfo(String customerId) {
        // An empty id stops here, so no request is made and no handler runs.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        mModel.getCustomerInfo(customerId);
    }

    @Override
    public void requestCustomerPhone(String userCode, String customerId, int contactMethod) {
        // No checks here; the model drops the call when userCode or customerId is empty.
        mModel.getCustomerPhone(userCode, customerId, contactMethod);
    }

    @Override
    public void requestCustomerLabels(String userCode, String customerId) {
        mModel.getCustomerLabels(userCode, customerId);
    }

    @Override
    public void handleCustomerInfoData(CustomerInfoRes infoRes) {
        if (isViewDestroy()) {
            return;
        }
        // infoRes may be null when the response had no data; the view receives it as is.
        mRootView.setCustomerInfo(infoRes);
    }

    @Override
    public void handleGetCustomerInfoError(int errorCode, String errorMsg) {
        if (isViewDestroy()) {
            return;
        }
        // The code and message are ignored, so any info failure shows the same error view.
        mRootView.showErrorView();
    }

    @Override
    public void handleCustomerPhone(String phone, int contactMethod) {
        if (isViewDestroy()) {
            return;
        }
        // An empty number hides loading and returns before any action is taken.
        if (TextUtils.isEmpty(phone)) {
            mRootView.hideLoading();
            return;
        }
        mRootView.hideLoading();
        // For example, contactMethod 2 passes the number to addWxFriend; values other than 1, 2 or
        // 3 only hide the loading.
        switch (contactMethod) {
            case 1:
                mRootView.takeCall(phone);
                break;
            case 2:
                mRootView.addWxFriend(phone);
                break;
            case 3:
                mRootView.showFullPhone(phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleGetCustomerPhoneError(int errorCode, String errorMsg) {
        if (isViewDestroy()) {
            return;
        }
        mRootView.hideLoading();
        // Unlike an info error, a phone error keeps the page as it is and shows the server message
        // as a toast.
        ToastUtil.show(errorMsg);
    }

    @Override
    public void handleCustomerLabels(AllCustomerLabelRes allCustomerLabelRes) {
        if (isViewDestroy()) {
            return;
        }
        setCompanyLabels(allCustomerLabelRes);
    }

    @Override
    public void handleGetCustomerLabelsError(int errorCode, String errorMsg) {

    }

    @Override
    public void jumpRecord(String customerId, String customerName, String customerPhone, String xlPhone) {
        // xlPhone is sent under the key RECORD_TYPE, so the record screen reads it by that key and
        // not by this parameter's name.
        ARouter.getInstance()
                .build("/customer/record")
                .withString("customerId", customerId)
                .withString("customerName", customerName)
                .withString("customerPhone", customerPhone)
                .withString("RECORD_TYPE", xlPhone)
                .navigation();
    }

    /**
     * Copies each non-null slot of companyLabel into a new LabelBean with the same code and label,
     * in fixed order from T_10 to T_120. A null response or a null companyLabel yields no list.
     * Null slots are skipped, so a label's position in the list does not map to its slot number.
     * For example, with only T_10 and T_30 set, T_30 ends up at index 1. The view is given their
     * label texts.
     */
    private void setCompanyLabels(AllCustomerLabelRes res) {
        if (res == null) {
            return;
        }
        CompanyLabelBean companyLabelBean = res.getCompanyLabel();
        if (companyLabelBean == null) {
            return;
        }
        List<LabelBean> labels = new ArrayList<>();

        if (companyLabelBean.getT_10() != null) {
            LabelBean lable_t_10 = new LabelBean();
            lable_t_10.setCode(companyLabelBean.getT_10().getCode());
            lable_t_10.setLabel(companyLabelBean.getT_10().getLabel());
            labels.add(lable_t_10);
        }


        if (companyLabelBean.getT_20() != null) {
            LabelBean lable_t_20 = new LabelBean();
            lable_t_20.setCode(companyLabelBean.getT_20().getCode());
            lable_t_20.setLabel(companyLabelBean.getT_20().getLabel());
            labels.add(lable_t_20);
        }

        if (companyLabelBean.getT_30() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_30().getCode());
            lable.setLabel(companyLabelBean.getT_30().getLabel());
            labels.add(lable);
        }


        if (companyLabelBean.getT_40() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_40().getCode());
            lable.setLabel(companyLabelBean.getT_40().getLabel());
            labels.add(lable);
        }


        if (companyLabelBean.getT_50() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_50().getCode());
            lable.setLabel(companyLabelBean.getT_50().getLabel());
            labels.add(lable);
        }



        if (companyLabelBean.getT_60() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_60().getCode());
            lable.setLabel(companyLabelBean.getT_60().getLabel());
            labels.add(lable);
        }


        if (companyLabelBean.getT_70() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_70().getCode());
            lable.setLabel(companyLabelBean.getT_70().getLabel());
            labels.add(lable);
        }


        if (companyLabelBean.getT_80() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_80().getCode());
            lable.setLabel(companyLabelBean.getT_80().getLabel());
            labels.add(lable);
        }


        if (companyLabelBean.getT_90() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_90().getCode());
            lable.setLabel(companyLabelBean.getT_90().getLabel());
            labels.add(lable);
        }


        if (companyLabelBean.getT_100() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_100().getCode());
            lable.setLabel(companyLabelBean.getT_100().getLabel());
            labels.add(lable);
        }


        if (companyLabelBean.getT_110() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_110().getCode());
            lable.setLabel(companyLabelBean.getT_110().getLabel());
            labels.add(lable);
        }


        if (companyLabelBean.getT_120() != null) {
            LabelBean lable = new LabelBean();
            lable.setCode(companyLabelBean.getT_120().getCode());
            lable.setLabel(companyLabelBean.getT_120().getLabel());
            labels.add(lable);
        }
        // Only the label texts reach the view; the codes copied above are not passed on.
        List<String> companyLabels = new ArrayList<>();
        for (LabelBean lable : labels) {
            companyLabels.add(lable.getLabel());
        }
        // Called even when every slot is null, which hands the view an empty list; the call is
        // skipped only for a null response or a null companyLabel.
        mRootView.setCompanyLabels(companyLabels);
    }
}
