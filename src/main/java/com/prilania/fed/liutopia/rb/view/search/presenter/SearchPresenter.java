/*
 * Connects the search-history screen to SearchModel. Loading asks the model for stored keywords,
 * and the model calls setSearchHistoryData to pass the list to the view. Saving adds a keyword
 * through the model. Clearing bypasses the model and writes an empty string under the same cache
 * key, which the model reads as no history.
 */
package com.prilania.fed.liutopia.rb.view.search.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.search.contract.SearchContract;
import com.prilania.fed.liutopia.rb.view.search.model.SearchModel;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.Model,SearchContract.View> implements SearchContract.Presenter {

    @Override
    protected SearchContract.Model createModel() {
        // Passes itself so the model can deliver history results back to this presenter.
        return new SearchModel(this);
    }

    public void getSearchData(){
        mModel.getSearchHistoryData();
    }

    public void setSearchData(String word){
        mModel.saveSearchHistoryData(word);
    }

    public void clearSearchData(){
        DataCacheSingleton.get().setString("customer_search_history","");
    }

    @Override
    public void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> searchKeywords) {
        mRootView.showSearchHistoryData(searchKeywords);
    }
}
