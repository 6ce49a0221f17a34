package com.prilania.fed.liutopia.db.view.delivery.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillIntentionHisVo;

import java.util.List;

/**
 * 交付意向
 */
public interface DeliveryIntentContract {

    /**
     * commit passes the dates as strings and the customer state as an int, in the same positional
     * order as the parameter list, so callers must keep that order.
     */
    interface Model extends IModel {
        /**
         * 获取详情
         *
         * @param billCode
         */
        void getData(String billCode);

        /**
         * 提交
         *
         * @param billCode
         * @param remark
         * @param desc
         * @param way
         * @param customerState
         * @param deliveryIntentionList
         * @param date
         * @param latestDate
         * @param imageSrc
         */
        void commit(String billCode, String remark, String desc, String way, int customerState, List<String> deliveryIntentionList, String date, String latestDate, String imageSrc);
    }

    /**
     * Unlike the details contract, this View also declares finishActivity for the 提交成功 case.
     */
    interface View extends IView {
        /**
         * 交车意向详情返回
         *
         * @param dbBillDetailsRes
         */
        void showDetails(DbBillIntentionHisVo dbBillDetailsRes);

        /**
         * 错误
         *
         * @param errMsg
         */
        void showError(String errMsg);

        /**
         * 提交成功
         */
        void finishActivity();
    }

    /**
     * setSuccess pairs with View.finishActivity, setDetailsData with showDetails, and onError with
     * showError.
     */
    interface Presenter {
        /**
         * 交车意向数据返回
         *
         * @param dbBillDetailsRes
         */
        void setDetailsData(DbBillIntentionHisVo dbBillDetailsRes);

        /**
         * 提交成功
         */
        void setSuccess();
        /**
         * 错误
         *
         * @param errMsg
         */
        void onError(String errMsg);
    }
}
