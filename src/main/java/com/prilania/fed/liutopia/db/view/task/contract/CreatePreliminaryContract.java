/*
 * Declares the view, presenter and model roles for a screen that schedules a preliminary time and
 * a notification time, lets the user pick either one from a dialog, attaches uploaded images and
 * commits a follow-up. The presenter's set methods mirror the view's show methods with matching
 * parameters, so each model result has a matching display call.
 */
package com.prilania.fed.liutopia.db.view.task.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;

import java.io.File;
import java.util.List;

public interface CreatePreliminaryContract {
    interface View extends IView {

        void showPreliminaryTime(String nowTime, List<String> totalCount);

        void showNotificationTime(String nowTime, List<String> totalCount);

        void showError(String message);

        void showPreliminaryTimeDialog(String time, int type);

        void showNotificationTimeDialog(String time, int type);

        void onFinishActivity();

        void showImageBeans(List<ImageBean> imageBeans);

        void showPreliminaryBeginTime(String startTime);
    }


    interface Presenter {

        void setPreliminaryTime(String nowTime, List<String> totalCount);

        void setNotificationTime(String nowTime, List<String> totalCount);

        void setError(String message);

        void setCommitSuccess();

        void setImageData(ImageBean imageData);
    }


    interface Model extends IModel {
        void getDateByMonth(String planNumber, String date, String startDate, String endDate);

        /**
         * Images travel here as one String, and preSubmitDate and inWareSubmitDate are both sent
         * in the same commit.
         */
        void commitFollow(String planNumber, String message, String images, String preSubmitDate, String inWareSubmitDate);

        void upLoad(File file);
    }
}
