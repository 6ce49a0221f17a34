/*
 * Presenter for the search screen: it forwards load and save requests to DBSearchModel, gets the
 * loaded history back through setSearchHistoryData and passes it to the view. Clearing writes an
 * empty string straight to the same "search_history" key, which the model then reads as no
 * history.
 */
package com.prilania.fed.liutopia.db.view.search.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.db.view.search.contract.DBSearchContract;
import com.prilania.fed.liutopia.db.view.search.model.DBSearchModel;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public class DBSearchPresenter extends BasePresenter<DBSearchContract.Model, DBSearchContract.View> implements DBSearchContract.Presenter {
    @Override
    protected DBSearchContract.Model createModel() {
        return new DBSearchModel(this);
    }

    public void getSearchData() {
        mModel.getSearchHistoryData();
    }

    public void setSearchData(String name) {
        mModel.saveSearchHistoryData(name);
    }

    public void clearSearchData() {
        DataCacheSingleton.get().setString("search_history", "");
    }

    @Override
    public void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> list) {
        mRootView.showSearchHistoryData(list);
    }
}
