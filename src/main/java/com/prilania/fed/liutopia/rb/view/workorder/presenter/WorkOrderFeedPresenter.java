/*
 * Passes feed page requests from the view to WorkOrderFeedModel and turns the model's callback
 * into either an error message or a page of results for the view.
 */
package com.prilania.fed.liutopia.rb.view.workorder.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.model.entity.res.WorkOrderFeedRes;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderFeedContract;
import com.prilania.fed.liutopia.rb.view.workorder.model.WorkOrderFeedModel;

public class WorkOrderFeedPresenter extends BasePresenter<WorkOrderFeedContract.Model, WorkOrderFeedContract.View> implements WorkOrderFeedContract.Presenter {

    @Override
    protected WorkOrderFeedContract.Model createModel() {
        return new WorkOrderFeedModel(this);
    }

    public void getFeedList(int pageNo, String rbId, int rbStatus, String searchContext) {
        // No request is sent once the view is destroyed, and the callback checks again because the
        // view can be destroyed while the request is in flight.
        if (isViewDestroy()){
            return;
        }
        mModel.getFeedList(pageNo, rbId, rbStatus, searchContext);
    }

    @Override
    public void setModelDataList(WorkOrderFeedRes response, String msg) {
        if (isViewDestroy()) {
            return;
        }
        if (CheckUtils.isEmpty(response)) {
            // When the response counts as empty, the view gets the model's message, which is the
            // server message for an error code, missing data or a failed request.
            mRootView.onErrorDataList(msg);
        } else {
            // The last-page flag is true once pageNo reaches pageCount. For example, page 3 of 3
            // gives true, and so does page 1 with pageCount 0 (no results).
            mRootView.setDataList(response.getPageNo(),response.getResults(), response.getPageNo() >= response.getPageCount());
        }
    }
}
