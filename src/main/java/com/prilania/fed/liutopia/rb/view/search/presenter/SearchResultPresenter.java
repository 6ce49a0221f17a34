/*
 * Builds a paged customer search request from the entered text and sends it to one of two model
 * endpoints based on the logged-in user's department type. Results or errors are then passed to
 * the view. mType records which endpoint was chosen and is handed to the view with each result
 * list. Callbacks are dropped once the view is destroyed.
 */
package com.prilania.fed.liutopia.rb.view.search.presenter;

import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerReq;
import com.prilania.fed.liutopia.rb.view.search.contract.SearchResultContract;
import com.prilania.fed.liutopia.rb.view.search.model.SearchResultModel;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.List;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View> implements SearchResultContract.Presenter {
    /**
     * 0 for the product-customer search, 1 for the opportunity-customer search. It is set just
     * before the request so the result callback can report it with the data.
     */
    private int mType;

    @Override
    protected SearchResultContract.Model createModel() {
        return new SearchResultModel(this);
    }

    public void getSearchData(String searchText,int page,int pageSize) {
        UserInfoRes userInfoRes = AccountManager.getInstance().getUserInfo();
        // Without cached user info, no request is sent and the view gets no callback at all.
        if (userInfoRes == null) {
            return;
        }
        SearchCustomerReq req = new SearchCustomerReq();
        // The search text is sent twice, as the param and as the search context.
        req.setParam(searchText);
        req.setPageIndex(page);
        req.setPageSize(pageSize);
        req.setSearchContext(searchText);
        String identityType = userInfoRes.getAffiliationDeptType();
        // department type "10" searches product customers, others search opportunity customers
        if ("10".equals(identityType)) {
            mType = 0;
            mModel.getSearchData(req);
        } else {
            mType = 1;
            mModel.getTelemarketingSearchData(req);
        }
    }

    @Override
    public void getDataSuccess(List<SearchCustomerBean> dataList) {
        // Ignores late results that arrive after the view has gone.
        if (isViewDestroy()) {
            return;
        }
        mRootView.setDataList(dataList, mType);
    }

    @Override
    public void getDataError(String msg) {
        // Errors are dropped the same way once the view is destroyed.
        if (isViewDestroy()) {
            return;
        }
        mRootView.onError(msg);
    }
}
