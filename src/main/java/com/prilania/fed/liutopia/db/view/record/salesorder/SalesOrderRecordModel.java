/*
 * Fetches one page of a customer's sales orders from the app API. The request runs on an IO
 * scheduler and delivers its result on the Android main thread. A response counts as success only
 * when it has data and code 0. Every other response, including one that reaches onAmSucceed, ends
 * in the presenter's handleError.
 */
package com.prilania.fed.liutopia.db.view.record.salesorder;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.SalesOrderRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SalesOrderRecordModel extends BaseModel implements SalesOrderRecordContract.Model {
    /**
     * The presenter given to the constructor, which receives every result of this model.
     */
    private SalesOrderRecordContract.Presenter mPresenter;

    public SalesOrderRecordModel(SalesOrderRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getSalesOrderRecordData(int pageNo, int pageSize,String customerId) {
        // The API takes the customer id first, then the page number and page size, which differs
        // from this method's parameter order.
        DBDataManager.getSingleton().getAppApi().getSalesOrderById(customerId,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<SalesOrderRes>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<SalesOrderRes>> extend) {
                        // A response with code 0 but null data is treated as a failure.
                        if (extend.getData() != null && extend.getCode() == 0) {
                            mPresenter.handleData(extend.getData());
                        } else {
                            onAmFailed(extend);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<SalesOrderRes>> extend) {
                        // The code is always passed as 0, and only the server message is
                        // forwarded.
                        mPresenter.handleError(0, extend.getMsg());
                    }
                });
    }
}
