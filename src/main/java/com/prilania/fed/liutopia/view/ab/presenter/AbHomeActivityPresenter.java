/*
 * Drives the home screen load by reading the header token from ABDataManager's preferences and
 * passing it to the model. The model calls back into handleUserInfo or getUserInfoError, and each
 * of these checks that the view still exists before touching it.
 */
package com.prilania.fed.liutopia.view.ab.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.ab.model.ABDataManager;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.account.model.UserInfoRes;
import com.prilania.fed.liutopia.view.ab.contract.AbHomeActivityContract;
import com.prilania.fed.liutopia.view.ab.model.AbHomeActivityModel;

public class AbHomeActivityPresenter extends BasePresenter<AbHomeActivityContract.Model, AbHomeActivityContract.View> implements AbHomeActivityContract.Presenter {
    @Override
    protected AbHomeActivityContract.Model createModel() {
        // The model gets this presenter so its request callbacks can report back.
        return new AbHomeActivityModel(this);
    }

    @Override
    public void requestUserInfo() {
        String token = ABDataManager.getSingleton()
                .getImplApiGetWayPreferencesHelper()
                .getHeadToken();
        mModel.getUserInfo(token);
    }

    @Override
    public void handleUserInfo(UserInfoRes data,String storeName, String positionDesc) {
        if (data == null) {
            return;
        }

        // The user is stored in AccountManger before the view check, so it is saved even when the
        // screen is gone.
        AccountManger.getInstance().setUserInfo(data);
        if (isViewDestroy()) {
            return;
        }
        mRootView.loadData(data,storeName,positionDesc);
    }

    @Override
    public void getUserInfoError(int code, String msg) {
        if (isViewDestroy()) {
            return;
        }
        // The server message is shown as a toast before the view handles the failure.
        ToastUtil.show(msg);
        mRootView.getUserInfoError();
    }
}
