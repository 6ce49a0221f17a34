/*
 * Declares the roles for drive search history. The model saves a term and loads stored history.
 * The presenter receives the loaded list, and the view shows it as
 * SearchKeywordWidget.SearchKeyword entries.
 */
package com.prilania.fed.liutopia.rb.view.drive.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public interface DriveSearchContract {
    interface View extends IView {
        void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> searchKeywords);
    }

    interface Model extends IModel {
        void saveSearchHistoryData(String searchType);

        void getSearchHistoryData();
    }

    interface Presenter{
        void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> searchKeywords);
    }
}
