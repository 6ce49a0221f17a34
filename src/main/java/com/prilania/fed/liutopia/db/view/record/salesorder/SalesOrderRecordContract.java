/*
 * Groups the model, view and presenter interfaces of the sales order screen. The presenter
 * forwards page requests to the model. The model reports back through handleData or handleError,
 * and the presenter passes results to the view's set, add or error methods.
 */
package com.prilania.fed.liutopia.db.view.record.salesorder;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.SalesOrderRes;

import java.util.List;

public class SalesOrderRecordContract {

    interface Model extends IModel {
        void getSalesOrderRecordData(int pageNo, int pageSize,String customerId);
    }

    interface View extends IView {
        /**
         * isHasNextPage tells the view whether further load-more should stay enabled. set replaces
         * the rows and add appends them.
         */
        void setSalesOrderRecordData(List<SalesOrderRes> currentPageRes,boolean isHasNextPage);
        void addSalesOrderRecordData(List<SalesOrderRes> currentPageRes,boolean isHasNextPage);
        /**
         * showErrorView resets the refresh state, and showError displays the message.
         */
        void showErrorView();
        void showError(String error);
    }

    interface Presenter extends IPresenter<View> {
        void requestSalesOrderRecordData(int pageNo, int pageSize,String customerId);
        void handleData(CurrentPageRes<SalesOrderRes> currentPageRes);
        void handleError(int code, String msg);
    }
}
