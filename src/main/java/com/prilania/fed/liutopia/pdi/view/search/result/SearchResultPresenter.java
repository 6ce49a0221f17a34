/*
 * Runs a keyword search for the result page. The globalSearch request runs on an IO thread, and
 * its response comes back on the main thread, where it selects the view state. Responses that
 * arrive after the view is destroyed are dropped.
 */
package com.prilania.fed.liutopia.pdi.view.search.result;

import android.text.TextUtils;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BasePresenter;
import com.prilania.fed.base.view.base.IModel;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.pdi.model.res.PDISearchResultRes;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description ： 搜索结果页
 */
class SearchResultPresenter extends BasePresenter<IModel, SearchResultContract.View> implements SearchResultContract.Presenter {
    /**
     * No model is used, because the request goes straight through PDIDataManager.
     */
    @Override
    protected IModel createModel() {
        return null;
    }

    @Override
    public void getSearchResult(String keyword) {
        // An empty keyword sends nothing and leaves the view unchanged.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        PDIDataManager.getSingleton().getPDIApi().globalSearch(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<PDISearchResultRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<PDISearchResultRes>> response) {
                        if (isViewDestroy()) {
                            return;
                        }
                        List<PDISearchResultRes> result = response.getData();
                        // A null or empty list shows the empty view, while a list of three items
                        // goes to setResultData, so the view never receives an empty list.
                        if (result == null || result.isEmpty()) {
                            mRootView.showEmptyView();
                        } else {
                            mRootView.setResultData(response.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<PDISearchResultRes>> response) {
                        if (isViewDestroy()) {
                            return;
                        }
                        // Shows the server message as a toast, then the error view, where retry
                        // reruns the query.
                        ToastUtil.show(response.getMsg());
                        mRootView.showErrorView();
                    }
                });
    }
}
