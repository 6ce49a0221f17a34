/*
 * Defines both sides of the search result page: view methods for the result, empty, loading and
 * error states, and the presenter call that runs a keyword search.
 */
package com.prilania.fed.liutopia.pdi.view.search.result;

import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.base.IView;
import com.prilania.fed.liutopia.pdi.model.res.PDISearchResultRes;

import java.util.List;

/**
 * description ： 搜索结果页
 */
public interface SearchResultContract {

    interface View extends IView {
        void setResultData(List<PDISearchResultRes> resultData);

        void showEmptyView();

        void showLoadingView();

        void showErrorView();
    }

    interface Presenter extends IPresenter<View> {
        void getSearchResult(String keyword);
    }
}
