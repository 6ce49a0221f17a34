package com.prilania.fed.liutopia.ab.view.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.ab.AbBaseActivity;
import com.prilania.fed.liutopia.ab.R;
import com.prilania.fed.liutopia.ab.model.ABDataManager;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.sdk.ui.LiToolBar;

/**
 * AB settings page, opened from the mine page's setting row: a title bar that closes it and the
 * sign-out button.
 */
@Route(path = "/ab/setting/activity")
public class ABSettingActivity extends AbBaseActivity {

    private LiToolBar mToolBar;
    private TextView mTvSignOut;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ab_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolBar = findViewById(R.id.tool_bar);
        mTvSignOut = findViewById(R.id.tv_sign_out);
        mToolBar.setTitle(R.string.setting);
        mToolBar.setTitleColor(Color.BLACK);
        mToolBar.getIvLeft().setImageResource(R.drawable.icon_arrow_left);
        mToolBar.setNavOnClickListener(new LiToolBar.NavOnClickListener() {
            @Override
            public void leftOnClickListener() {
                finish();
            }

            @Override
            public void right1OnClickListener() {
            }

            @Override
            public void right2OnClickListener() {
            }
        });
        mTvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManger.getInstance().signOut(ABSettingActivity.this, ABDataManager.getSingleton());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
