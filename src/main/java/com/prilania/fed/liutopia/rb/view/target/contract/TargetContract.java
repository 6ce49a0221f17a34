/*
 * Declares the MVP contract for a goal screen that shows weeks and daily goals and lets them be
 * edited. Every Model method returns void, so no result comes back as a return value. The
 * Presenter's set methods take the same values the View's show methods display, and the goal-list
 * setter also carries an error message.
 */
package com.prilania.fed.liutopia.rb.view.target.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.GoalDayRes;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.sdk.ui.wheel.PickerTimeBean;

import java.util.List;

public interface TargetContract {
    interface View extends IView {
        void showNowWeek(WeeksListRes.WeekModel nowDate);

        void showWeekList(PickerTimeBean pickerTimeBean);

        void showGoalDayList(QueryGoalsRes queryGoalsRes);

        void showError(String msg);

        void showModifySuccess();
    }

    interface Model extends IModel {
        void getNowWeek();

        void getWeekList(String time);

        void getGoalList(String week);

        void getWeekGoalList(String startDate, String endDate, String goalType);

        /**
         * modifyGoal and modifyWeekGoal take identical parameters: goal id and type, start and end
         * time, account id and the list of per-day goals.
         */
        void modifyGoal(String goalId, String goalType, String startTime, String endTime, String accountId, List<GoalDayRes> paramList);
        void modifyWeekGoal(String goalId, String goalType, String startTime, String endTime, String accountId, List<GoalDayRes> paramList);
    }

    interface Presenter {
        void setNowWeek(WeeksListRes.WeekModel nowDate);

        void setWeekList(PickerTimeBean pickerTimeBean);

        void setGoalDayList(QueryGoalsRes queryGoalsRes, String errorMsg);

        void setModifySuccess();
    }
}
