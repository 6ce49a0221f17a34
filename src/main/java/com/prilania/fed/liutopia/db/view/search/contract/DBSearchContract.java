/*
 * Declares the model, view and presenter interfaces of the search screen, which pass history
 * keywords as lists of SearchKeywordWidget.SearchKeyword. The model's methods return nothing, so
 * loaded history has to come back through some other call, such as the presenter's setter.
 */
package com.prilania.fed.liutopia.db.view.search.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

/**
 *
 * 搜索页面的MVP
 *
 */
public interface DBSearchContract {

    interface Model extends IModel {

        //获取历史搜索记录
        void getSearchHistoryData();

        //保存历史搜索记录
        void saveSearchHistoryData(String content);
    }

    interface View extends IView {


        //显示历史搜索记录
        void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> historyList);
    }

    /**
     * Unlike Model and View, Presenter extends no base interface, so it declares only the history
     * setter.
     */
    interface Presenter {



        //设置历史搜索记录
        void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> historyList);


    }

}
