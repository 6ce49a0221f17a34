/*
 * Stores the MineContract.Presenter passed to its constructor, declares no methods of its own, and
 * nothing in it reads the stored listener.
 */
package com.prilania.fed.liutopia.rb.view.home.mine;

import com.prilania.fed.base.view.base.BaseModel;

public class MineModel extends BaseModel implements MineContract.Model{

    private MineContract.Presenter mPresenterListener;

    public MineModel(MineContract.Presenter listener) {
        this.mPresenterListener = listener;
    }
}
