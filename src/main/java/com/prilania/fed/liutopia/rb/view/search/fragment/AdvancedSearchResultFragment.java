/*
 * Shows the first page of customer search results for a tag name passed in its arguments, and
 * offers a button to create a customer prefilled with that name. initView looks up the views;
 * initData reads the tag, attaches a SearchAdapter, shows loading and starts the request. The
 * response arrives on the main thread and goes to setDataList, which switches between the result
 * list and the empty layout. No presenter is used: the request goes straight through
 * RBDataManager.
 */
package com.prilania.fed.liutopia.rb.view.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.SearchCustomerReq;
import com.prilania.fed.liutopia.rb.view.search.adapter.SearchAdapter;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 高级搜索
 */

public class AdvancedSearchResultFragment extends BaseAppFragment {

    private RecyclerView mRvAdvancedSearch;
    private LinearLayout mLlEmpty;
    private LinearLayout mLlResult;

    private String mTagName;
    private SearchAdapter mSearchAdapter;

    /**
     * The tag is stored under "parameter1"; initData reads that key back, and goCreateCustomer
     * forwards it under the same key.
     */
    public static AdvancedSearchResultFragment newInstance(String tagName) {
        AdvancedSearchResultFragment fragment = new AdvancedSearchResultFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", tagName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_advanced_search_record;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Uses the base class's mView field, not the view parameter.
        mRvAdvancedSearch = mView.findViewById(R.id.rv_advanced_search);
        mLlEmpty = mView.findViewById(R.id.layout_search_empty);
        mLlResult = mView.findViewById(R.id.ll_search_result);

        mView.findViewById(R.id.tv_new_customer).setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            goCreateCustomer(v);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments set by newInstance; getArguments() would be null for a fragment built
        // without them. It also relies on mRvAdvancedSearch having been found in initView.
        mTagName = getArguments().getString("parameter1");
        mSearchAdapter = new SearchAdapter(getContext(), 0);
        mRvAdvancedSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAdvancedSearch.setAdapter(mSearchAdapter);

        showLoading();
        getSearchData();
    }

    public void goCreateCustomer(View view) {
        // Opens the create-customer route through ARouter and passes the searched tag under
        // "parameter1".
        ARouter.getInstance().build("/customer/create").withString("parameter1", mTagName).navigation();
    }

    public void setDataList(List<SearchCustomerBean> dataList) {
        hideLoading();
        // A null or empty list hides the results and shows the empty layout, and leaves the
        // adapter's earlier rows in place.
        if (!CheckUtils.isEmpty(dataList)) {
            mLlResult.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            mSearchAdapter.setData(dataList);
        } else {
            mLlResult.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only ends the loading state; setDataList alone decides which layout is visible.
     */
    public void onShowError(String msg) {
        hideLoading();
    }

    private void getSearchData() {
        SearchCustomerReq searchCustomerReq = new SearchCustomerReq();
        // Only page 1, with 10 entries, is ever requested here.
        searchCustomerReq.setPageSize(10);
        searchCustomerReq.setPageIndex(1);
        // The tag name is sent both as param and as searchContext.
        searchCustomerReq.setParam(mTagName);
        searchCustomerReq.setSearchContext(mTagName);
        RBDataManager.getSingleton()
                .getCustomerApi()
                .searchProductCustomer(searchCustomerReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<SearchCustomerBean>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SearchCustomerBean>> data) {
                        // The error path shows the empty layout instead of the response data.
                        if (data.getCode() != 0 || null == data.getData()) {
                            onShowError(data.getMsg());
                            setDataList(null);
                            return;
                        }
                        setDataList(data.getData());

                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SearchCustomerBean>> data) {
                        // A transport failure only hides loading and leaves both layouts as they
                        // were, unlike the error-code path above, which shows the empty layout.
                        onShowError(data.getMsg());
                    }
                });
    }

    @Override
    protected IPresenter createPresenter() {
        // Returns no presenter, because this fragment issues its request directly.
        return null;
    }

    @Override
    public void setData(Object data) {

    }
}
