/*
 * Shows the first page of customers found by a follow-up search for a value passed in its
 * arguments. initView looks up the views in the shared label-record layout. initData reads the
 * value, attaches a SearchFollowUpAdapter, shows loading and starts the request. The response
 * comes back on the main thread to setDataList, which shows either the list or the empty layout.
 * No presenter is used: the request goes straight through RBDataManager.
 */
package com.prilania.fed.liutopia.rb.view.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AdvancedSearchCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.res.AdvancedSearchRes;
import com.prilania.fed.liutopia.rb.view.search.adapter.SearchFollowUpAdapter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFollowUpResultFragment extends BaseAppFragment {

    private RecyclerView mRvAdvancedSearch;
    private LinearLayout mLlEmpty;
    private LinearLayout mLlResult;

    private String mTagName;
    private SearchFollowUpAdapter mSearchFollowUpAdapter;

    /**
     * The value is stored under "parameter1", the key that initData reads back.
     */
    public static SearchFollowUpResultFragment newInstance(String tagName) {
        SearchFollowUpResultFragment fragment = new SearchFollowUpResultFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", tagName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        // Uses the same layout as SearchLabelResultFragment, so the view ids below must exist in
        // it.
        return R.layout.fragment_search_label_record;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Looks views up through the base class's mView field, not the view parameter.
        mRvAdvancedSearch = mView.findViewById(R.id.rv_advanced_search);
        mLlEmpty = mView.findViewById(R.id.layout_search_empty);
        mLlResult = mView.findViewById(R.id.ll_search_result);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments from newInstance, and relies on initView having already found
        // mRvAdvancedSearch.
        mTagName = getArguments().getString("parameter1");
        mSearchFollowUpAdapter = new SearchFollowUpAdapter(getContext());
        mRvAdvancedSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAdvancedSearch.setAdapter(mSearchFollowUpAdapter);

        showLoading();
        getSearchData();
    }

    public void setDataList(List<AdvancedSearchRes> dataList) {
        hideLoading();
        // A null or empty list shows the empty layout and leaves the adapter's earlier rows in
        // place.
        if (!CheckUtils.isEmpty(dataList)) {
            mLlResult.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            mSearchFollowUpAdapter.setData(dataList);
        } else {
            mLlResult.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only ends the loading state and does not change which layout is visible.
     */
    public void onShowError(String msg) {
        hideLoading();
    }

    private void getSearchData() {
        AdvancedSearchCustomerReq advancedSearchCustomerReq = new AdvancedSearchCustomerReq();
        // Requests a single first page of 10; this request numbers pages with pageNo.
        advancedSearchCustomerReq.setPageSize(10);
        advancedSearchCustomerReq.setPageNo(1);
        // The argument is sent in the followUp field of the request.
        advancedSearchCustomerReq.setFollowUp(mTagName);
        RBDataManager.getSingleton()
                .getCustomerApi()
                .searchFollowUpCustomer(advancedSearchCustomerReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<AdvancedSearchRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<AdvancedSearchRes>> data) {
                        // The error path shows the empty layout instead of the response data.
                        if (data.getCode() != 0 || null == data.getData()) {
                            onShowError(data.getMsg());
                            setDataList(null);
                            return;
                        }
                        setDataList(data.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<AdvancedSearchRes>> data) {
                        // A transport failure only hides loading, whereas an error code in a
                        // successful response also shows the empty layout.
                        onShowError(data.getMsg());
                    }
                });
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is needed, because the request is issued directly above.
        return null;
    }

    @Override
    public void setData(Object data) {

    }
}
