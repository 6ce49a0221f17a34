/*
 * Groups the three interfaces of this screen's model-view-presenter setup. The view receives
 * pages, the create-button permission and errors. The presenter exposes the page request and
 * navigation actions plus the result handlers that the model calls. The model fetches one page.
 */
package com.prilania.fed.liutopia.db.view.record.communicate;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.CommunicateRes;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;

import java.util.List;

public class DbCommunicateRecordContract {

    interface View extends IView {
        /**
         * Replaces the list with a first page. hasMore decides whether load-more stays enabled.
         */
        void setDbCommunicateRecordData(List<CommunicateRes> dbCommunicateRecordData, boolean hasMore);

        /**
         * Appends a later page, with the same hasMore rule.
         */
        void addDbCommunicateRecordData(List<CommunicateRes> dbCommunicateRecordData, boolean hasMore);

        void showButton(DbBillDetailsRes.TabList tabListData);

        void showErrorView(String errorMsg);
    }

    interface Presenter extends IPresenter<View> {
        void jumpCreateCommunicate(String billCode, String customerId);

        void requestCommunicateRecordData(int pageNo, int pageSize, String customerId, String billCode);

        void handleData(CurrentPageRes<CommunicateRes> data);

        void handleError(int code, String msg);
    }

    interface Model extends IModel {
        /**
         * Results are not returned; they arrive later through the presenter's handleData or
         * handleError.
         */
        void getDbCommunicateRecordData(int pageNo, int pageSize, String customerId, String billCode);
    }
}
