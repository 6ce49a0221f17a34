/*
 * Presenter that loads the order-type tabs. getList chooses which type list the model fetches. The
 * model answers through setTypeList or setDataError, and each forwards straight to the view with
 * no change.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderContract;
import com.prilania.fed.liutopia.rb.view.businessorder.model.BusinessOrderModel;

import java.util.List;

public class BusinessOrderPresenter extends BasePresenter<BusinessOrderContract.Model, BusinessOrderContract.View> implements BusinessOrderContract.Presenter {


    @Override
    protected BusinessOrderContract.Model createModel() {
        return new BusinessOrderModel(this);
    }

    /**
     * 获取数据
     */
    public void getList(int listType) {
        // A listType of 0 requests the normal type list; any other value requests the issued-type
        // list.
        if (listType == 0) {
            mModel.getTypeList();
        } else {
            mModel.getIssuedTypeList();
        }
    }

    @Override
    public void setTypeList(List<String> titleList, List<Integer> orderTypes) {
        mRootView.setDataList(titleList, orderTypes);
    }

    @Override
    public void setDataError(String msg) {
        mRootView.onError(msg);
    }

}
