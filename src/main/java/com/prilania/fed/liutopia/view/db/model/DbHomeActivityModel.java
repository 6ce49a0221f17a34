/*
 * Fetches user info over the network for the presenter given at construction. The request runs on
 * the io scheduler and delivers on the Android main thread, so both presenter callbacks run on the
 * UI thread.
 */
package com.prilania.fed.liutopia.view.db.model;

import android.text.TextUtils;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.model.LiUtopiaDataManager;
import com.prilania.fed.liutopia.view.db.contract.DbHomeActivityContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DbHomeActivityModel extends BaseModel implements DbHomeActivityContract.Model {

    DbHomeActivityContract.Presenter mPresenter;

    public DbHomeActivityModel(DbHomeActivityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getUserInfo(String token) {
        // An empty or null token ends the request at once; neither presenter callback fires, so
        // the view gets no success or error.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        LiUtopiaDataManager.getSingleton().getAccountApi().gerUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<UserInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<UserInfoRes> response) {
                        // Only the payload is passed on here, while failure hands over the
                        // response code and message instead.
                        mPresenter.handleUserInfo(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<UserInfoRes> response) {
                        mPresenter.getUserInfoError(response.getCode(), response.getMsg());
                    }
                });
    }
}
