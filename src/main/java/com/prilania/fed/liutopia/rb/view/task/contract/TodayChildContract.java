/*
 * Declares the view, model and presenter roles for a paged task list; only the view has methods,
 * which report an error or deliver one page with a last-page flag.
 */
package com.prilania.fed.liutopia.rb.view.task.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRes;

import java.util.List;

public interface TodayChildContract {

    interface View extends IView {

        void onError(String msg);

        void showDateList(int pageNo, List<TaskRes> resultList, boolean isLastPage);

    }

    interface Model extends IModel {

    }

    interface Presenter {

    }


}
