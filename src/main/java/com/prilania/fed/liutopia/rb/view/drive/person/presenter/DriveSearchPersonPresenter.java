/*
 * Presenter for search history: loading and saving are delegated to the model, whose loaded list
 * comes back through setSearchHistoryData and goes to the view, while clearing writes the cache
 * directly.
 */
package com.prilania.fed.liutopia.rb.view.drive.person.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveSearchContract;
import com.prilania.fed.liutopia.rb.view.drive.person.model.DriveSearchPersonModel;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public class DriveSearchPersonPresenter extends
    BasePresenter<DriveSearchContract.Model, DriveSearchContract.View> implements
    DriveSearchContract.Presenter {


  @Override
  protected DriveSearchContract.Model createModel() {
    // The model gets this presenter so it can call back with the loaded history.
    return new DriveSearchPersonModel(this);
  }

  public void getSearchData() {
    mModel.getSearchHistoryData();
  }

  public void setSearchData(String data) {
    mModel.saveSearchHistoryData(data);
  }

  public void clearSearchData() {
    // This is the model's history key; the empty value reads back as an empty history list.
    DataCacheSingleton.get().setString("drive_search_person_history", "");
  }

  @Override
  public void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> data) {
    mRootView.showSearchHistoryData(data);
  }
}
