/*
 * Sends a customer search request to one of two customer API endpoints and relays the outcome to
 * the presenter as either a result list or an error message. Both methods subscribe on the IO
 * scheduler and deliver on the Android main thread, so presenter callbacks arrive on the UI
 * thread. A reply counts as success only when its code is 0 and its data is non-null. Anything
 * else, including the listener's failure path, ends in getDataError with the response message.
 */
package com.prilania.fed.liutopia.rb.view.search.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerReq;
import com.prilania.fed.liutopia.rb.view.search.contract.SearchResultContract;
import com.prilania.fed.react.bean.SearchCustomerBean;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultModel extends BaseModel implements SearchResultContract.Model {
    private SearchResultContract.Presenter mPresenterListener;

    public SearchResultModel(SearchResultContract.Presenter presenterListener) {
        mPresenterListener = presenterListener;
    }

    /**
     * Queries product customers. The presenter chooses this endpoint or getTelemarketingSearchData
     * based on the user's department type.
     */
    @Override
    public void getSearchData(SearchCustomerReq req) {
        RBDataManager.getSingleton().getCustomerApi()
                .searchProductCustomer(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<SearchCustomerBean>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SearchCustomerBean>> response) {
                        // No callback is made when the model was built without a presenter.
                        if (mPresenterListener == null) {
                            return;
                        }
                        // A zero code with null data is also reported as an error, so
                        // getDataSuccess never receives null.
                        if (response.getCode()!= 0 ||response.getData() == null){
                            mPresenterListener.getDataError(response.getMsg());
                            return;
                        }
                        mPresenterListener.getDataSuccess(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SearchCustomerBean>> response) {
                        // The failure path passes the response message through unchanged.
                        if(mPresenterListener==null){
                            return;
                        }
                        mPresenterListener.getDataError(response.getMsg());
                    }
                });

    }

    /**
     * Same flow as getSearchData but against the opportunity-customer endpoint. The callbacks are
     * identical, so nothing in them says which endpoint answered.
     */
    @Override
    public void getTelemarketingSearchData(SearchCustomerReq req) {
        RBDataManager.getSingleton().getCustomerApi()
                .searchOpportunityCustomer(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<SearchCustomerBean>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SearchCustomerBean>> response) {
                        if (mPresenterListener == null) {
                            return;
                        }
                        // Same success rule as above: code 0 and non-null data, otherwise an error
                        // with the response message.
                        if (response.getCode()!= 0 ||response.getData() == null){
                            mPresenterListener.getDataError(response.getMsg());
                            return;
                        }
                        mPresenterListener.getDataSuccess(response.getData());
                    }
                    @Override
                    public void onAmFailed(BaseResponse<List<SearchCustomerBean>> response) {
                        if(mPresenterListener==null){
                            return;
                        }
                        mPresenterListener.getDataError(response.getMsg());
                    }
                });
    }
}
