/*
 * Shows the first page of customers whose tags match a value passed in its arguments, listed
 * through SearchLabelAdapter. initView looks up the views. initData reads the value, attaches the
 * adapter, shows loading and starts the label search. The response comes back on the main thread
 * to setDataList, which switches between the result list and the empty layout. No presenter is
 * used: the request goes straight through RBDataManager.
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
import com.prilania.fed.liutopia.rb.view.search.adapter.SearchLabelAdapter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchLabelResultFragment extends BaseAppFragment {

    private RecyclerView mRvAdvancedSearch;
    private LinearLayout mLlEmpty;
    private LinearLayout mLlResult;

    private String mTagName;
    private SearchLabelAdapter mSearchLabelAdapter;

    /**
     * The tag is stored under "parameter1", which initData reads back.
     */
    public static SearchLabelResultFragment newInstance(String tagName) {
        SearchLabelResultFragment fragment = new SearchLabelResultFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", tagName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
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
        mSearchLabelAdapter = new SearchLabelAdapter(getContext());
        mRvAdvancedSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAdvancedSearch.setAdapter(mSearchLabelAdapter);

        showLoading();
        getSearchData();
    }

    public void setDataList(List<AdvancedSearchRes> dataList) {
        hideLoading();
        // A null or empty list shows the empty layout and leaves the adapter's earlier rows
        // untouched.
        if (!CheckUtils.isEmpty(dataList)) {
            mLlResult.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            mSearchLabelAdapter.setData(dataList);
        } else {
            mLlResult.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only ends the loading state; which layout is visible is left to setDataList.
     */
    public void onShowError(String msg) {
        hideLoading();
    }

    private void getSearchData() {
        AdvancedSearchCustomerReq advancedSearchCustomerReq = new AdvancedSearchCustomerReq();
        // Asks for page 1 with 10 entries, and nothing here fetches later pages.
        advancedSearchCustomerReq.setPageSize(10);
        advancedSearchCustomerReq.setPageNo(1);
        // The tag is sent as tagContent to the label search endpoint.
        advancedSearchCustomerReq.setTagContent(mTagName);
        RBDataManager.getSingleton()
                .getCustomerApi()
                .searchLabelCustomer(advancedSearchCustomerReq)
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
                        // A transport failure only hides loading and leaves both layouts
                        // unchanged, whereas a response with an error code also shows the empty
                        // layout.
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
