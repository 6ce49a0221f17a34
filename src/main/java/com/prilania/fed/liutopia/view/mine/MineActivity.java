package com.prilania.fed.liutopia.view.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.base.PDIBaseActivity;

/**
 * The mine page on its own screen (route /view/mine/activity): hosts the PDI mine fragment, the
 * one the PDI home shows in its mine tab.
 */
@Route(path = "/view/mine/activity")
public class MineActivity extends PDIBaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getSupportFragmentManager().findFragmentByTag(PDIMineFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new PDIMineFragment(), PDIMineFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
