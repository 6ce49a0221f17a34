/*
 * Declares the view and presenter roles for the home menu screen. The presenter's requestMenuList
 * fetches the menus and reports them to the view through onGetMenuListSuccess, or reports a code
 * and message through onGetRedMenuListError.
 */
package com.prilania.fed.liutopia.vl.view.home;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.vl.model.res.VLHomeMenuRes;

import java.util.List;

/**
 * VL 首页 contract
 *
 */
public class VLHomeContract {
    /**
     * interface model
     */
    interface Model extends IModel {

    }

    /**
     * interface view
     */
    interface View extends IView {

        void onGetMenuListSuccess(List<VLHomeMenuRes.MenusBean> menus);

        void onGetRedMenuListError(int code, String msg);
    }

    /**
     * interface presenter
     */
    interface Presenter extends IPresenter<View> {

        void requestMenuList();

    }

}
