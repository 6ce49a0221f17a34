/*
 * Drives the screen for creating an initial follow-up by passing upload, submit and date-range
 * requests to CreatePreliminaryModel and relaying the model's callbacks to the view. The callbacks
 * also store state that later checks depend on. setPreliminaryTime and setNotificationTime keep
 * the date lists that checkBeginTime and checkNotificationTime compare against, and setImageData
 * collects uploaded images. Each callback returns early when isViewDestroy reports the view gone,
 * so late results never reach a destroyed view.
 */
package com.prilania.fed.liutopia.db.view.task.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.utils.DateUtils;
import com.prilania.fed.liutopia.db.view.task.contract.CreatePreliminaryContract;
import com.prilania.fed.liutopia.db.view.task.model.CreatePreliminaryModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 创建初期回访presenter
 */
public class CreatePreliminaryPresenter extends BasePresenter<CreatePreliminaryContract.Model, CreatePreliminaryContract.View> implements CreatePreliminaryContract.Presenter {

    /**
     * Created on the first image callback, then grows by one entry per callback and is never
     * cleared here.
     */
    private List<ImageBean> imageBeanList;

    /**
     * Filled only by setPreliminaryTime; until then checkBeginTime does nothing. checkBeginTime
     * uses its first and last entries as its reference points.
     */
    private List<String> preliminaryTimes;

    /**
     * Filled only by setNotificationTime; checkNotificationTime looks only at its first entry.
     */
    private List<String> notificationTimes;

    @Override
    protected CreatePreliminaryContract.Model createModel() {
        // The model receives this presenter so it can report results through the set* callbacks
        // below.
        return new CreatePreliminaryModel(this);
    }

    public void upLoadPic(int index, File file, int list_size) {
        mModel.upLoad(file);
    }

    /**
     * 提交
     *
     * @param followContent
     * @param beginTime
     * @param notificationTime
     * @param tip
     * @param remark
     */
    public void commit(String followContent, String beginTime, String notificationTime, String tip, String remark) {
        mModel.commitFollow(followContent, beginTime, notificationTime, tip, remark);
    }

    /**
     * 获取时间
     *
     * @param startDate
     * @param endDate
     * @param id
     * @param code
     */
    public void getData(String startDate, String endDate, String id, String code) {
        // Requests dates for the range; the lists that come back through setPreliminaryTime and
        // setNotificationTime are what the check methods later use.
        mModel.getDateByMonth(startDate, endDate, id, code);
    }

    /**
     * 初期回访时间
     *
     * @param beginTime
     */
    public void checkBeginTime(String beginTime) {
        // With no loaded list there is nothing to compare against, so neither a prompt nor an
        // update is shown.
        if (CheckUtils.isEmpty(preliminaryTimes)) return;
        int lastIndex = preliminaryTimes.size() - 1;
        // The last entry is tested first; when compareDateMore returns true, the dialog gets the
        // last-date prompt and the first-entry test is skipped.
        boolean afterLast = DateUtils.compareDateMore(beginTime, preliminaryTimes.get(lastIndex), "yyyy-MM-dd");
        if (afterLast) {
            mRootView.showPreliminaryTimeDialog(beginTime, R.string.preliminary_time_prompt_last);
        } else {
            // Otherwise the first entry decides: true accepts the date through
            // showPreliminaryBeginTime, false shows the dialog with the general prompt.
            boolean afterFirst = DateUtils.compareDate(beginTime, preliminaryTimes.get(0), "yyyy-MM-dd");
            if (afterFirst) {
                mRootView.showPreliminaryBeginTime(beginTime);
            } else {
                mRootView.showPreliminaryTimeDialog(beginTime, R.string.preliminary_time_prompt);
            }
        }
    }

    public boolean checkTime(String beginTime, String endTime) {
        // A missing start or end counts as valid, so only a fully filled range can fail; otherwise
        // the result is compareDate's answer for the two yyyy-MM-dd strings.
        if (CheckUtils.isEmpty(beginTime) || CheckUtils.isEmpty(endTime))
            return true;
        return DateUtils.compareDate(beginTime, endTime, "yyyy-MM-dd");
    }

    /**
     * 通知家属时间
     *
     * @param date
     */
    public void checkNotificationTime(String date) {
        if (CheckUtils.isEmpty(notificationTimes)) return;
        // A date equal as a string to the first entry needs no prompt; date must be non-null
        // because equals is called on it.
        if (date.equals(notificationTimes.get(0))) return;
        // The two outcomes differ only in which prompt string the dialog shows.
        boolean afterFirst = DateUtils.compareDate(date, notificationTimes.get(0), "yyyy-MM-dd");
        if (afterFirst) {
            mRootView.showNotificationTimeDialog(date, R.string.preliminary_time_prompt_last);
        } else {
            mRootView.showNotificationTimeDialog(date, R.string.preliminary_time_prompt);
        }
    }

    @Override
    public void setImageData(ImageBean beans) {
        if (isViewDestroy()) return;
        // An empty bean is reported as an error with a null message instead of being added.
        if (CheckUtils.isEmpty(beans)) {
            mRootView.showError(null);
            return;
        }
        if (imageBeanList == null)
            imageBeanList = new ArrayList<>();
        // The whole accumulated list, not just the new bean, goes to the view each time.
        imageBeanList.add(beans);
        mRootView.showImageBeans(imageBeanList);
    }

    @Override
    public void setError(String throwable) {
        if (isViewDestroy()) return;
        mRootView.showError(throwable);
    }

    @Override
    public void setCommitSuccess() {
        if (isViewDestroy()) return;
        mRootView.onFinishActivity();
    }

    @Override
    public void setPreliminaryTime(String date, List<String> times) {
        if (isViewDestroy()) return;
        // Stored before display so checkBeginTime validates against the same list the view shows.
        preliminaryTimes = times;
        mRootView.showPreliminaryTime(date, times);
    }

    @Override
    public void setNotificationTime(String date, List<String> times) {
        if (isViewDestroy()) return;
        notificationTimes = times;
        mRootView.showNotificationTime(date, times);
    }
}
