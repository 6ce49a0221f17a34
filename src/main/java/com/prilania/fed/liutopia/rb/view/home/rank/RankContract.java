/*
 * Defines the view, model and presenter roles for a combat power ranking screen. The presenter
 * requests the ranking date options and the ranked lists, and the view receives each outcome
 * through a success or failure callback.
 */
package com.prilania.fed.liutopia.rb.view.home.rank;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankRes;

/**
 * 战力排行contract
 */
public interface RankContract {

    /**
     * Each request has a success callback that takes the response entity, and a failure callback
     * that takes an int code and a message.
     */
    interface View extends IView {
        /**
         * 获取战力排行日期区间失败
         */
        void getRankOptionsFail(int code, String msg);

        /**
         * 获取战力排行日期区间成功
         */
        void getRankOptionsSuccess(CombatPowerRankOptionsRes res);

        /**
         * 获取战力排行成功
         */
        void getRankListSuccess(CombatPowerRankRes res);

        /**
         * 获取榜单排列失败
         */
        void getRankListFail(int code, String msg);
    }

    /**
     * Adds no methods beyond IModel.
     */
    interface Model extends IModel {

    }


    /**
     * Bound to View through IPresenter; getRankList selects a page by pageNum and pageSize.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 获取榜单排列
         */
        void getRankList(String rankType, String statPeriodStart, int pageNum, int pageSize);

        /**
         * 获取榜单日期参数
         */
        void getRankOptions();

        /**
         * 记录日志
         */
        void addLog();

    }
}
