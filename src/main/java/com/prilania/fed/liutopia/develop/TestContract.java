/*
 * Pairs a view that shows an int with a model that supplies one, as used by TestPresenter.
 */
package com.prilania.fed.liutopia.develop;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;

public interface TestContract {

    interface View extends IView {
        void showTest(int test);
    }

    interface Model extends IModel {
        int test();
    }

}
