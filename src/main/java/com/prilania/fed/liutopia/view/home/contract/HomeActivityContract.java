/*
 * Declares the home screen's model-view-presenter roles. The presenter asks the model for user
 * info or game rules. The model reports back through handleUserInfo or getUserInfoError, and the
 * presenter passes results to the view.
 */
package com.prilania.fed.liutopia.view.home.contract;

import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;

public interface HomeActivityContract {

    interface View extends IView {
        void loadData(UserInfoRes data);

        void getUserInfoError();
    }

    interface Presenter extends IPresenter<HomeActivityContract.View> {
        void requestUserInfo();
        void handleUserInfo(UserInfoRes value);
        void getUserInfoError(int code, String msg);
        void requestGameRule();
    }

    interface Model extends IModel {
        void getUserInfo(String token);
        void getGameRule();
    }
}
