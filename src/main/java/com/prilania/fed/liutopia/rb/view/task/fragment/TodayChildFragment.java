/*
 * Shows one paged task feed in a pull-to-refresh list, with the feed type and tag passed in as
 * fragment arguments. Each resume starts a refresh and registers listeners that ask the presenter
 * for page 1 or for the next page. The presenter answers through showDateList or onError. The
 * refresh flag and currentPage are shared between the listeners and those callbacks: a refresh
 * result replaces the list and toggles the empty view, and later results are appended.
 */
package com.prilania.fed.liutopia.rb.view.task.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRes;
import com.prilania.fed.liutopia.rb.view.task.adapter.TodayTaskFeedAdapter;
import com.prilania.fed.liutopia.rb.view.task.contract.TodayChildContract;
import com.prilania.fed.liutopia.rb.view.task.presenter.TodayChildPresenter;

import java.util.List;

public class TodayChildFragment extends BaseAppFragment<TodayChildPresenter> implements TodayChildContract.View {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvNoSearch;

    private TodayTaskFeedAdapter mAdapter;
    /**
     * True until the first page arrives and again on each pull-to-refresh; it tells showDateList
     * whether to replace the list or append to it.
     */
    private boolean refresh = true;
    /**
     * Last page number the server reported, so load-more asks for the page after it.
     */
    private int currentPage;
    private int typeCode;
    private int tagTypeCode;

    public TodayChildFragment() {

    }
    public static TodayChildFragment newInstance(int typeId,int tagTypeCode) {
        TodayChildFragment f = new TodayChildFragment();
        Bundle args = new Bundle();
        // These keys must match the ones initData reads back.
        args.putInt("parameter1", typeId);
        args.putInt("parameter2", tagTypeCode);
        f.setArguments(args);
        return f;
    }


    @Override
    protected TodayChildPresenter createPresenter() {
        return new TodayChildPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_today_child;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mSmartRefreshLayout = mView.findViewById(R.id.fragment_material_library_refreshLayout);
        mRecyclerView = mView.findViewById(R.id.fragment_material_library_rv);
        mTvNoSearch = mView.findViewById(R.id.tv_no_search);
        // The cast assumes the layout's refresh header is a ClassicsHeader; any other header type
        // throws here.
        ClassicsHeader classicsHeader = (ClassicsHeader) mSmartRefreshLayout.getRefreshHeader();
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        typeCode = bundle.getInt("parameter1");
        tagTypeCode = bundle.getInt("parameter2");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // typeCode 0 picks the first label and any other value picks the second, matching the
        // presenter, which sends 0 to the product feed.
        mAdapter = new TodayTaskFeedAdapter(getContext(),typeCode == 0?"产品专家":"电销专家");
        mRecyclerView.setAdapter(mAdapter);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefreshDetails();
        onLoadDetails();
    }


    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        // The refresh is closed at once, before the response arrives, and resetNoMoreData lets
        // load-more fire again after an earlier last page.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh = true;
            currentPage = 1;
            mPresenter.getFeedList(currentPage,typeCode,tagTypeCode);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener((refreshLayout -> {
            // With currentPage 2 from the last response this asks for page 3; currentPage itself
            // changes only when a page arrives.
            mPresenter.getFeedList(currentPage + 1,typeCode,tagTypeCode);
        }));

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onError(String msg) {
        ToastUtil.shortShow(CheckUtils.isEmpty(msg) ? getString(R.string.error_mag) : msg);
        // Stops the load-more footer so it does not keep spinning after a failed page.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showDateList(int pageNo, List<TaskRes> resultList, boolean isLastPage) {
        currentPage = pageNo;
        if (refresh) {
            // The empty view is toggled only on refresh, so an empty appended page leaves the list
            // as it is.
            mTvNoSearch.setVisibility(CheckUtils.isEmpty(resultList) ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(CheckUtils.isEmpty(resultList) ? View.GONE : View.VISIBLE);
            mAdapter.clearData(resultList);
        } else {
            mAdapter.addAllData(resultList);
        }
        if (isLastPage) {
            // For example, page 3 of 3 arrives flagged as last; the footer then stays in its
            // no-more state until the next refresh resets it.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Cleared after every page, so later results append until a refresh sets it again.
        refresh = false;
    }
}
