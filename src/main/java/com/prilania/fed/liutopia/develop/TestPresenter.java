/*
 * Presenter that builds a TestModel and, on getTest, hands that model's value to the view's
 * showTest.
 */
package com.prilania.fed.liutopia.develop;

import com.prilania.fed.base.view.base.BasePresenter;

public class TestPresenter extends BasePresenter<TestContract.Model, TestContract.View> {

    @Override
    protected TestContract.Model createModel() {
        return new TestModel();
    }

    public void getTest() {
        mRootView.showTest(mModel.test());
    }
}
