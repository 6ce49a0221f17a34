/*
 * Turns a page request into a request object for the model and routes the model's answer to the
 * view. It remembers the page number and size of the last request. handleData later uses them to
 * choose between replacing and appending rows, and to decide whether more pages remain.
 */
package com.prilania.fed.liutopia.rb.view.record.followup;

import android.text.TextUtils;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.model.entity.req.FollowUpRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.FollowUpRecordRes;

import java.util.ArrayList;
import java.util.List;

public class FollowUpRecordPresenter extends BasePresenter<FollowUpRecordContract.Model, FollowUpRecordContract.View> implements FollowUpRecordContract.Presenter {
    private int mPageNo;
    private int mPageSize;

    @Override
    protected FollowUpRecordContract.Model createModel() {
        return new FollowUpRecordModel(this);
    }

    @Override
    public void requestFollowUpRecordData(int pageNo, int pageSize, String customerId) {
        // An empty customer id sends nothing, so no callback follows.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        mPageNo = pageNo;
        mPageSize = pageSize;
        FollowUpRecordReq followUpRecordReq = new FollowUpRecordReq();
        followUpRecordReq.setPageNo(pageNo);
        followUpRecordReq.setPageSize(pageSize);
        FollowUpRecordReq.Param param = new FollowUpRecordReq.Param();
        param.setCustomerAccountId(customerId);
        followUpRecordReq.setParam(param);
        mModel.getFollowUpRecordData(followUpRecordReq);
    }

    @Override
    public void handleData(List<FollowUpRecordRes> followUpRecordResList) {
        if (isViewDestroy()) {
            return;
        }
        if (followUpRecordResList == null) {
            followUpRecordResList = new ArrayList<>();
        }
        // A full page means more records may follow
        boolean hasMore;
        // With a page size of 10, a page of 10 records gives hasMore true and a page of 7 gives
        // false. A total that is an exact multiple of 10 is only found complete when the next page
        // comes back empty.
        hasMore = followUpRecordResList.size() == mPageSize;
        if (mPageNo == 1) {
            mRootView.setFollowUpRecordData(followUpRecordResList, hasMore);
        } else {
            mRootView.addFollowUpRecordData(followUpRecordResList, hasMore);
        }
    }

    @Override
    public void handleError(int code, String msg) {
        if (isViewDestroy()) {
            return;
        }
        ToastUtil.show(msg);
        mRootView.showErrorView();
    }
}
