/*
 * Shows one customer's sales orders as a paged list with pull-to-refresh and load-more. initData
 * reads the customer id from the intent. The refresh and load-more listeners ask the presenter for
 * a page. The presenter answers through setSalesOrderRecordData for page one,
 * addSalesOrderRecordData for later pages, or the two error methods. mPageNo is shared by both
 * listeners and showErrorView, which rolls it back when a later page fails. The lifecycle
 * overrides wrap each base call in NBS instrumentation calls.
 */
package com.prilania.fed.liutopia.db.view.record.salesorder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.SalesOrderRes;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

@Route(path = "/db/sales/order")
@NBSInstrumented
public class SalesOrderRecordActivity extends DbBaseActivity<SalesOrderRecordContract.Presenter>
        implements SalesOrderRecordContract.View {

    public NBSTraceUnit _nbs_trace;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page most recently requested, counted from 1. Refresh resets it to 1, load-more raises it
     * before requesting, and a failure on a later page lowers it again.
     */
    private int mPageNo = 1;
    /**
     * Fixed page size sent with every request.
     */
    private int mPageSize = 10;
    private RecyclerView mRvSalesOrderRecord;
    private SalesOrderRecordAdapter mAdapter;
    private TextView mTvNoSearch;
    /**
     * Passed unchanged to every page request. It is null when the intent has no "parameter1"
     * extra.
     */
    private String mCustomerId;

    @Override
    protected SalesOrderRecordContract.Presenter createPresenter() {
        return new SalesOrderRecordPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_sales_order_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findView();
        onRefreshDetails();
        onLoadDetails();
        mAdapter = new SalesOrderRecordAdapter();
        mRvSalesOrderRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvSalesOrderRecord.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomerId=getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.sales_order);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
    }

    @Override
    public void setSalesOrderRecordData(List<SalesOrderRes> currentPageRes, boolean isHasNextPage) {
        // Refresh results replace the list. An empty or null page shows the no-results text and
        // hides the list, and a non-empty page does the reverse.
        mSmartRefreshLayout.finishRefresh();
        mTvNoSearch.setVisibility(CheckUtils.isEmpty(currentPageRes)? View.VISIBLE : View.GONE);
        mRvSalesOrderRecord.setVisibility(CheckUtils.isEmpty(currentPageRes)? View.GONE : View.VISIBLE);
        mAdapter.clearData(currentPageRes);
        // The next-page flag decides whether load-more stays available or is marked as having no
        // more data.
        if (isHasNextPage) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void addSalesOrderRecordData(List<SalesOrderRes> currentPageRes, boolean isHasNextPage) {
        // Appends without touching the empty-view state, so an empty later page leaves the rows
        // already shown.
        mAdapter.addAllData(currentPageRes);
        if (isHasNextPage) {
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showErrorView() {
        // The page counter is rolled back so the next load-more retries the page that failed. For
        // example, if loading page 3 fails, mPageNo goes back to 2 and the next load-more asks for
        // 3 again. Page 1 is never lowered.
        if (mPageNo > 1) {
            mPageNo = mPageNo - 1;
        }
        // Both indicators are finished because the failed request may have come from either a
        // refresh or a load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String error) {
        // A null or empty server message falls back to the generic request_error string.
        ToastUtil.shortShow(CheckUtils.isEmpty(error)
                ? getResources().getString(R.string.request_error) : error);
    }

    @Override
    public void onClick(View v) {
        // Only the instrumentation enter and exit calls run, so clicks routed here do nothing
        // else.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void findView() {
        mLiToolBar = findViewById(R.id.tool_bar);
        mRvSalesOrderRecord = findViewById(R.id.rv_sales_order_record);
        mSmartRefreshLayout = findViewById(R.id.fragment_material_library_refreshLayout);
        mTvNoSearch = findViewById(R.id.tv_no_search);
    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1. resetNoMoreData re-enables load-more after an
                // earlier last page called finishLoadMoreWithNoMoreData.
                mPageNo = 1;
                mPresenter.requestSalesOrderRecordData(mPageNo,mPageSize,mCustomerId);
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request. showErrorView undoes this if the
                // request fails.
                mPageNo = mPageNo + 1;
                mPresenter.requestSalesOrderRecordData(mPageNo,mPageSize,mCustomerId);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base creation
        // work falls between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The same begin/end pairing around the base call is used for resume, restart and start.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
