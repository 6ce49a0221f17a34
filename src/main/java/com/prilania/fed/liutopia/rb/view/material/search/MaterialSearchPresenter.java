/*
 * Routes the search screen's history requests to MaterialSearchModel and sends the loaded history
 * back to the view.
 */
package com.prilania.fed.liutopia.rb.view.material.search;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public class MaterialSearchPresenter extends BasePresenter<MaterialSearchContract.Model, MaterialSearchContract.View> implements MaterialSearchContract.Presenter {
    @Override
    protected MaterialSearchContract.Model createModel() {
        return new MaterialSearchModel(this);
    }

    public void getSearchData() {
        mModel.getSearchHistoryData();
    }

    public void setSearchData(String keyword) {
        mModel.saveSearchHistoryData(keyword);
    }


    public void clearSearchData() {
        // Writes an empty string rather than removing the key; the model reads an empty value as
        // no history.
        DataCacheSingleton.get().setString("customer_search_history", "");
    }


    @Override
    public void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> words) {
        // Forwards the loaded list unchanged to the view.
        mRootView.showSearchHistoryData(words);
    }
}
