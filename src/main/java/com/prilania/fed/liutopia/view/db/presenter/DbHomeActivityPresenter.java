/*
 * Drives the user-info flow: it reads the stored token, asks its model to fetch, caches a
 * successful result in AccountManager and forwards results to the view only while the view is
 * still alive.
 */
package com.prilania.fed.liutopia.view.db.presenter;

import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.view.db.contract.DbHomeActivityContract;
import com.prilania.fed.liutopia.view.db.model.DbHomeActivityModel;

public class DbHomeActivityPresenter extends BasePresenter<DbHomeActivityContract.Model, DbHomeActivityContract.View>
        implements DbHomeActivityContract.Presenter {

    @Override
    protected DbHomeActivityContract.Model createModel() {
        return new DbHomeActivityModel(this);
    }

    @Override
    public void requestUserInfo() {
        String token = AccountManager.getInstance().getToken();
        mModel.getUserInfo(token);
    }

    @Override
    public void handleUserInfo(UserInfoRes userInfoRes) {
        if (userInfoRes == null) {
            return;
        }

        // Caching comes before the view check, so the result is kept even if the view was
        // destroyed while the request was in flight.
        AccountManager.getInstance().setUserInfo(userInfoRes);

        if (isViewDestroy()) {
            return;
        }

        mRootView.loadData(userInfoRes);
    }

    @Override
    public void getUserInfoError(int code, String msg) {
        if (isViewDestroy()) {
            return;
        }

        // The server message is toasted before the view gets its error callback; the code argument
        // is not used.
        ToastUtil.show(msg);
        mRootView.getUserInfoError();
    }
}
