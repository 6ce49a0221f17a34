/*
 * Defines the pieces of a screen that records a customer follow-up. The model uploads image files
 * and commits the follow-up with images, chosen delivery orders and a remark. The presenter is
 * told of each uploaded image, of commit success and of errors. The view shows errors, shows
 * images and closes.
 */
package com.prilania.fed.liutopia.db.view.customer.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;

import java.io.File;
import java.util.List;

public interface CreateCommunicationContract {

    interface View extends IView {

        void showError(String error);
        /**
         * Overload taking an int, next to the String form for message text.
         */
        void showError(int error);
        void onFinishActivity();
        void showImageBeans(List<ImageBean> imageBeanList);
    }

    interface Model extends IModel {
        void upLoad(File file);
        void commitFollow(String customerId, List<ImageBean> imageBeans, List<DeliveryOrderRes> deliveryOrderResList, String remark);
    }

    interface Presenter {
        void setImageData(ImageBean imageBean);
        void setCommitSuccess();
        void setError(String msg);
    }
}
