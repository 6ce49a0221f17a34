/*
 * Fetches one page of a customer's task records through the customer API, running the call on an
 * IO thread and delivering the outcome on the Android main thread. On success the page's result
 * list goes to the presenter's handleData, and on failure the response code and message go to
 * handleError. The presenter given to the constructor must therefore be non-null before any
 * request is made.
 */
package com.prilania.fed.liutopia.rb.view.record.task;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.TaskRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.ListPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRecordRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskRecordModel extends BaseModel implements TaskRecordContract.Model {

    private TaskRecordContract.Presenter mPresenter;

    public TaskRecordModel(TaskRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getTaskRecordData(TaskRecordReq params) {
        // A null request is dropped, and then neither presenter callback runs.
        if (params == null) {
            return;
        }
        RBDataManager.getSingleton().getCustomerApi().getCustomerTaskList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<ListPageRes<TaskRecordRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ListPageRes<TaskRecordRes>> response) {
                        // Only the results list of the paged response reaches the presenter; its
                        // other fields are not read here.
                        mPresenter.handleData(response.getData().getResults());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ListPageRes<TaskRecordRes>> response) {
                        mPresenter.handleError(response.getCode(), response.getMsg());
                    }
                });
    }
}
