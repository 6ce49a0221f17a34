/*
 * Relays the status filter lists from WorkOrderModel to the view: getList triggers the model,
 * which calls setTypeList straight back, and setTypeList forwards both lists unchanged.
 */
package com.prilania.fed.liutopia.rb.view.workorder.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderContract;
import com.prilania.fed.liutopia.rb.view.workorder.model.WorkOrderModel;

import java.util.List;

public class WorkOrderPresenter extends BasePresenter<WorkOrderContract.Model, WorkOrderContract.View> implements WorkOrderContract.Presenter {

    @Override
    protected WorkOrderContract.Model createModel() {
        return new WorkOrderModel(this);
    }

    public void getList() {
        mModel.getTypeList();
    }

    @Override
    public void setTypeList(List<String> list,List<Integer> idList) {
        mRootView.setDataList(list,idList);
    }


    @Override
    public void setDataError(String msg) {
        // The message is forwarded unchanged to the view's onError.
        mRootView.onError(msg);
    }
}
