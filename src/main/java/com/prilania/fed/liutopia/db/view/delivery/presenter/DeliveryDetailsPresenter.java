/*
 * Drives the delivery-bill details screen. getDetailsData asks the model to load a bill, and the
 * result comes back through setDetailsData, which caches it and shows it. The three jump methods
 * navigate through ARouter using fields of that cached bill, so each one does nothing until a load
 * has succeeded. Results and errors are dropped once the view is destroyed.
 */
package com.prilania.fed.liutopia.db.view.delivery.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;
import com.prilania.fed.liutopia.db.view.delivery.contract.DeliveryDetailsContract;
import com.prilania.fed.liutopia.db.view.delivery.model.DeliveryDetailsModel;

/**
 * Describe: 交付单详情Presenter
 */
public class DeliveryDetailsPresenter extends BasePresenter<DeliveryDetailsContract.Model, DeliveryDetailsContract.View>
        implements DeliveryDetailsContract.Presenter {
    /**
     * Holds the last bill that was loaded successfully; it stays null until setDetailsData runs
     * with a live view, and every jump method reads it.
     */
    private DbBillDetailsRes mDbBillDetailsRes;

    @Override
    protected DeliveryDetailsContract.Model createModel() {
        return new DeliveryDetailsModel(this);
    }

    /**
     * 获取详情数据
     */
    public void getDetailsData(String billCode) {
        mModel.getData(billCode);
    }

    /**
     * 跳转任务单记录
     */
    public void jumpTaskRecord() {
        // With no bill loaded there is no bill code to pass, so the tap is ignored.
        if (CheckUtils.isEmpty(mDbBillDetailsRes)) {
            return;
        }
        ARouter.getInstance().build("/db/task/record")
                .withString("parameter2", mDbBillDetailsRes.getBillCode())
                .navigation();
    }

    /**
     * 跳转沟通记录
     */
    public void jumpCommunication() {
        // The communication record needs both the customer account id and the bill code, so a bill
        // without a customer model is skipped as well.
        if (CheckUtils.isEmpty(mDbBillDetailsRes) || CheckUtils.isEmpty(mDbBillDetailsRes.getCustomerModel())) {
            return;
        }
        ARouter.getInstance().build("/db/communicate/record")
                .withString("parameter1", mDbBillDetailsRes.getCustomerModel().getCustomerAccountId())
                .withString("parameter2", mDbBillDetailsRes.getBillCode())
                .navigation();
    }

    /**
     * 跳转订单申请
     */
    public void jumpOrderApply() {
        // Navigates only when the bill carries a modification URL, which the web activity then
        // opens.
        if (CheckUtils.isEmpty(mDbBillDetailsRes)
                || CheckUtils.isEmpty(mDbBillDetailsRes.getOrderApplyForModifyingUrl())) {
            return;
        }
        ARouter.getInstance().build("/view/web/activity")
                .withString("parameter1", mDbBillDetailsRes.getOrderApplyForModifyingUrl())
                .navigation();
    }

    /**
     * 错误提示
     */
    @Override
    public void onError(String message) {
        if (isViewDestroy()) {
            return;
        }
        mRootView.showError(message);
    }

    /**
     * 填充数据
     */
    @Override
    public void setDetailsData(DbBillDetailsRes dbBillDetailsRes) {
        // A response can arrive after the screen has gone. Checking first avoids touching a
        // destroyed view and also leaves the cached bill unchanged.
        if (isViewDestroy()) {
            return;
        }
        mDbBillDetailsRes = dbBillDetailsRes;
        mRootView.showDetails(mDbBillDetailsRes);
    }
}
