/*
 * Keeps the keyword history for the drive search screen: loading and saving go through
 * DriveSearchModel, which returns the list via setSearchHistoryData for the view to show.
 */
package com.prilania.fed.liutopia.rb.view.drive.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveSearchContract;
import com.prilania.fed.liutopia.rb.view.drive.model.DriveSearchModel;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public class DriveSearchPresenter extends BasePresenter<DriveSearchContract.Model, DriveSearchContract.View> implements DriveSearchContract.Presenter {

    @Override
    protected DriveSearchContract.Model createModel() {
        return new DriveSearchModel(this);
    }

    public void getSearchData() {
        mModel.getSearchHistoryData();
    }

    public void setSearchData(String searchKeyword) {
        mModel.saveSearchHistoryData(searchKeyword);
    }

    public void clearSearchData() {
        // Clearing writes straight to the data cache rather than through the model, and the view
        // is not told to refresh.
        DataCacheSingleton.get().setString("drive_search_history", "");
    }

    @Override
    public void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> searchKeywordList) {
        mRootView.showSearchHistoryData(searchKeywordList);
    }
}
