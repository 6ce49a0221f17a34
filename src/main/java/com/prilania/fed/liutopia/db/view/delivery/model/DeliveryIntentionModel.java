/*
 * Loads the intention-registration history of a delivery bill and submits a new intention for it,
 * reporting each outcome to the presenter given at construction. Both requests are subscribed on
 * an IO thread and observed on the Android main thread. A load succeeds only with code 0 and
 * non-null data and is passed on through setDetailsData. A commit needs only code 0 and ends in
 * setSuccess. Every other response is turned into an error message for the presenter.
 */
package com.prilania.fed.liutopia.db.view.delivery.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.DbCommitIntentionRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillIntentionHisVo;
import com.prilania.fed.liutopia.db.view.delivery.contract.DeliveryIntentContract;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 交付单意向登记Model
 */
public class DeliveryIntentionModel extends BaseModel implements DeliveryIntentContract.Model {
    /**
     * Receives every result and error from both requests; it is set once in the constructor and
     * kept for the model's lifetime.
     */
    private DeliveryIntentContract.Presenter mPresenterListener;

    public DeliveryIntentionModel(DeliveryIntentContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    /**
     * 获取交付意向信息
     */
    @Override
    public void getData(String billCode) {
        DBDataManager.getSingleton().getAppApi().queryIntention(billCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DbBillIntentionHisVo>() {
                    @Override
                    public void onAmSucceed(BaseResponse<DbBillIntentionHisVo> response) {
                        // A missing body and a non-zero code both count as failure, so
                        // setDetailsData only ever sees a non-null history object.
                        if ((response.getData() == null) || (response.getCode() != 0)) {
                            onAmFailed(response);
                            return;
                        }
                        mPresenterListener.setDetailsData(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<DbBillIntentionHisVo> response) {
                        mPresenterListener.onError(response.getMsg());
                    }
                });
    }

    /**
     * 提交意向
     *
     * @param deliveryDate            计划交付日期
     * @param deliveryBillType        本次登记类型
     * @param deliveryIntentionList   意向类型（可多选）
     * @param deliveryRemark          意向描述
     * @param estResult               交付结果预估
     * @param estCompletionDateStr    预估完结日期
     */
    @Override
    public void commit(String billCode, String latestDeliveryDate, String id, String deliveryDate,
                       int deliveryBillType, List<String> deliveryIntentionList,
                       String deliveryRemark, String estResult, String estCompletionDateStr) {
        // Copies all nine arguments one-to-one into the request body. The presenter fills
        // billCode, latestDeliveryDate and id from the history loaded earlier, and the rest from
        // the user's input.
        DbCommitIntentionRes dbCommitIntentionRes = new DbCommitIntentionRes();
        dbCommitIntentionRes.setBillCode(billCode);
        dbCommitIntentionRes.setLatestDeliveryDate(latestDeliveryDate);
        dbCommitIntentionRes.setId(id);
        dbCommitIntentionRes.setDeliveryDate(deliveryDate);
        dbCommitIntentionRes.setDeliveryBillType(deliveryBillType);
        dbCommitIntentionRes.setDeliveryIntentionList(deliveryIntentionList);
        dbCommitIntentionRes.setDeliveryRemark(deliveryRemark);
        dbCommitIntentionRes.setEstResult(estResult);
        dbCommitIntentionRes.setEstCompletionDateStr(estCompletionDateStr);
        DBDataManager.getSingleton().getAppApi().commitIntention(dbCommitIntentionRes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // The response body is typed Object and never read, so only the code
                        // decides success; a null body with code 0 still counts as success and
                        // calls setSuccess.
                        if (response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        mPresenterListener.setSuccess();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        mPresenterListener.onError(response.getMsg());
                    }
                });
    }
}
