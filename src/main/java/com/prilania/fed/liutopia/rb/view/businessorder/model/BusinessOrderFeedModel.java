/*
 * Fetches pages of order entries from the remote API and reports each result to the presenter.
 * There are two kinds of request: a list filtered by status with optional search text, and an
 * issued list filtered by ticket status. Both use a page size of 10, run the call on the IO
 * scheduler and handle the reply on the Android main thread. Every outcome, success or failure,
 * ends in one setModelDataList call that carries either the page with an empty message or null
 * with the server's message.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.BusinessIssuedReq;
import com.prilania.fed.liutopia.rb.model.entity.req.BusinessReq;
import com.prilania.fed.liutopia.rb.model.entity.res.BusinessRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderFeedContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessOrderFeedModel extends BaseModel implements BusinessOrderFeedContract.Model {
    /**
     * Receives every result; the callbacks do nothing when it is null.
     */
    private BusinessOrderFeedContract.Presenter mPresenterListener;

    public BusinessOrderFeedModel(BusinessOrderFeedContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    @Override
    public void getFeedList(int CurrentPage, int OpptyStatus, String searchContext) {
        BusinessReq businessReq = new BusinessReq();
        // A status of 0 means no filter, so the field is left unset instead of being sent as 0.
        if (OpptyStatus != 0) {
            businessReq.setOpptyStatus(OpptyStatus);
        }
        businessReq.setPageIndex(CurrentPage);
        // The page size is fixed at 10 here and in getIssuedFeedList.
        businessReq.setPageSize(10);
        businessReq.setSearchContext(searchContext);
        RBDataManager.getSingleton().getAppApi().getBusinessOrderList(businessReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<BusinessRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<BusinessRes>> result) {
                        if (mPresenterListener == null)
                            return;
                        // Data is passed on only when the code is 0 and a body is present. Any
                        // other code, or code 0 with no data, is reported as an error with the
                        // server's message, which may be empty.
                        if (result.getCode() == 0&&result.getData() != null) {
                            mPresenterListener.setModelDataList(result.getData(),"");
                        } else {
                            mPresenterListener.setModelDataList(null,result.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<BusinessRes>> result) {
                        if (mPresenterListener == null)
                            return;
                        // A failed call reports null data together with the message from the
                        // failed response.
                        mPresenterListener.setModelDataList(null,result.getMsg());
                    }
                });
    }
    //派发工单
    @Override
    public void getIssuedFeedList(int CurrentPage, int TicketStatus) {
        BusinessIssuedReq businessIssuedReq = new BusinessIssuedReq();
        businessIssuedReq.setPageNo(CurrentPage);
        businessIssuedReq.setPageSize(10);
        // Here a status of 0 is turned into null instead of leaving the field untouched, so the
        // request carries no ticket status at all rather than 0.
        businessIssuedReq.setTicketStatus(TicketStatus != 0 ? TicketStatus : null);
        // Replies take the same setModelDataList path as getFeedList, so the presenter cannot tell
        // which of the two requests a result belongs to.
        RBDataManager.getSingleton().getAppApi().getBusinessOrderIssUedList(businessIssuedReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<BusinessRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<BusinessRes>> result) {
                        if (mPresenterListener == null)
                            return;
                        if (result.getCode() == 0&&result.getData() != null) {
                            mPresenterListener.setModelDataList(result.getData(),"");
                        } else {
                            mPresenterListener.setModelDataList(null,result.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<BusinessRes>> result) {
                        if (mPresenterListener == null)
                            return;
                        mPresenterListener.setModelDataList(null,result.getMsg());
                    }
                });
    }
}
