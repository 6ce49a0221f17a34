/*
 * Presenter that fetches ranking filter options and ranking lists from the shared API and passes
 * results to the view. Each request runs on the io scheduler and delivers its callback on the
 * Android main thread, so the view is updated from the UI thread. Every callback that touches
 * mRootView first checks isViewDestroy and drops the result if the view is gone. addLog sends a
 * fixed log entry and ignores the outcome, and no model object is built.
 */
package com.prilania.fed.liutopia.rb.view.home.rank;

import android.text.TextUtils;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AddLogReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankRes;
import com.prilania.fed.liutopia.rb.model.entity.status.AddLogStatus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankPresenter extends BasePresenter<RankContract.Model, RankContract.View> implements RankContract.Presenter{

    @Override
    public void getRankOptions() {
        RBDataManager.getSingleton().getAppApi().getCombatPowerRankOptions() .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<CombatPowerRankOptionsRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CombatPowerRankOptionsRes> baseResponse) {
                        if (isViewDestroy()) {
                            return;
                        }
                        mRootView.getRankOptionsSuccess(baseResponse.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CombatPowerRankOptionsRes> baseResponse) {
                        if (isViewDestroy()) {
                            return;
                        }
                        mRootView.getRankOptionsFail(baseResponse.getCode(),baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void getRankList(String dateId, String productLineCode, int personType, int area) {
        // With an empty date or product line code no request is sent and the view gets neither a
        // success nor a failure call.
        if(TextUtils.isEmpty(dateId)||TextUtils.isEmpty(productLineCode)){
            return;
        }
        RBDataManager.getSingleton().getAppApi().getCombatPowerRankList(dateId,productLineCode,personType,area) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<CombatPowerRankRes>() {
            @Override
            public void onAmSucceed(BaseResponse<CombatPowerRankRes> baseResponse) {
                if (isViewDestroy()) {
                    return;
                }
                mRootView.getRankListSuccess(baseResponse.getData());
            }

            @Override
            public void onAmFailed(BaseResponse<CombatPowerRankRes> combatPowerRankResBaseResponse) {
                if (isViewDestroy()) {
                    return;
                }
                mRootView.getRankListFail(combatPowerRankResBaseResponse.getCode(),combatPowerRankResBaseResponse.getMsg());
            }
        });

    }

    @Override
    public void addLog() {
        // The log request carries the action and game values from AddLogStatus; both result
        // callbacks are empty, so success and failure alike are silent.
        RBDataManager.getSingleton().getAppApi().addLog(new AddLogReq(AddLogStatus.LOG_ACTION_TYPE.value(),AddLogStatus.LOG_ACTION_GAME.value())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<Object>() {
            @Override
            public void onAmSucceed(BaseResponse<Object> baseResponse) {
            }

            @Override
            public void onAmFailed(BaseResponse<Object> baseResponse) {
            }
        });
    }


    @Override
    protected RankContract.Model createModel() {
        // Returns null because every request goes straight through the RBDataManager singleton
        // instead of a model.
        return null;
    }
}
