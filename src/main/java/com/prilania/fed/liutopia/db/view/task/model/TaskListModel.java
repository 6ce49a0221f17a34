/*
 * Backs the task list screen. It fetches one page of tasks, fetches the filter options, and marks
 * a task finished, sending each result or error to the presenter given to the constructor. Every
 * call runs on the io scheduler and is observed on the main thread. A reply whose data is null is
 * rerouted to onAmFailed, so the presenter gets setError with the server message.
 */
package com.prilania.fed.liutopia.db.view.task.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.QueryTaskReq;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskModel;
import com.prilania.fed.liutopia.db.model.entity.res.TaskParamRes;
import com.prilania.fed.liutopia.db.view.task.contract.TaskListContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskListModel extends BaseModel implements TaskListContract.Model {

    private TaskListContract.Presenter mPresenterListener;

    public TaskListModel(TaskListContract.Presenter presenter) {
        mPresenterListener = presenter;
    }

    /**
     * sortType is sent as the task level, and taskState is sent as given. The billTypeMap keys are
     * ignored: all value lists are flattened into one task type list in the map's iteration order,
     * and duplicates are kept. For example, {A:[x,y], B:[z]} yields [x,y,z], or [z,x,y] if B
     * iterates first.
     */
    @Override
    public void getData(int pageNo, int pageSize, Map<String,List<String>> billTypeMap, String taskState, String sortType) {
        QueryTaskReq queryTaskReq = new QueryTaskReq();
        queryTaskReq.setPageNo(pageNo);
        queryTaskReq.setPageSize(pageSize);
        queryTaskReq.setTaskState(taskState);
        queryTaskReq.setTaskLevel(sortType);
        queryTaskReq.setPageNo(pageNo);
        // When CheckUtils reports the map empty, the task type list is left unset on the request
        // instead of being sent as an empty list.
        if (!CheckUtils.isEmpty(billTypeMap)){
            List<String> bizCategoryCodeList = new ArrayList<>();

            for (List<String> stringList : billTypeMap.values()){
                bizCategoryCodeList.addAll(stringList);
            }
            queryTaskReq.setTaskTypeList(bizCategoryCodeList);
        }
        DBDataManager.getSingleton().getAppApi().queryTaskList(queryTaskReq).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<DbTaskModel>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<DbTaskModel>> baseResponse) {
                        // The whole page object, list and paging fields together, is handed to
                        // setData. Only null data counts as a failure.
                        if (baseResponse.getData() == null) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        mPresenterListener.setData(baseResponse.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<DbTaskModel>> baseResponse) {
                        mPresenterListener.setError(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Takes no arguments. The TaskParamRes reply is passed whole to setFilterData for building the
     * filter choices.
     */
    @Override
    public void getFilterData() {
        DBDataManager.getSingleton().getAppApi().getTaskParam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<TaskParamRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<TaskParamRes> baseResponse) {
                        if (baseResponse.getData() == null) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        mPresenterListener.setFilterData(baseResponse.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<TaskParamRes> baseResponse) {
                        mPresenterListener.setError(baseResponse.getMsg());
                    }
                });
    }

    /**
     * taskId is sent as given. setFinishTask is called only when the reply carries non-null data,
     * and otherwise the presenter gets setError.
     */
    @Override
    public void finishTask(String taskId) {
        DBDataManager.getSingleton().getAppApi().finishTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        if (baseResponse.getData() == null) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        mPresenterListener.setFinishTask();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        mPresenterListener.setError(baseResponse.getMsg());
                    }
                });
    }

}
