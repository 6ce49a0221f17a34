/*
 * Shows one status tab of the order feed as a list with pull-to-refresh and load-more. A refresh
 * goes back to page 1, reads the current search word from the host's BusinessOrderSearch and asks
 * the presenter for data, while load-more asks for the page after the last one received. The
 * presenter answers through setDataList or onErrorDataList, and there the refresh flag decides
 * whether the new items replace the adapter's data or are appended to it. currentPage and refresh
 * are the state that the listeners and these callbacks share.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.BusinessRes;
import com.prilania.fed.liutopia.rb.view.businessorder.adapter.BusinessOrderFeedAdapter;
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderFeedContract;
import com.prilania.fed.liutopia.rb.view.businessorder.presenter.BusinessOrderFeedPresenter;

import java.util.List;

public class BusinessOrderFragment extends BaseAppFragment<BusinessOrderFeedPresenter> implements BusinessOrderFeedContract.View {
    /**
     * Stays true until the next successful setDataList, which then replaces the list instead of
     * appending to it.
     */
    private boolean refresh = true;//是否刷新数据
    /**
     * Page number from the last reply; load-more asks for this value plus one.
     */
    private int currentPage;//当前页数
    private int tagTypeCode;
    private int typeCode;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvNoSearch;
    private BusinessOrderFeedAdapter mAdapter;//适配器
    private String mSearchWord;//搜索的数据
    /**
     * typeCode and tagTypeCode are put in the arguments Bundle, but the search source is passed
     * only through the constructor and is not part of the arguments.
     */
    public static BusinessOrderFragment newInstance(int typeCode,int tagTypeCode,BusinessOrderSearch businessOrderSearch) {
        BusinessOrderFragment businessOrderFragment = new BusinessOrderFragment(businessOrderSearch);
        Bundle bundle = new Bundle();
        bundle.putInt("parameter1", typeCode);
        bundle.putInt("parameter2", tagTypeCode);
        businessOrderFragment.setArguments(bundle);
        return businessOrderFragment;
    }

    private BusinessOrderSearch mBusinessOrderSearch;

    public BusinessOrderFragment(BusinessOrderSearch businessOrderSearch) {
        mBusinessOrderSearch = businessOrderSearch;
    }

    /**
     * Leaves mBusinessOrderSearch null, so the refresh listener keeps whatever mSearchWord already
     * holds, which starts out null.
     */
    public BusinessOrderFragment() {
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    protected BusinessOrderFeedPresenter createPresenter() {
        return new BusinessOrderFeedPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_material_library;
    }

    @Override
    public void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        mSmartRefreshLayout = mView.findViewById(R.id.fragment_material_library_refreshLayout);
        mRecyclerView = mView.findViewById(R.id.fragment_material_library_rv);
        mTvNoSearch = mView.findViewById(R.id.tv_no_search);
        // The cast assumes the layout's refresh header is a ClassicsHeader; its last-refresh time
        // display is then turned off.
        ClassicsHeader header = (ClassicsHeader) mSmartRefreshLayout.getRefreshHeader();
        header.setEnableLastTime(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // reading the codes throws.
        final Bundle data = getArguments();
        typeCode = data.getInt("parameter1");
        tagTypeCode = data.getInt("parameter2");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BusinessOrderFeedAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // This cast requires the RecyclerView to still have an item animator of type SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        // Without this, updating an item plays a change animation on its row.
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts an automatic refresh and installs both listeners again, replacing the
        // ones set before.
        onRefreshDetails();
        onLoadDetails();
    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mBusinessOrderSearch != null) {
                mSearchWord = mBusinessOrderSearch.getSearchWord();
            }
            refresh = true;
            // A refresh always starts again at page 1, and refresh = true makes the reply replace
            // the list.
            currentPage = 1;
            mPresenter.getFeedList(currentPage, typeCode, tagTypeCode, mSearchWord);
            // The refresh indicator is closed as soon as the request is sent, not when the reply
            // arrives; resetNoMoreData turns load-more back on after an earlier page reported the
            // end.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // currentPage changes only in setDataList, so a failed load-more asks for the same
            // page again next time. Example: once page 2 has arrived, load-more asks for page 3.
            mPresenter.getFeedList(currentPage + 1, typeCode, tagTypeCode, mSearchWord);
        });
    }

    @Override
    public void setDataList(int currentPage, List<BusinessRes> list, boolean hasNoMore) {
        // Stores the page number the reply reports, so the next load-more continues from it.
        this.currentPage = currentPage;
        if (refresh) {//是刷新则把原来的数据清空
            // The empty-state text and the list are switched only on a refresh; an empty page
            // added by load-more leaves the visible list unchanged.
            mTvNoSearch.setVisibility(CheckUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(CheckUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
            mAdapter.clearData(list);
        } else {
            mAdapter.addAllData(list);
        }

        // Once no more data is reported, load-more stays off until the next refresh calls
        // resetNoMoreData.
        if (hasNoMore) {//没有更多数据
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Later replies are appended until the refresh listener sets the flag again.
        refresh = false;
    }

    @Override
    public void onErrorDataList(String msg) {
        // Blank messages are not shown. The load-more indicator is closed in every case, and the
        // refresh indicator was already closed when the request was sent.
        if (!CheckUtils.isEmpty(msg)) {
            ToastUtil.shortShow(msg);
        }
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Supplied by the host so that each refresh can read the current search text.
     */
    public interface BusinessOrderSearch {
        String getSearchWord();
    }
}
