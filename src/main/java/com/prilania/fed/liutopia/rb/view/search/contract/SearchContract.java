/*
 * Declares the MVP roles for the search-history screen. The model loads and saves keywords. The
 * presenter and the view both take the same list of SearchKeywordWidget.SearchKeyword: the
 * presenter receives it and the view displays it.
 */
package com.prilania.fed.liutopia.rb.view.search.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public interface SearchContract {

    interface Presenter{
        //展示搜索列表数据
        void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> dataList);
    }

    interface View extends IView {
        //展示搜索列表数据
        void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> dataList);
    }

    interface Model extends IModel {
        //获取搜索列表数据
        void getSearchHistoryData();

        //保存搜索列表数据
        void saveSearchHistoryData(String keyword);

    }
}
