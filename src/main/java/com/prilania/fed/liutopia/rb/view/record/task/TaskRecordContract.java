/*
 * Declares the three roles of a paged task-record list. The view shows a page or an error, the
 * presenter turns a page request into a model call and routes its result or failure, and the model
 * fetches one page. The isLoadMore flag tells the view whether another page may follow.
 */
package com.prilania.fed.liutopia.rb.view.record.task;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.req.TaskRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRecordRes;

import java.util.List;

public interface TaskRecordContract {


    interface Model extends IModel {
        void getTaskRecordData(TaskRecordReq params);

    }

    interface View extends IView {
        void setTaskRecordData(List<TaskRecordRes> data, boolean isLoadMore);

        void addTaskRecordData(List<TaskRecordRes> data, boolean isLoadMore);

        void showErrorView();
    }

    interface Presenter extends IPresenter<TaskRecordContract.View> {

        void requestTaskRecordData(int pageNo, int pageSize, String customerId);

        void handleData(List<TaskRecordRes> data);

        void handleError(int code, String msg);

    }
}
