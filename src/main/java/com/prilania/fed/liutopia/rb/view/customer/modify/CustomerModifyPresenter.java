/*
 * Presenter for the modify-customer screen. Its view type is the contract's View, which
 * CustomerModifyActivity implements, and its model type is the contract's Model.
 */
package com.prilania.fed.liutopia.rb.view.customer.modify;

import com.prilania.fed.base.view.base.BasePresenter;

public class CustomerModifyPresenter extends BasePresenter<CustomerModifyContract.Model, CustomerModifyContract.View> implements CustomerModifyContract.Presenter {

    @Override
    protected CustomerModifyContract.Model createModel() {
        return null;
    }

    @Override
    public void modifyCustomerInfo() {
    }
}
