/*
 * Defines the follow-up record screen as three roles. The view shows a first page or appends later
 * pages, and ends loading on error. The presenter turns a page request into a model call and
 * routes the results back. The model runs the fetch and reports to the presenter.
 */
package com.prilania.fed.liutopia.rb.view.record.followup;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.req.FollowUpRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.FollowUpRecordRes;

import java.util.List;

public interface FollowUpRecordContract {

    interface View extends IView {
        void setFollowUpRecordData(List<FollowUpRecordRes> followUpRecordResList,boolean hasMore);
        void addFollowUpRecordData(List<FollowUpRecordRes> followUpRecordResList,boolean hasMore);

        void showErrorView();
    }

    interface Presenter extends IPresenter<View> {
        void requestFollowUpRecordData(int pageNo, int pageSize, String customerId);

        void handleData(List<FollowUpRecordRes> followUpRecordResList);

        void handleError(int code, String msg);
    }

    interface Model extends IModel {
        void getFollowUpRecordData(FollowUpRecordReq followUpRecordReq);
    }
}
