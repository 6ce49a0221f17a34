/*
 * Declares the view, presenter and model roles for a screen that loads a list of StoreCarRes for a
 * plan number and date, then commits a follow-up carrying a time, a state and a task type; setData
 * and setError pair with showData and showError.
 */
package com.prilania.fed.liutopia.db.view.task.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.StoreCarRes;

import java.util.List;

public interface RealPreliminaryContract {
    interface View extends IView {
        void showData(List<StoreCarRes> data);

        void showError(String message);

        void onFinishActivity();
    }


    interface Presenter {

        void setData(List<StoreCarRes> data);

        void setError(String message);

        void setCommitSuccess();
    }


    interface Model extends IModel {
        void getData(String planNumber, String date);

        void commitFollow(String planNumber, String message, String time, String stateTime, String state, String taskType);
    }
}
