/*
 * Routes search-history reads and saves from the view to WorkOrderSearchModel and shows the loaded
 * keywords through showSearchHistoryData.
 */
package com.prilania.fed.liutopia.rb.view.workorder.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderSearchContract;
import com.prilania.fed.liutopia.rb.view.workorder.model.WorkOrderSearchModel;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public class WorkOrderSearchPresenter extends BasePresenter<WorkOrderSearchContract.Model, WorkOrderSearchContract.View> implements WorkOrderSearchContract.Presenter {

    @Override
    protected WorkOrderSearchContract.Model createModel() {
        return new WorkOrderSearchModel(this);
    }

    public void getSearchData(){
        mModel.getSearchHistoryData();
    }

    public void setSearchData(String str){
        mModel.saveSearchHistoryData(str);
    }

    public void clearSearchData(){
        // Writes an empty string directly under the model's cache key, which the model reads back
        // as no history; this literal must stay equal to SEARCH_CACHE_KEY.
        DataCacheSingleton.get().setString("work_order_search_history", "");
    }

    @Override
    public void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> list) {
        // Receives the list requested by getSearchData once the model's Observable delivers it.
        mRootView.showSearchHistoryData(list);
    }
}
