/*
 * Declares the view, model and presenter roles for loading material tag types: the model fetches
 * them and hands parallel name and code lists to the presenter, which passes them on to the view.
 */
package com.prilania.fed.liutopia.rb.view.material.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;

import java.util.List;

public interface MaterialLibraryContract {

    interface View extends IView {

        public void setDataList(List<String> tagTypeNames, List<String> tagTypeCodes);

        public void onError(String msg);

    }

    interface Model extends IModel {

        void getMaterialTypeList();

    }

    interface Presenter {

        void setMaterialTypeList(List<String> tagTypeNames, List<String> tagTypeCodes);

        void setDataError(String message);

    }

}
