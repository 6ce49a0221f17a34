/*
 * Declares the roles for work order search history. The model loads stored keywords and saves a
 * new search term, the presenter receives the keyword list, and the view shows it.
 */
package com.prilania.fed.liutopia.rb.view.workorder.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public interface WorkOrderSearchContract {

   interface View extends IView {

      void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> keywordList);
   }

   interface Presenter {

      void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> keywordList);
   }

   interface Model extends IModel {

      void getSearchHistoryData();

      void saveSearchHistoryData(String searchName);
   }
}
