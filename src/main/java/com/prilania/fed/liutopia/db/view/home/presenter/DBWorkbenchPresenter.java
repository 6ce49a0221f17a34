/*
 * Presenter for the workbench screen: it builds a DBWorkbenchModel wired back to itself, forwards
 * getData to it, and receives the model's callbacks. Both callbacks drop the result once the view
 * is destroyed. Otherwise data is cached in mIndexRes and shown, and errors are shown as messages.
 */
package com.prilania.fed.liutopia.db.view.home.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.db.model.entity.res.IndexRes;
import com.prilania.fed.liutopia.db.view.home.contract.DBWorkbenchContract;
import com.prilania.fed.liutopia.db.view.home.model.DBWorkbenchModel;

public class DBWorkbenchPresenter extends BasePresenter<DBWorkbenchContract.Model, DBWorkbenchContract.View> implements DBWorkbenchContract.Presenter {

    private IndexRes mIndexRes;

    @Override
    protected DBWorkbenchContract.Model createModel() {
        return new DBWorkbenchModel(this);
    }

    public void getData(){
        mModel.getData();
    }

    @Override
    public void onError(String msg) {
        if(isViewDestroy()){
            return;
        }
        mRootView.showError(msg);
    }

    @Override
    public void setDetailsData(IndexRes data) {
        if(isViewDestroy()){
            return;
        }
        mIndexRes = data;
        mRootView.showData(data);
    }

}
