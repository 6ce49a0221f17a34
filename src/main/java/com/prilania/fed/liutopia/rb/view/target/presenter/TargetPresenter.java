/*
 * Presenter for the target screen: it passes each view request to the TargetModel it creates, and
 * it turns the model's callbacks into view updates. The model calls back into this presenter
 * through the TargetContract.Presenter methods. Each of those methods returns early once the view
 * is destroyed, and otherwise calls the matching mRootView method. It also builds the weekly date
 * header itself and opens the target record page through ARouter.
 */
package com.prilania.fed.liutopia.rb.view.target.presenter;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.model.entity.res.GoalDayRes;
import com.prilania.fed.liutopia.rb.model.entity.res.QueryGoalsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.WeeksListRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.target.bean.TargetDateBean;
import com.prilania.fed.liutopia.rb.view.target.contract.TargetContract;
import com.prilania.fed.liutopia.rb.view.target.model.TargetModel;
import com.prilania.fed.sdk.ui.wheel.PickerTimeBean;

import java.util.ArrayList;
import java.util.List;

public class TargetPresenter extends BasePresenter<TargetContract.Model, TargetContract.View> implements TargetContract.Presenter {

    /**
     * The goal entries passed as the last argument to modifyGoal and modifyWeekGoal, which read
     * entries 0 to 4 and pair them with the five target texts.
     */
    private List<GoalDayRes> mDayList;

    /**
     * The model gets this presenter as its listener, so every model result comes back through the
     * set... methods below.
     */
    @Override
    protected TargetContract.Model createModel() {
        return new TargetModel(this);
    }

    /**
     * Same splitting as in ManageTargetPresenter: title is the last character, desc is the day of
     * month, and date is the yyyy-MM-dd part of each "yyyy-MM-dd EEEE" string.
     */
    public List<TargetDateBean> initTargetDate(String date) {
        // 初始化周日期 title
        List<TargetDateBean> dateList = new ArrayList<>();
        List<Long> weekDayList = DateUtils.getWeekDayList(date, "yyyy-MM-dd");
        for (int i = 0; i < weekDayList.size(); i++) {
            String dateStr = DateUtils.formatDate(weekDayList.get(i), "yyyy-MM-dd EEEE");
            Log.e("日期", dateStr);
            TargetDateBean bean = new TargetDateBean();
            bean.setTitle(dateStr.substring(dateStr.length() - 1));
            bean.setDesc(dateStr.substring(dateStr.lastIndexOf("-") + 1, dateStr.indexOf(" ")));
            bean.setDate(dateStr.substring(0, dateStr.indexOf(" ")));
            dateList.add(bean);
        }
        return dateList;
    }

    public void getNowWeeks() {
        mModel.getNowWeek();
    }

    public void initWeekTargetDate(final String year) {
        mModel.getWeekList(year);
    }

    /**
     * Type 0 runs a single-day query on queryRef, and any other type runs a week query.
     */
    public void getGoalList(int type, String queryRef, String startRef, String weekId) {
        if (type == 0) {
            mModel.getGoalList(queryRef);
        } else {
            mModel.getWeekGoalList(queryRef, startRef, weekId);
        }
    }

    /**
     * Type 0 saves day goals and any other type saves week goals; both paths send the same five
     * texts paired with mDayList.
     */
    public void saveTarget(int type, String target1, String target2, String target3, String target4, String target5) {
        if (type == 0) {
            mModel.modifyGoal(target1, target2, target3, target4, target5, mDayList);
        } else {
            mModel.modifyWeekGoal(target1, target2, target3, target4, target5, mDayList);
        }
    }


    /**
     * Opens the target record page, passing the employee id, the department id and the life domain
     * id as parameter1, parameter2 and parameter3.
     */
    public void jumpTargetRecord(String employeeAccountId, String deptId, int lifeDomainId) {
        ARouter.getInstance().build("/rb/target/record/activity")
                .withString("parameter1", employeeAccountId)
                .withString("parameter2", deptId)
                .withInt("parameter3", lifeDomainId)
                .navigation();
    }

    /**
     * The model reports both data and errors here; the model passes null data with every error, so
     * a null result means the message is shown as an error.
     */
    @Override
    public void setGoalDayList(QueryGoalsRes res, String msg) {
        if (isViewDestroy()) {
            return;
        }
        // Whether a non-null result can still count as empty depends on CheckUtils.isEmpty; if it
        // does, the message shown is the empty string that comes with success.
        if (CheckUtils.isEmpty(res)) {
            mRootView.showError(msg);
        } else {
            mRootView.showGoalDayList(res);
        }
    }

    @Override
    public void setModifySuccess() {
        if (isViewDestroy()) {
            return;
        }
        mRootView.showModifySuccess();
    }

    @Override
    public void setNowWeek(WeeksListRes.WeekModel nowWeek) {
        if (isViewDestroy()) {
            return;
        }
        mRootView.showNowWeek(nowWeek);
    }

    /**
     * Gets the picker data that the model built with DateUtils.setTimeData for the requested year.
     */
    @Override
    public void setWeekList(PickerTimeBean weekList) {
        if (isViewDestroy()) {
            return;
        }
        mRootView.showWeekList(weekList);
    }

}
