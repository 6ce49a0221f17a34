/*
 * Presenter for the home screen that connects the view to HomeActivityModel. It reads the token
 * from the account store for user-info requests. It caches the returned user and then passes it to
 * the view. Every view call is skipped once the view is destroyed.
 */
package com.prilania.fed.liutopia.view.home.presenter;

import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.view.home.contract.HomeActivityContract;
import com.prilania.fed.liutopia.view.home.model.HomeActivityModel;

public class HomeActivityPresenter extends BasePresenter<HomeActivityContract.Model, HomeActivityContract.View> implements HomeActivityContract.Presenter {
    @Override
    protected HomeActivityContract.Model createModel() {
        // Passes itself so the model can report results back through handleUserInfo and
        // getUserInfoError.
        return new HomeActivityModel(this);
    }

    @Override
    public void requestUserInfo() {
        // An empty token makes the model return without any callback.
        String token = AccountManager.getInstance().getToken();
        mModel.getUserInfo(token);
    }

    @Override
    public void handleUserInfo(UserInfoRes value) {
        if (value == null) {
            return;
        }
        // Cached before the view check, so the account store is updated even when the screen is
        // gone.
        AccountManager.getInstance().setUserInfo(value);
        if (isViewDestroy()) {
            return;
        }
        mRootView.loadData(value);
    }

    @Override
    public void getUserInfoError(int code, String msg) {
        // After the view is destroyed, neither the toast nor the view callback runs.
        if (isViewDestroy()) {
            return;
        }
        ToastUtil.show(msg);
        mRootView.getUserInfoError();
    }

    @Override
    public void requestGameRule() {
        mModel.getGameRule();
    }
}
