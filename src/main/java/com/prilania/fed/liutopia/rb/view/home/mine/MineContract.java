/*
 * Declares the MVP contract used by the Mine classes: a view that receives two string lists or an
 * error message, plus model and presenter interfaces with no methods.
 */
package com.prilania.fed.liutopia.rb.view.home.mine;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;

import java.util.List;

public interface MineContract {
    interface View extends IView {

        void setDataList(java.util.List<String> tipsTitle, List<String> dataList);
        void onError(String message);
    }

    interface Model extends IModel{

    }

    interface Presenter {

    }

}
