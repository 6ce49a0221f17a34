/*
 * Model for the home screen that makes the user-info and game-rule requests. Results are delivered
 * on the main thread. User-info outcomes go back to the presenter given in the constructor. Game
 * rules go straight into the shared account store, and the presenter is never called back for
 * them.
 */
package com.prilania.fed.liutopia.view.home.model;

import android.text.TextUtils;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.model.res.GameRuleListReq;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.model.LiUtopiaDataManager;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.view.home.contract.HomeActivityContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivityModel extends BaseModel implements HomeActivityContract.Model {

    /**
     * Set once by the constructor; every user-info callback goes through it.
     */
    HomeActivityContract.Presenter mPresenter;

    public HomeActivityModel(HomeActivityContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getUserInfo(String token) {
        // A null or empty token ends the call silently, so neither handleUserInfo nor
        // getUserInfoError is called.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The request runs on the IO scheduler, and its callbacks are observed on the main thread
        // so the presenter can update the view directly.
        LiUtopiaDataManager.getSingleton().getAccountApi().gerUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<UserInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<UserInfoRes> response) {
                        // The data is forwarded even when it is null; handleUserInfo drops null
                        // values.
                        mPresenter.handleUserInfo(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<UserInfoRes> baseResponse) {
                        // Passes the server code and message; the presenter shows only the
                        // message.
                        mPresenter.getUserInfoError(baseResponse.getCode(),baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void getGameRule() {
        LiUtopiaDataManager.getSingleton().getAccountApi().getGameRuleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<GameRuleListReq>() {
                    @Override
                    public void onAmSucceed(BaseResponse<GameRuleListReq> response) {
                        // Stores the rules only when the code is 0 and data is present, so an
                        // empty success keeps the previously stored rules.
                        if (response.getCode() == 0 && response.getData() != null) {
                            AccountManager.getInstance().setGameRule(response.getData());
                        }
                    }

                    // Failures are ignored and the stored rules stay as they were.
                    @Override
                    public void onAmFailed(BaseResponse<GameRuleListReq> baseResponse) {

                    }
                });
    }
}
