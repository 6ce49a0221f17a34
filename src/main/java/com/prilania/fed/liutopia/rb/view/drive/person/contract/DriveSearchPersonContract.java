/*
 * Declares the view, model and presenter roles for a search-history screen: the model loads or
 * stores keywords and hands loaded ones to the presenter, which passes them to the view.
 */
package com.prilania.fed.liutopia.rb.view.drive.person.contract;

import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public interface DriveSearchPersonContract {

  interface View extends IView {

    void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> data);
  } 

  interface Model extends IModel {

    /**
     * Results arrive asynchronously through the presenter rather than as a return value.
     */
    void getSearchHistoryData();

    void saveSearchHistoryData(String searchKeyword);
  } 

  interface Presenter {

    void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> data);
  }
}
