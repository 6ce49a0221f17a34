/*
 * Declares the home screen's model, view and presenter roles: the presenter asks the model for
 * user info, and the model answers through the presenter, which passes data or errors on to the
 * view.
 */
package com.prilania.fed.liutopia.view.ab.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.account.model.UserInfoRes;

public interface AbHomeActivityContract {
    interface Model extends IModel {
        void getUserInfo(String token);

        void getStoreList(UserInfoRes data);
    }

    interface View extends IView {
        void loadData(UserInfoRes data, String storeName, String positionDesc);

        void getUserInfoError();
    }

    interface Presenter extends IPresenter<View> {

        /**
         * Takes no token argument, so the presenter has to find the token itself.
         */
        void requestUserInfo();

        void handleUserInfo(UserInfoRes data, String storeName, String positionDesc);

        void getUserInfoError(int code, String msg);
    }
}
