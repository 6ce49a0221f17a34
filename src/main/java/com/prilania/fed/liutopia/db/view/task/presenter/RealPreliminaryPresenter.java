/*
 * Relays the staged follow-up screen's load and submit requests to RealPreliminaryModel and the
 * model's results back to the view, and holds no state of its own. Each callback first checks
 * isViewDestroy, so results that arrive after the view is gone are dropped.
 */
package com.prilania.fed.liutopia.db.view.task.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.db.model.entity.res.StoreCarRes;
import com.prilania.fed.liutopia.db.view.task.contract.RealPreliminaryContract;
import com.prilania.fed.liutopia.db.view.task.model.RealPreliminaryModel;

import java.util.List;

public class RealPreliminaryPresenter extends BasePresenter<RealPreliminaryContract.Model, RealPreliminaryContract.View> implements RealPreliminaryContract.Presenter {

    @Override
    protected RealPreliminaryContract.Model createModel() {
        return new RealPreliminaryModel(this);
    }

    /**
     * 获取分期回访日期
     *
     * @param proId
     * @param customer
     */
    public void getData(String proId, String customer) {
        // The fetched list comes back later through setData.
        mModel.getData(proId, customer);
    }

    /**
     * 提交回访
     *
     * @param taskId
     * @param type
     * @param time
     * @param remark
     * @param carId
     * @param customerId
     */
    public void commitFollow(String taskId, String type, String time, String remark, String carId, String customerId) {
        // All six values pass through unchanged.
        mModel.commitFollow(taskId, type, time, remark, carId, customerId);
    }

    @Override
    public void setData(List<StoreCarRes> list) {
        if (isViewDestroy()) return;
        mRootView.showData(list);
    }

    @Override
    public void setError(String throwable) {
        if (isViewDestroy()) return;
        mRootView.showError(throwable);
    }

    @Override
    public void setCommitSuccess() {
        if (isViewDestroy()) return;
        // After a successful submit the screen is closed rather than refreshed.
        mRootView.onFinishActivity();
    }
}
