/*
 * Ties the customer list screen together: the presenter fetches, and the view receives either an
 * error message or the rows to show, with the header placeholder first.
 */
package com.prilania.fed.liutopia.rb.view.home.customer;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.List;

public interface CustomerContract {

    interface Presenter {
    }

    interface Model extends IModel {

    }

    interface View extends IView {
        void onError(String msg);

        void setDataList(List<SearchCustomerBean> dataList);
    }
}
