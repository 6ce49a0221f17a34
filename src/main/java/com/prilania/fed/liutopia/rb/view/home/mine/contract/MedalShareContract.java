/*
 * Contract for the medal share screen: the view only shows a message by string resource id, while
 * the model and presenter add no methods.
 */
package com.prilania.fed.liutopia.rb.view.home.mine.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;

public interface MedalShareContract {

    interface View extends IView {

        /**
         * 显示提示信息
         *
         * @param resId 提示文字的资源 id
         */
        void showSuccess(int resId);

    }

    interface Model extends IModel {

    }

    interface Presenter {

    }
}
