/*
 * Declares the roles for the keyword search history: the model loads the saved keywords or stores
 * a new one, and loaded keywords reach the view through setSearchHistoryData.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public interface BusinessOrderSearchContract {
    interface Presenter {
        //获取成功
        void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> list);

    }

    interface View extends IView {
        void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> keywords);

    }

    interface Model extends IModel {
        //获取数据
        void getSearchHistoryData();

        void saveSearchHistoryData(String keyword);

    }
}
