/*
 * Declares the view, presenter and model roles for a task-process screen that loads one plan's
 * details, saves a reta value, uploads image files and commits either a follow-up or a
 * communication record with those images. Each upload result arrives on its own through
 * setImageData, while the view receives a whole list through showImageBeans.
 */
package com.prilania.fed.liutopia.db.view.task.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.model.entity.res.TaskProcessRes;

import java.io.File;
import java.util.List;

/**
 * @desc TaskProcessContract
 */
public interface TaskProcessContract {
    interface View extends IView {

        void showData(TaskProcessRes data);

        void showError(String message);

        void onFinishActivity();

        void showReta();

        void showImageBeans(List<ImageBean> imageBean);
    }


    interface Presenter {

        void setData(TaskProcessRes data);

        void setError(String message);

        void setCommitSuccess();

        void setReta();

        void setImageData(ImageBean image);
    }


    interface Model extends IModel {
        void getData(String planNumber);

        void saveReta(String planNumber,String dataReta);

        void commitFollow(String planNumber, List<ImageBean> images, String message);

        /**
         * Besides the text and images, a communication commit references a follow record id and
         * carries an exception type.
         */
        void commitCommunication(String planNumber, List<ImageBean> images, String followRecordId, String currentExceptionType, String followContext);

        void upLoad(File file);
    }
}
