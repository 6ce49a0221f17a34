/*
 * Binds MineContract's model and view types to BasePresenter, but createModel returns null, so no
 * model is built.
 */
package com.prilania.fed.liutopia.rb.view.home.mine;

import com.prilania.fed.base.view.base.BasePresenter;

public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {

    @Override
    protected MineContract.Model createModel() {
        return null;
    }

}
