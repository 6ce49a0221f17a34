/*
 * Builds the status tabs for the order screens without any network call. getTypeList and
 * getIssuedTypeList each fill two lists in the same order, display titles and status values, and
 * pass them to the presenter's setTypeList before returning. The cached user record decides one
 * optional tab in each list: that tab is added only when the record can be read and the employee
 * identity is not R10. getUserInfo reads the record from the data cache as JSON.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.status.BusinessOrderStatus;
import com.prilania.fed.liutopia.rb.model.entity.status.WorkOrderStatus;
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderContract;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BusinessOrderModel extends BaseModel implements BusinessOrderContract.Model {
    private BusinessOrderContract.Presenter mPresenterListener;

    public BusinessOrderModel(BusinessOrderContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    @Override
    public void getTypeList() {//获取基础tab列表
        UserInfo userInfo = getUserInfo();
        List<String> listTitle = new ArrayList<>();
        List<Integer> listValue = new ArrayList<>();
        listTitle.add(BusinessOrderStatus.All.getDescription());
        // getEmpIdentity() must not be null whenever the user record exists, because equals is
        // called on it.
        if (!CheckUtils.isEmpty(userInfo) && !userInfo.getEmpIdentity().equals("R10")) {
            listTitle.add(BusinessOrderStatus.New.getDescription());
        }
        listTitle.add(BusinessOrderStatus.BeforeFollow.getDescription());
        listTitle.add(BusinessOrderStatus.Following.getDescription());
        listTitle.add(BusinessOrderStatus.BeforeAssignFollow.getDescription());
        listTitle.add(BusinessOrderStatus.AssignStore.getDescription());
        listTitle.add(BusinessOrderStatus.Drive.getDescription());
        listTitle.add(BusinessOrderStatus.LockOrder.getDescription());
        listTitle.add(BusinessOrderStatus.Deliver.getDescription());
        listTitle.add(BusinessOrderStatus.CloseLost.getDescription());

        listValue.add(BusinessOrderStatus.All.value());
        // Repeats the condition used for the titles, so both lists keep the same length.
        if (!CheckUtils.isEmpty(userInfo) && !userInfo.getEmpIdentity().equals("R10")) {
            listValue.add(BusinessOrderStatus.New.value());
        }
        listValue.add(BusinessOrderStatus.BeforeFollow.value());
        listValue.add(BusinessOrderStatus.Following.value());
        listValue.add(BusinessOrderStatus.BeforeAssignFollow.value());
        listValue.add(BusinessOrderStatus.AssignStore.value());
        listValue.add(BusinessOrderStatus.Drive.value());
        listValue.add(BusinessOrderStatus.LockOrder.value());
        listValue.add(BusinessOrderStatus.Deliver.value());
        listValue.add(BusinessOrderStatus.CloseLost.value());

        // The tabs reach the presenter before getTypeList returns.
        mPresenterListener.setTypeList(listTitle, listValue);
    }

    @Override
    public void getIssuedTypeList() {
        UserInfo userInfo = getUserInfo();
        List<String> listTitle = new ArrayList<>();
        List<Integer> listValue = new ArrayList<>();
        listTitle.add(WorkOrderStatus.T00.getDescription());
        if (!CheckUtils.isEmpty(userInfo) && !userInfo.getEmpIdentity().equals("R10")) {
            listTitle.add(WorkOrderStatus.T10.getDescription());
        }
        listTitle.add(WorkOrderStatus.T15.getDescription());
        listTitle.add(WorkOrderStatus.T20.getDescription());
        listTitle.add(WorkOrderStatus.T25.getDescription());
        listTitle.add(WorkOrderStatus.T30.getDescription());
        listTitle.add(WorkOrderStatus.T35.getDescription());
        listTitle.add(WorkOrderStatus.T40.getDescription());
        listTitle.add(WorkOrderStatus.T45.getDescription());

        listValue.add(WorkOrderStatus.T00.value());
        if (!CheckUtils.isEmpty(userInfo) && !userInfo.getEmpIdentity().equals("R10")) {
            listValue.add(WorkOrderStatus.T10.value());
        }
        listValue.add(WorkOrderStatus.T15.value());
        listValue.add(WorkOrderStatus.T20.value());
        listValue.add(WorkOrderStatus.T25.value());
        listValue.add(WorkOrderStatus.T30.value());
        listValue.add(WorkOrderStatus.T35.value());
        listValue.add(WorkOrderStatus.T40.value());
        listValue.add(WorkOrderStatus.T45.value());

        mPresenterListener.setTypeList(listTitle, listValue);
    }

    /**
     * Parses the JSON cached under userInfo into a UserInfo. Any exception from the cache or from
     * Gson returns null, so an unreadable record is treated like a missing one and the optional
     * tab is hidden.
     */
    private UserInfo getUserInfo(){
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            Gson gson = new GsonBuilder().create();
            String str = DataCacheSingleton.get().getString("userInfo","");
            return gson.fromJson(str, type);
        } catch (Exception e) {
            return null;
        }
    }

}
