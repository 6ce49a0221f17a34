/*
 * Ties the search screen's view, presenter and model together. The model loads or saves the
 * keyword history and reports loaded history to the presenter, which passes it to the view.
 */
package com.prilania.fed.liutopia.rb.view.material.search;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public interface MaterialSearchContract {

    interface View extends IView {
        void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> words);
    }

    interface Presenter {
        void setSearchHistoryData( List<SearchKeywordWidget.SearchKeyword> words);
    }

    interface Model extends IModel {

        void getSearchHistoryData();

        void saveSearchHistoryData(String keyword);

    }
}
