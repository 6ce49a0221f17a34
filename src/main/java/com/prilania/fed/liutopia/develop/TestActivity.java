/*
 * Asks TestPresenter for a value when data loads, and shows it as text once the presenter calls
 * showTest back.
 */
package com.prilania.fed.liutopia.develop;

import android.os.Bundle;
import android.widget.TextView;

import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.liutopia.R;

/**
 * Developer screen for UI tests: shows the value the test model supplies through its presenter.
 */
public class TestActivity extends BaseAppActivity<TestPresenter> implements TestContract.View {
    private TextView mTvTest;

    @Override
    public int setLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mTvTest must be set here before any showTest call, because showTest writes to it without
        // a null check.
        mTvTest = findViewById(R.id.tv_test);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getTest();
    }

    @Override
    protected TestPresenter createPresenter() {
        return new TestPresenter();
    }

    @Override
    public void showTest(int test) {
        // The int is shown as its decimal text, so 42 becomes "42".
        mTvTest.setText(String.valueOf(test));
    }
}
