/*
 * Validates goal form input from the view, builds requests, sends them to CreateTargetModel, and
 * routes the model's results back to the view. goalType 0 selects the day endpoints, and any other
 * non-negative value selects the week endpoints. The logged-in user is read as JSON from
 * DataCacheSingleton under the "userInfo" key each time it is needed. modifyTarget depends on
 * shared state: it reuses the goal list stored by setEmployeeGoal, so a getEmployeeData query must
 * succeed before a modify.
 */
package com.prilania.fed.liutopia.rb.view.target.create;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateDayGoalReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.GoalDayRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CreateTargetPresenter extends BasePresenter<CreateTargetContract.Model, CreateTargetContract.View>
        implements CreateTargetContract.Presenter {

    /**
     * Last goal list returned by a day or week query. It is null until one succeeds, and
     * modifyTarget passes it to the model for positional id lookup.
     */
    private List<GoalDayRes> mGoalDayResList;
    private String mUserDataKey = "userInfo";

    @Override
    protected CreateTargetContract.Model createModel() {
        // Passes itself so the model can deliver results through the Presenter callbacks below.
        return new CreateTargetModel(this);
    }

    public void createTarget(int goalType, String goalDay, String targetStrangeCustomer, String targetActiveCustomer, String targetSale, String targetTestDrive, String targetDelivery, String weekCode, String employeeAccountId, final int choseEmployee) {
        if (goalType < 0) {
            onError("请选择目标类型");
            return;
        }
        UserInfo userInfo = getUserInfo(DataCacheSingleton.get().getString(mUserDataKey, ""));
        // && binds tighter than ||, so with choseEmployee 0 a cached user is required and with 1
        // an explicit employee id is required. Any other value skips this check.
        if (choseEmployee == 0 && CheckUtils.isEmpty(userInfo) || choseEmployee == 1 && CheckUtils.isEmpty(employeeAccountId)) {
            onError("获取数据错误");
            return;
        }
        if ((goalType == 0 && CheckUtils.isEmpty(goalDay)) || (goalType == 1 && CheckUtils.isEmpty(weekCode))) {
            onError("请选择目标时间");
            return;
        }
        List<CreateDayGoalReq.GoalTypes> goalTypes = new ArrayList<>();
        // Each target value is tagged with a fixed code in this order, from G10 for
        // targetStrangeCustomer to G50 for targetDelivery. The values themselves are passed on
        // unchecked, even when empty.
        goalTypes.add(new CreateDayGoalReq.GoalTypes(targetStrangeCustomer, "G10"));
        goalTypes.add(new CreateDayGoalReq.GoalTypes(targetActiveCustomer, "G20"));
        goalTypes.add(new CreateDayGoalReq.GoalTypes(targetSale, "G30"));
        goalTypes.add(new CreateDayGoalReq.GoalTypes(targetTestDrive, "G40"));
        goalTypes.add(new CreateDayGoalReq.GoalTypes(targetDelivery, "G50"));
        CreateDayGoalReq req = new CreateDayGoalReq();
        // Any choseEmployee other than 0 takes the explicit id. With 0, userInfo has already
        // passed the emptiness check above.
        req.setEmployeeAccountId(choseEmployee == 0 ? userInfo.getEmployeeAccountId() : employeeAccountId);
        req.setGoalTypes(goalTypes);
        if (goalType == 0) {
            req.setGoalDay(goalDay);
            mModel.createDayGoal(req);
        } else {
            req.setWeekCode(weekCode);
            mModel.createWeekGoal(req);
        }
    }

    public void modifyTarget(int goalType, String targetStrangeCustomer, String targetActiveCustomer, String targetSale, String targetTestDrive, String targetDelivery, String employeeAccountId) {
        if (goalType < 0) {
            onError("请选择目标类型");
            return;
        }
        // No time or employee checks happen here. The update relies on mGoalDayResList from the
        // previous query, whose record ids already fix the day or week.
        if (goalType == 0) {
            mModel.modifyDayGoal(targetStrangeCustomer, targetActiveCustomer, targetSale, targetTestDrive, targetDelivery, mGoalDayResList, employeeAccountId);
        } else {
            mModel.modifyWeekGoal(targetStrangeCustomer, targetActiveCustomer, targetSale, targetTestDrive, targetDelivery, mGoalDayResList, employeeAccountId);
        }
    }

    public void getEmployeeData(final int choseEmployee, int goalType, String goalDay, String employeeAccountId, String weekCode) {
        if (goalType < 0 || CheckUtils.isEmpty(employeeAccountId)) {
            onError("");
            return;
        }
        if ((goalType == 0 && CheckUtils.isEmpty(goalDay)) || (goalType == 1 && CheckUtils.isEmpty(weekCode))) {
            onError("请选择目标时间");
            return;
        }
        // A successful answer arrives in setEmployeeGoal, which stores the list that modifyTarget
        // uses.
        if (goalType == 0) {
            mModel.queryDayGoal(employeeAccountId, goalDay);
        } else {
            mModel.queryWeekGoal(employeeAccountId, weekCode);
        }
    }

    public void getAllEmployee() {
        UserInfo userInfo = getUserInfo(DataCacheSingleton.get().getString(mUserDataKey, ""));
        if (CheckUtils.isEmpty(userInfo)) {
            onError("获取数据错误");
            return;
        }
        mModel.queryAllEmployee(userInfo.getStoreCode());
    }

    /**
     * Parses the cached JSON with a new Gson instance through NBSGsonInstrumentation. Any parse
     * exception is swallowed and null is returned, and callers reject that through
     * CheckUtils.isEmpty.
     */
    private UserInfo getUserInfo(String str) {
        Type listType1 = new TypeToken<UserInfo>(){}.getType();
        Gson gson1 = new GsonBuilder().create();
        UserInfo bean = null;
        try {
            bean = (UserInfo) NBSGsonInstrumentation.fromJson(gson1,str,listType1);
        }catch (Exception e){
            // unparsable cached data yields null
        }
        return bean;
    }

    @Override
    public void setCreateOnSuccess(String msg, String s) {
        // Each callback drops the result once the view is destroyed, because responses can arrive
        // after the screen has closed.
        if (isViewDestroy()) {
            return;
        }
        mRootView.createCustomerSuccess(msg, s);
    }

    @Override
    public void onError(String msg) {
        if (isViewDestroy()) {
            return;
        }
        mRootView.showOnError(msg);
    }

    @Override
    public void onSuccess(String msg) {
        if (isViewDestroy()) {
            return;
        }
        // Update success reuses the create callback, with an empty data string.
        mRootView.createCustomerSuccess(msg, "");
    }

    @Override
    public void setAllEmployee(List<SearchCustomerRes> data) {
        if (isViewDestroy()) {
            return;
        }
        mRootView.showAllEmployee(data);
    }

    @Override
    public void setEmployeeGoal(List<GoalDayRes> data) {
        if (isViewDestroy()) {
            return;
        }
        // The list is stored before display, so a later modifyTarget sees it whatever the view
        // does with it.
        mGoalDayResList = data;
        mRootView.showGoalDayList(data);
    }
}
