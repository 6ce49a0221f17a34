package com.prilania.fed.liutopia.db.view.record.salesorder;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.SalesOrderRes;

public class SalesOrderRecordPresenter extends BasePresenter<SalesOrderRecordContract.Model, SalesOrderRecordContract.View>
        implements SalesOrderRecordContract.Presenter {

    @Override
    protected SalesOrderRecordContract.Model createModel() {
        return new SalesOrderRecordModel(this);
    }

    @Override
    public void requestSalesOrderRecordData(int pageNo, int pageSize,String customerId) {
        mModel.getSalesOrderRecordData(pageNo,pageSize,customerId);
    }

    @Override
    public void handleData(CurrentPageRes<SalesOrderRes> currentPageRes) {
        // Responses that arrive after the view is destroyed are dropped.
        if (isViewDestroy()) return;
        // Pages after the first are appended and page 1 replaces the list, based on the page
        // number the server returns. A next page exists while pageNo is below pageCount. For
        // example, page 3 of 3 ends loading.
        if(currentPageRes.getPageNo()>1){
            mRootView.addSalesOrderRecordData(currentPageRes.getResults(),
                    currentPageRes.getPageNo() < currentPageRes.getPageCount());
        }else{
            mRootView.setSalesOrderRecordData(currentPageRes.getResults(),
                    currentPageRes.getPageNo() < currentPageRes.getPageCount());
        }
    }

    @Override
    public void handleError(int code, String msg) {
        if (isViewDestroy()) return;
        // The indicators are stopped first, then the message is shown.
        mRootView.showErrorView();
        mRootView.showError(msg);
    }
}
