/*
 * Contract for the delivery details screen, linking a model that loads details by bill code, a
 * view that renders them or an error, and a presenter between the two. The model's results reach
 * the view through the presenter's callbacks.
 */
package com.prilania.fed.liutopia.db.view.delivery.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;

/**
 * 交车详情
 */
public interface DeliveryDetailsContract {

    interface Model extends IModel {
        /**
         * 获取详情
         *
         * @param billCode
         */
        void getData(String billCode);
    }

    interface View extends IView {
        /**
         * 交车详情返回
         *
         * @param dbBillDetailsRes
         */
        void showDetails(DbBillDetailsRes dbBillDetailsRes);

        /**
         * 错误
         *
         * @param errMsg
         */
        void showError(String errMsg);
    }

    /**
     * Receives the model's outcome. Expected flow is a successful load going to setDetailsData and
     * a failed load going to onError, each presumably forwarded to the matching view method.
     */
    interface Presenter {
        /**
         * 交车详情数据返回
         *
         * @param dbBillDetailsRes
         */
        void setDetailsData(DbBillDetailsRes dbBillDetailsRes);

        /**
         * 错误
         *
         * @param errMsg
         */
        void onError(String errMsg);
    }
}
