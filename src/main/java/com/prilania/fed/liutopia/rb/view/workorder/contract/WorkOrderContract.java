/*
 * Declares the roles for loading work order tag types. The model fetches them, the presenter takes
 * tag names and tag type ids or an error, and the view shows either.
 */
package com.prilania.fed.liutopia.rb.view.workorder.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;

import java.util.List;

public interface WorkOrderContract {

    interface View extends IView {

        void setDataList(List<String> tagNameList, List<Integer> tagTypeIdList);

        void onError(String error);
    }

    interface Presenter {

        void setTypeList(List<String> tagNameList, List<Integer> tagTypeIdList);

        void setDataError(String error);

    }

    interface Model extends IModel {

        void getTypeList();

    }

}
