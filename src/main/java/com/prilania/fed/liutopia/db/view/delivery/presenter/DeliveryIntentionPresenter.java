/*
 * Drives the delivery intention screen. getDetailsData loads the bill's intention history, which
 * setDetailsData caches and shows. commitIntention combines the cached bill code, latest delivery
 * date and id with the user's input and asks the model to submit them. A successful commit closes
 * the screen through the view's finishActivity.
 */
package com.prilania.fed.liutopia.db.view.delivery.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillIntentionHisVo;
import com.prilania.fed.liutopia.db.view.delivery.contract.DeliveryIntentContract;
import com.prilania.fed.liutopia.db.view.delivery.model.DeliveryIntentionModel;

import java.util.List;

/**
 * Describe: 交付单意向登记Presenter
 */
public class DeliveryIntentionPresenter extends BasePresenter<DeliveryIntentContract.Model, DeliveryIntentContract.View>
        implements DeliveryIntentContract.Presenter {
    /**
     * Set by setDetailsData and read by commitIntention, so a load must succeed before a commit is
     * made.
     */
    private DbBillIntentionHisVo mDbBillIntentionHisVo;

    @Override
    protected DeliveryIntentContract.Model createModel() {
        return new DeliveryIntentionModel(this);
    }

    /**
     * 获取详情数据
     */
    public void getDetailsData(String billCode) {
        mModel.getData(billCode);
    }

    /**
     * 提交意向
     */
    public void commitIntention(String deliveryDate, int deliveryBillType, List<String> deliveryIntentionList,
                                String deliveryRemark, String estResult, String estCompletionDateStr) {

        // The three identifying fields come from the loaded history rather than from the caller,
        // which ties the submission to the record shown on screen.
        mModel.commit(mDbBillIntentionHisVo.getBillCode(),
                mDbBillIntentionHisVo.getLatestDeliveryDate(),
                mDbBillIntentionHisVo.getId(),
                deliveryDate,
                deliveryBillType,
                deliveryIntentionList,
                deliveryRemark,
                estResult,
                estCompletionDateStr);
    }

    /**
     * 错误提示
     */
    @Override
    public void onError(String message) {
        mRootView.showError(message);
    }

    /**
     * 填充数据
     */
    @Override
    public void setDetailsData(DbBillIntentionHisVo dbBillIntentionHisVo) {
        mDbBillIntentionHisVo = dbBillIntentionHisVo;
        mRootView.showDetails(mDbBillIntentionHisVo);
    }

    /**
     * 成功后调用
     */
    @Override
    public void setSuccess() {
        mRootView.finishActivity();
    }
}
