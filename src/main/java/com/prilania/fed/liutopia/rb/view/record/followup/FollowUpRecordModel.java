/*
 * Fetches one page of follow-up records from the customer API and hands the outcome to the
 * presenter given at construction. The request runs on the IO scheduler and its result is
 * delivered on the Android main thread, so the presenter can update the view directly.
 */
package com.prilania.fed.liutopia.rb.view.record.followup;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.FollowUpRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.FollowUpRecordRes;
import com.prilania.fed.liutopia.rb.model.entity.res.ListPageRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowUpRecordModel extends BaseModel implements FollowUpRecordContract.Model {
    private FollowUpRecordContract.Presenter mPresenter;

    public FollowUpRecordModel(FollowUpRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFollowUpRecordData(FollowUpRecordReq followUpRecordReq) {
        // A null request is dropped without calling the presenter, so neither a success nor an
        // error reaches the view.
        if (followUpRecordReq == null){
            return;
        }
        RBDataManager.getSingleton().getCustomerApi()
                .getFollowUpList(followUpRecordReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<ListPageRes<FollowUpRecordRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ListPageRes<FollowUpRecordRes>> response) {
                        // Only the page's result list is passed on, and the presenter treats a
                        // null list as empty.
                        mPresenter.handleData(response.getData().getResults());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ListPageRes<FollowUpRecordRes>> response) {
                        mPresenter.handleError(response.getCode(),response.getMsg());
                    }
                });
    }
}
