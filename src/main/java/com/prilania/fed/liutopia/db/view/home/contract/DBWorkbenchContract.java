/*
 * Declares the view, presenter and model roles for a workbench screen. A model's getData result
 * reaches the presenter as an IndexRes or error text, mirrored on the view.
 */
package com.prilania.fed.liutopia.db.view.home.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.IndexRes;

public interface DBWorkbenchContract {
    interface View extends IView {
        void showData(IndexRes indexRes);

        void showError(String msg);
    }

    interface Presenter {
        void setDetailsData(IndexRes indexRes);

        void onError(String msg);
    }

    interface Model extends IModel {
        void getData();
    }
}
