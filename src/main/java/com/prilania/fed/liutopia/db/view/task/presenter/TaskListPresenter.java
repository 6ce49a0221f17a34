/*
 * Passes the task list screen's paging, filter and finish requests to TaskListModel and forwards
 * pages, filter options, errors and finish results to the view. It keeps no state, so the caller
 * supplies page position, filters and sort settings on every request.
 */
package com.prilania.fed.liutopia.db.view.task.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskModel;
import com.prilania.fed.liutopia.db.model.entity.res.TaskParamRes;
import com.prilania.fed.liutopia.db.view.task.contract.TaskListContract;
import com.prilania.fed.liutopia.db.view.task.model.TaskListModel;

import java.util.List;
import java.util.Map;

/**
 * @Description : 任务列表presenter
 */
public class TaskListPresenter extends BasePresenter<TaskListContract.Model, TaskListContract.View> implements TaskListContract.Presenter {

    @Override
    protected TaskListContract.Model createModel() {
        return new TaskListModel(this);
    }

    /**
     * 筛选条件获取数据
     *
     * @param page
     * @param rows
     * @param filterMap
     * @param orderType
     * @param orderCode
     */
    public void getDataList(int page, int rows, Map<String, List<String>> filterMap, String orderType, String orderCode) {
        // page and rows pass through unchanged, together with the map of string keys to value
        // lists and the two sort strings.
        mModel.getData(page, rows, filterMap, orderType, orderCode);
    }

    /**
     * 获取筛选条件
     */
    public void getFilterList() {
        // The filter options arrive later through setFilterData.
        mModel.getFilterData();
    }


    /**
     * 完成任务
     */
    public void getFinishTask(String id) {
        // Sends the finish request for one task id; completion comes back through setFinishTask.
        mModel.finishTask(id);
    }

    @Override
    public void setData(CurrentPageRes<DbTaskModel> pageRes) {
        if (isViewDestroy()) return;
        mRootView.showData(pageRes);
    }

    @Override
    public void setError(String throwable) {
        if (isViewDestroy()) return;
        mRootView.showError(throwable);
    }

    @Override
    public void setFinishTask() {
        // A finished task triggers a view refresh instead of an edit of the current page.
        mRootView.onRefresh();
    }

    @Override
    public void setFilterData(TaskParamRes res) {
        if (isViewDestroy()) return;
        mRootView.showFilterData(res);
    }
}
