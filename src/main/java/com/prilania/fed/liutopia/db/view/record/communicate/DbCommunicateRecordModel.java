/*
 * Fetches one page of communication records from the app API held by DBDataManager. The request
 * runs on the RxJava io scheduler and delivers its result on the Android main thread. A response
 * counts as success only when it has data and code 0; it then goes to the presenter's handleData,
 * and any other response goes to handleError.
 */
package com.prilania.fed.liutopia.db.view.record.communicate;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.CommunicateRes;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DbCommunicateRecordModel extends BaseModel implements DbCommunicateRecordContract.Model {

    /**
     * This is the presenter that created this model. Every result of a fetch is reported back to
     * it.
     */
    private DbCommunicateRecordContract.Presenter mPresenter;

    public DbCommunicateRecordModel(DbCommunicateRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDbCommunicateRecordData(int pageNo, int pageSize, String customerId, String billCode) {
        // Either id may be empty, because the presenter blanks customerId whenever a bill code is
        // present.
        DBDataManager.getSingleton().getAppApi()
                .getCommunicateRecord(pageNo, pageSize, customerId, billCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<CommunicateRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<CommunicateRes>> response) {
                        // For example, a response with code 1, or with code 0 but null data, is
                        // routed to the failure path.
                        if (response.getData() == null || response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        mPresenter.handleData(response.getData());

                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<CommunicateRes>> response) {
                        // Code 0 is always passed on, whatever the server's code was; only the
                        // message reaches the view.
                        mPresenter.handleError(0, response.getMsg());
                    }
                });
    }
}
