/*
 * Builds a paged task-record request from the fragment's page values and customer id, hands it to
 * the model, and turns the model's answer into view calls. It remembers the page number and size
 * of the latest request. handleData uses them to choose between replacing and appending rows and
 * to judge whether more pages may follow.
 */
package com.prilania.fed.liutopia.rb.view.record.task;

import android.text.TextUtils;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.model.entity.req.TaskRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRecordRes;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordPresenter extends BasePresenter<TaskRecordContract.Model, TaskRecordContract.View> implements TaskRecordContract.Presenter {

    private int mPageNo;
    private int mPageSize;

    @Override
    protected TaskRecordContract.Model createModel() {
        return new TaskRecordModel(this);
    }

    @Override
    public void requestTaskRecordData(int pageNo, int pageSize, String customerId) {
        // With no customer id nothing is requested, so no callback reaches the view.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        mPageNo = pageNo;
        mPageSize = pageSize;
        TaskRecordReq params = new TaskRecordReq();
        params.setCustomerAccountId(customerId);
        params.setPageIndex(pageNo);
        params.setPageSize(pageSize);
        mModel.getTaskRecordData(params);
    }


    @Override
    public void handleData(List<TaskRecordRes> data) {
        // Results that arrive after the view is gone are dropped.
        if (isViewDestroy()) {
            return;
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        // A page exactly as long as the page size suggests another page, for example 10 of 10,
        // while 9 of 10 means the list has ended.
        boolean isLoadMore = data.size() == mPageSize;
        if (mPageNo == 1) {
            data.isEmpty();
            mRootView.setTaskRecordData(data, isLoadMore);
        } else {
            mRootView.addTaskRecordData(data, isLoadMore);
        }
    }

    @Override
    public void handleError(int code, String msg) {
        if (isViewDestroy()) {
            return;
        }
        // The server message is shown before the view resets its animations and page number.
        ToastUtil.show(msg);
        mRootView.showErrorView();
    }

}
