/*
 * Groups the home screen's contract: the presenter, bound to this View type, loads the menu list
 * and reports back through the View's success or error callback, while the Model declares nothing.
 */
package com.prilania.fed.liutopia.pdi.view.home;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.pdi.model.res.PDIHomeMenuRes;

import java.util.List;

public class PDIHomeContract {

    interface View extends IView {

        void onGetMenuListSuccess(List<PDIHomeMenuRes.MenusBean> menus);

        void onGetRedMenuListError(int code, String msg);
    }

    interface Presenter extends IPresenter<View> {

        void requestMenuList();

    }

    interface Model extends IModel {

    }
}
