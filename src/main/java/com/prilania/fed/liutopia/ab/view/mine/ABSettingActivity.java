/*
 * Settings screen with a titled toolbar that has a back icon, and a sign-out button. Tapping
 * sign-out passes the AB data manager to AccountManger.signOut, which clears caches, finishes
 * every tracked activity and opens the login page. initData uses the toolbar that initView
 * assigns, so initView must run first.
 */
package com.prilania.fed.liutopia.ab.view.mine;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.ab.AbBaseActivity;
import com.prilania.fed.liutopia.ab.R;
import com.prilania.fed.liutopia.ab.model.ABDataManager;
import com.prilania.fed.liutopia.account.manager.AccountManger;

/**
 * AB settings page, opened from the mine page's setting row (route /ab/setting/activity): a
 * title bar and the sign-out button, as on the PDI settings page.
 */
@Route(path = "/ab/setting/activity")
public class ABSettingActivity extends AbBaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_ab_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        // The activity itself is the listener, so the tap arrives in onClick below.
        findViewById(R.id.tv_sign_out).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.setting);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sign_out) {
            // Passing ABDataManager makes its clear() run before the account-level values and the
            // data cache are wiped.
            AccountManger.getInstance().signOut(this, ABDataManager.getSingleton());
        }
    }

    @Override
    protected IPresenter createPresenter() {
        // The page keeps no presenter; its only work is the sign-out in onClick.
        return null;
    }
}
