/*
 * Defines the MVP contract for the user-info screen: the presenter asks its model to fetch user
 * info by token, and the model reports back through handleUserInfo or getUserInfoError, which the
 * presenter turns into View calls.
 */
package com.prilania.fed.liutopia.view.db.contract;

import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;

public interface DbHomeActivityContract {

    interface Model extends IModel {
        void getUserInfo(String token);
    }

    interface View extends IView {
        void loadData(UserInfoRes userInfoRes);

        void getUserInfoError();
    }

    interface Presenter extends IPresenter<View> {
        void requestUserInfo();

        void handleUserInfo(UserInfoRes userInfoRes);

        void getUserInfoError(int code, String msg);
    }
}
