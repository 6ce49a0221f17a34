/*
 * Presenter for the business-order search history. Reading and saving go through the model, which
 * returns the keyword list through setSearchHistoryData to the view. Clearing skips the model and
 * overwrites the cached history entry directly.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.presenter;

import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderSearchContract;
import com.prilania.fed.liutopia.rb.view.businessorder.model.BusinessOrderSearchModel;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;

import java.util.List;

public class BusinessOrderSearchPresenter extends BasePresenter<BusinessOrderSearchContract.Model, BusinessOrderSearchContract.View> implements BusinessOrderSearchContract.Presenter {


    @Override
    protected BusinessOrderSearchContract.Model createModel() {
        return new BusinessOrderSearchModel(this);
    }

    /**
     * 获取搜索数据
     */
    public void getSearchData() {
        // The result comes back later through setSearchHistoryData, not as a return value.
        mModel.getSearchHistoryData();
    }

    /**
     * 保存搜索数据
     */
    public void setSearchData(String text) {
        mModel.saveSearchHistoryData(text);
    }

    /**
     * 清除搜索数据
     */
    public void clearSearchData() {
        // This writes straight to the cache under the key "business_order_search_history" and does
        // not call the view, so the caller must update whatever list is on screen.
        DataCacheSingleton.get().setString("business_order_search_history", "");
    }

    /**
     * 设置搜索数据
     */
    @Override
    public void setSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> wordList) {
        mRootView.showSearchHistoryData(wordList);
    }

}
