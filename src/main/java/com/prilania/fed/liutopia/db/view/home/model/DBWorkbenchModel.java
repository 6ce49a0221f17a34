/*
 * Fetches the workbench index data and reports the outcome to the presenter passed in at
 * construction. getData runs the query on an IO thread, delivers the reply on the Android main
 * thread, and hands either the payload or the server's message to the presenter's callbacks.
 */
package com.prilania.fed.liutopia.db.view.home.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.IndexRes;
import com.prilania.fed.liutopia.db.view.home.contract.DBWorkbenchContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DBWorkbenchModel extends BaseModel implements DBWorkbenchContract.Model {

    private DBWorkbenchContract.Presenter mPresenterListener;

    public DBWorkbenchModel(DBWorkbenchContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    @Override
    public void getData() {
        DBDataManager.getSingleton()
                .getAppApi()
                .queryIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<IndexRes>() {

                    @Override
                    public void onAmSucceed(BaseResponse<IndexRes> result) {
                        // A reply counts as success only with code 0 and non-null data. Anything
                        // else, for example code 0 with null data, goes through the failure path
                        // with the server's message.
                        if (result.getData() == null || result.getCode() != 0) {
                            onAmFailed(result);
                            return;
                        }
                        mPresenterListener.setDetailsData(result.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<IndexRes> result) {
                        mPresenterListener.onError(result.getMsg());
                    }
                });
    }
}
