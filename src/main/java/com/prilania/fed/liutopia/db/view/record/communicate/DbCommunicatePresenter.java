/*
 * Mediates between the record fragment and DbCommunicateRecordModel. The fragment calls
 * requestCommunicateRecordData, and the model fetches that page. The model then calls back
 * handleData or handleError on the main thread, and these forward to the view unless it has been
 * destroyed. jumpCreateCommunicate navigates to the create-communication route with the current
 * bill and customer.
 */
package com.prilania.fed.liutopia.db.view.record.communicate;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.model.entity.res.CommunicateRes;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DbCommunicatePresenter extends BasePresenter<DbCommunicateRecordContract.Model, DbCommunicateRecordContract.View>
        implements DbCommunicateRecordContract.Presenter {

    @Override
    protected DbCommunicateRecordContract.Model createModel() {
        // The model receives this presenter so it can report results back through handleData and
        // handleError.
        return new DbCommunicateRecordModel(this);
    }

    @Override
    public void jumpCreateCommunicate(String billCode, String customerId) {
        // If CheckUtils reports either id as empty, the method returns and no navigation happens.
        if (CheckUtils.isEmpty(billCode) || CheckUtils.isEmpty(customerId)) return;
        List<DeliveryOrderRes> deliveryOrderResList = new ArrayList<>();
        deliveryOrderResList.add(new DeliveryOrderRes(billCode, customerId));
        Bundle bundle = new Bundle();
        // The list is an ArrayList, which is Serializable, so the cast holds. The receiving screen
        // must unwrap two levels, the route bundle and then the list, both under the key
        // parameter1.
        bundle.putSerializable("parameter1", (Serializable) deliveryOrderResList);
        ARouter.getInstance().build("/db/communication/activity").withBundle("parameter1", bundle).navigation();
    }

    @Override
    public void requestCommunicateRecordData(int pageNo, int pageSize, String customerId, String billCode) {
        // a bill code takes precedence over the customer id
        if (!CheckUtils.isEmpty(billCode)) customerId = "";
        // For example, customerId "C1" and billCode "B1" are sent as "" and "B1". With billCode
        // empty, "C1" is sent unchanged.
        mModel.getDbCommunicateRecordData(pageNo, pageSize, customerId, billCode);
    }

    @Override
    public void handleData(CurrentPageRes<CommunicateRes> data) {
        // Results can arrive after the fragment is gone, so both handlers drop them instead of
        // touching released views.
        if (isViewDestroy()) {
            return;
        }
        // Page 1 replaces the list and later pages append. hasMore is true only while pageNo
        // is below pageCount: page 2 of 3 keeps load-more on, page 3 of 3 ends it.
        if (data.getPageNo() > 1) {
            mRootView.addDbCommunicateRecordData(data.getResults(), data.getPageNo() < data.getPageCount());
        } else {
            mRootView.setDbCommunicateRecordData(data.getResults(), data.getPageNo() < data.getPageCount());
        }
        // Button permission data is applied on every page, appended ones included, not only on the
        // first.
        mRootView.showButton(data.getBtnPermVo());
    }

    @Override
    public void handleError(int code, String msg) {
        if (isViewDestroy()) {
            return;
        }
        // The numeric code is not passed on. The view shows only the message and falls back to a
        // default string when it is empty.
        mRootView.showErrorView(msg);
    }
}
