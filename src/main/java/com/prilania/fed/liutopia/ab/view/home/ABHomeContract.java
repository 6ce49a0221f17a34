/*
 * Ties the home screen together: the fragment implements View and receives the menu list or an
 * error, the presenter implements Presenter to fetch the list, and Model declares nothing.
 */
package com.prilania.fed.liutopia.ab.view.home;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.ab.model.res.ABHomeMenuRes;

import java.util.List;

public class ABHomeContract {
    interface View extends IView{
        void onGetMenuListSuccess(List<ABHomeMenuRes> menus);
        void onGetRedMenuListError(int code,String msg);
    }

    interface Presenter extends IPresenter<View>{
        void requestMenuList();
    }

    interface Model extends IModel{

    }
}
