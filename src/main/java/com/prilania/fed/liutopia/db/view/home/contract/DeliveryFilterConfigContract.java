/*
 * Declares the view, presenter and model roles for delivery filter settings. The presenter reports
 * only success or error text, while the view can also receive a FilterModel list.
 */
package com.prilania.fed.liutopia.db.view.home.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;

import java.util.List;

public interface DeliveryFilterConfigContract {
    interface View extends IView {
        void showSettingSuccess(List<FilterModel> list);

        void showSuccess();

        void showError(String msg);
    }

    interface Presenter {
        void onSuccess();

        void onError(String msg);
    }

    interface Model extends IModel {
        void getData();
    }
}
