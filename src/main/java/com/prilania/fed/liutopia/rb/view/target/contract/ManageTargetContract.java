/*
 * Declares the MVP contract for a goal-management screen: the View shows the current week, a week
 * picker, the goal query results and errors, the Model loads week dates for a given time string,
 * and the Presenter requests goal data for a date range, an account and a numeric type.
 */
package com.prilania.fed.liutopia.rb.view.target.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.sdk.ui.wheel.PickerTimeBean;

import java.util.List;

public interface ManageTargetContract {
    interface View extends IView {
        void showNowWeek(WeeksListRes.WeekModel nowDate);
        void showWeekDate(PickerTimeBean pickerTimeBean);
        void showData(List<QueryGoalsRes> data);
        void setError(String msg);
    }

    interface Model extends IModel {
        void getWeekDate(String time);
    }

    interface Presenter {
        void getTargetData(String startDate, String endDate, String accountId, int type);
    }
}
