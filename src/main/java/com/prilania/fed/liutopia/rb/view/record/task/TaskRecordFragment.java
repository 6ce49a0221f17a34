/*
 * Shows one customer's task records in a vertical list inside a pull-to-refresh layout that also
 * loads further pages. initView wires the list and both listeners. Pulling down resets to page 1
 * and asks the presenter, and reaching the end asks for the next page. The presenter answers with
 * setTaskRecordData for page 1, addTaskRecordData for later pages, or showErrorView on failure,
 * and each of these ends the layout's pending refresh or load animation. The current page number
 * is state shared by the two listeners and the error path.
 */
package com.prilania.fed.liutopia.rb.view.record.task;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRecordRes;
import com.prilania.fed.liutopia.rb.view.record.task.adapter.TaskRecordAdapter;

import java.util.List;

/**
 * 客户详情页任务记录列表
 */
public class TaskRecordFragment extends BaseAppFragment<TaskRecordContract.Presenter> implements TaskRecordContract.View {
    /**
     * Bundle key under which newInstance stores the customer id and onRefreshDetails reads it
     * back.
     */
    private static final String EX_CUSTOMER_ID = "EX_CUSTOMER_ID";

    RecyclerView mRvTaskRecord;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mTvNoSearch;

    private TaskRecordAdapter mTaskRecordAdapter;
    /**
     * Page last requested. It starts at 1, is set back to 1 on refresh, is raised before each
     * load-more, and is lowered again when a request fails.
     */
    private int mPageNo = 1;
    /**
     * Page size sent with every request; the presenter compares each returned page's length
     * against it to decide whether more pages may follow.
     */
    private int mPageSize = 10;
    private String mCustomerId;

    public static TaskRecordFragment newInstance(String customerId) {
        TaskRecordFragment fragment = new TaskRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EX_CUSTOMER_ID, customerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TaskRecordContract.Presenter createPresenter() {
        return new TaskRecordPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_task_record;
    }

    @Override
    public void initView(android.view.View view, Bundle bundle) {
        mRvTaskRecord = view.findViewById(R.id.rv_task_record);
        mSmartRefreshLayout = view.findViewById(R.id.fragment_material_library_refreshLayout);
        mTvNoSearch = view.findViewById(R.id.tv_no_search);
        mTaskRecordAdapter = new TaskRecordAdapter();
        mRvTaskRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvTaskRecord.setAdapter(mTaskRecordAdapter);
        // The refresh setup runs first because it reads the customer id that both listeners send.
        onRefreshDetails();
        onLoadDetails();
    }

    @Override
    public void setData(Object o) {

    }

    private void onRefreshDetails() {
        Bundle args = getArguments();
        if (args != null) {
            mCustomerId = args.getString(EX_CUSTOMER_ID);
        }
        // Starts a refresh as the fragment opens, so page 1 is requested through the listener set
        // below without a user gesture.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNo = 1;
                mPresenter.requestTaskRecordData(mPageNo, mPageSize, mCustomerId);
                // Clears any earlier no-more-data state so loading more works again after a
                // refresh.
                mSmartRefreshLayout.resetNoMoreData();
            }

        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, e.g. from 1 to 2, and is
                // stepped back in showErrorView if the request fails.
                mPresenter.requestTaskRecordData(++mPageNo, mPageSize, mCustomerId);
            }
        });
    }


    @Override
    public void setTaskRecordData(List<TaskRecordRes> data, boolean isLoadMore) {
        mSmartRefreshLayout.finishRefresh();
        // An empty or null first page hides the list and shows the empty-result text instead.
        mTvNoSearch.setVisibility(CheckUtils.isEmpty(data) ? android.view.View.VISIBLE : android.view.View.GONE);
        mRvTaskRecord.setVisibility(CheckUtils.isEmpty(data) ? android.view.View.GONE : android.view.View.VISIBLE);
        mTaskRecordAdapter.setData(data);
        // A full page keeps load-more enabled, while a shorter one, for example 7 items when the
        // size is 10, marks the end of the list.
        if (isLoadMore) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void addTaskRecordData(List<TaskRecordRes> data, boolean isLoadMore) {
        mTaskRecordAdapter.addData(data);
        if (isLoadMore) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Also ends any refresh animation still running when more pages remain.
        if (isLoadMore) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showErrorView() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Undoes the advance made by the load-more listener, so the next attempt asks for the same
        // page again; page 1 is never lowered to 0.
        if (mPageNo > 1) {
            mPageNo--;
        }
    }
}
