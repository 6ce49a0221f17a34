/*
 * Declares a fragment that inflates fragment_mine and nothing more. createPresenter returns null,
 * and setData, initView and initData have empty bodies, so no presenter and no data are attached.
 */
package com.prilania.fed.liutopia.rb.view.home.mine;

import android.os.Bundle;
import android.view.View;

import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.liutopia.rb.R;

/**
 * 描述 : 我的
 */
public class MineFragment extends BaseAppFragment<MinePresenter> {


    @Override
    public int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
