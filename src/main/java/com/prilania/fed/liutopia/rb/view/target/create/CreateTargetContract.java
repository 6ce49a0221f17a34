/*
 * Declares the model-view-presenter contract for the goal screen. The Model issues separate day
 * and week goal queries, creations and modifications, plus employee lookups. The Presenter's
 * callbacks receive those results. The View, implemented by CreateTargetActivity, displays them.
 */
package com.prilania.fed.liutopia.rb.view.target.create;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateDayGoalReq;
import com.prilania.fed.liutopia.rb.model.entity.res.GoalDayRes;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;

import java.util.List;

public interface CreateTargetContract {

    interface Model extends IModel {
        void queryDayGoal(String date,String employeeId);

        void queryWeekGoal(String date,String employeeId);

        void createDayGoal(CreateDayGoalReq createDayGoalReq);

        void createWeekGoal(CreateDayGoalReq createDayGoalReq);

        void queryAllEmployee(String employeeId);

        /**
         * Modify takes the five counts as strings in widget order, together with the previously
         * loaded goal list and the employee id.
         */
        void modifyDayGoal(String goalNum1, String goalNum2, String goalNum3, String goalNum4, String goalNum5, List<GoalDayRes> mGoalDayList, String employeeId);
        void modifyWeekGoal(String goalNum1, String goalNum2, String goalNum3, String goalNum4, String goalNum5, List<GoalDayRes> mGoalDayList, String employeeId);
    }

    /**
     * In CreateTargetActivity, every one of these methods ends the loading state.
     */
    interface View extends IView {
        void createCustomerSuccess(String customerId, String message);

        void showOnError(String error);

        void showAllEmployee(List<SearchCustomerRes> data);

        void showGoalDayList(List<GoalDayRes> data);
    }

    /**
     * Result callbacks whose shapes mirror the View's display methods.
     */
    interface Presenter extends IPresenter<View> {
        void onSuccess(String message);

        void onError(String error);

        void setAllEmployee(List<SearchCustomerRes> data);

        void setEmployeeGoal(List<GoalDayRes> data);

        void setCreateOnSuccess(String customerId, String message);
    }
}
