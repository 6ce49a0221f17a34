/*
 * Supplies the work-order status filter as two parallel lists, display descriptions and numeric
 * values, and passes them synchronously to the presenter's setTypeList.
 */
package com.prilania.fed.liutopia.rb.view.workorder.model;

import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.entity.status.WorkOrderStatus;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderContract;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderModel extends BaseModel implements WorkOrderContract.Model {

    private WorkOrderContract.Presenter mPresenterListener;

    public WorkOrderModel(WorkOrderContract.Presenter presenter) {
        this.mPresenterListener = presenter;
    }

    @Override
    public void getTypeList() {
        // Descriptions are added in the same order as the values below, so index i of both lists
        // names the same status; a new status must be added to both lists at the same position.
        List<String> list = new ArrayList<>();
        list.add(WorkOrderStatus.T00.getDescription());
        list.add(WorkOrderStatus.T15.getDescription());
        list.add(WorkOrderStatus.T20.getDescription());
        list.add(WorkOrderStatus.T25.getDescription());
        list.add(WorkOrderStatus.T30.getDescription());
        list.add(WorkOrderStatus.T35.getDescription());
        list.add(WorkOrderStatus.T40.getDescription());
        list.add(WorkOrderStatus.T45.getDescription());

        List<Integer> idList = new ArrayList<>();
        idList.add(WorkOrderStatus.T00.value());
        idList.add(WorkOrderStatus.T15.value());
        idList.add(WorkOrderStatus.T20.value());
        idList.add(WorkOrderStatus.T25.value());
        idList.add(WorkOrderStatus.T30.value());
        idList.add(WorkOrderStatus.T35.value());
        idList.add(WorkOrderStatus.T40.value());
        idList.add(WorkOrderStatus.T45.value());
        // The presenter is called inside this method, before getTypeList returns, with eight
        // entries in each list.
        mPresenterListener.setTypeList(list,idList);
    }
}
