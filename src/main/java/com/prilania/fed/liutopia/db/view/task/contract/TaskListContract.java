/*
 * Declares the view, presenter and model roles for a paged task list with filters, sorting and a
 * finish-task action. The model fetches a page by number and size, filtered by a map from each
 * filter key to its chosen values and ordered by orderBy and order. It loads the available filter
 * options separately, through getFilterData.
 */
package com.prilania.fed.liutopia.db.view.task.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskModel;
import com.prilania.fed.liutopia.db.model.entity.res.TaskParamRes;

import java.util.List;
import java.util.Map;

/**
 * @desc TaskListContract
 */
public interface TaskListContract {
    interface View extends IView {

        void showData(CurrentPageRes<DbTaskModel> dataList);

        void showError(String message);

        void showFilterData(TaskParamRes filterRes);

        void onRefresh();
    }


    interface Presenter {

        void setData(CurrentPageRes<DbTaskModel> dataList);

        void setError(String message);

        void setFilterData(TaskParamRes filterData);

        void setFinishTask();
    }


    interface Model extends IModel {
        void getData(int pageNum, int pageSize, Map<String, List<String>> filterMap,String orderBy,String order);

        void finishTask(String taskId);

        void getFilterData();
    }
}
