/*
 * Fetches one page of work-order feed results from the app API and hands the outcome back to the
 * presenter through setModelDataList. The request is sent on an IO scheduler and its callback runs
 * on the Android main thread. Success passes the response data with an empty message, while an
 * error code, missing data or a failed request all pass null with the server message.
 */
package com.prilania.fed.liutopia.rb.view.workorder.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.WorkOrderFeedReq;
import com.prilania.fed.liutopia.rb.model.entity.res.WorkOrderFeedRes;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderFeedContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkOrderFeedModel extends BaseModel implements WorkOrderFeedContract.Model {

    /**
     * Receives every result of getFeedList; both callbacks return early when it is null.
     */
    private WorkOrderFeedContract.Presenter mPresenterListener;

    public WorkOrderFeedModel(WorkOrderFeedContract.Presenter presenter) {
        this.mPresenterListener = presenter;
    }

    @Override
    public void getFeedList(int pageNo, String rbId, int rbStatus, String searchContext) {
        // status 45 from the filter list is requested as ticket status 50
        if (rbStatus == 45){
            rbStatus = 50;
        }
        WorkOrderFeedReq req = new WorkOrderFeedReq();
        req.setPageNo(pageNo);
        // Each page holds at most 10 results, fixed here rather than taken from the caller.
        req.setPageSize(10);
        // A status of 0 is sent as a null ticket status, so the request carries no status value;
        // any other value, including the remapped 50, is sent as is.
        req.setTicketStatus(rbStatus == 0 ? null : rbStatus);
        req.setSearchContext(searchContext);

        RBDataManager.getSingleton().getAppApi()
                .getWorkOrderFeedList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<WorkOrderFeedRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<WorkOrderFeedRes> baseResponse) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                            mPresenterListener.setModelDataList(baseResponse.getData(), "");
                        } else {
                            mPresenterListener.setModelDataList(null, baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onAmFailed(BaseResponse<WorkOrderFeedRes> baseResponse) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        mPresenterListener.setModelDataList(null, baseResponse.getMsg());
                    }

                });
    }

}
