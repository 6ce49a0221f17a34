/*
 * Shows a paged breach-of-contract history for the order id read from the intent extra
 * "parameter1", using pull-to-refresh and load-more. A refresh requests page 1, and load-more
 * requests the page after currentPage. Each successful response goes to setDataList, which either
 * replaces or appends the rows depending on the refresh flag. It also takes currentPage from the
 * server's page number and shows the end-of-list footer on the last page. There is no presenter:
 * the API is called directly through DBDataManager, and the lifecycle overrides only wrap the
 * super calls with NBS instrumentation markers.
 */
package com.prilania.fed.liutopia.db.view.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillBreakHistoryVo;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.delivery.adapter.BreachOfContractHistoryAdapter;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/db/breach/contract")
@NBSInstrumented
public class BreachOfContractActivity extends DbBaseActivity {
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvBreachOfContract;
    private SmartRefreshLayout mSmartRefreshLayout;
    private BreachOfContractHistoryAdapter mAdapter;
    /**
     * Holds the page number the server last returned, not the one requested, so a failed load-more
     * leaves it unchanged and the next attempt asks for the same page again.
     */
    private int currentPage;
    private String mOrderId;
    /**
     * True means the next result replaces the list. getData's success handler recomputes it from
     * the requested page before setDataList reads it.
     */
    private boolean refresh=true;

    @Override
    public void onClick(View v) {
        // Only emits instrumentation enter and exit events; no click is handled.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_breach_of_contract;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        mLiToolBar = (LiToolBar) findViewById(R.id.tool_bar);
        mSmartRefreshLayout = findViewById(R.id.breach_of_contract_refreshLayout);
        mRvBreachOfContract = findViewById(R.id.rv_breach_of_contract);
        ClassicsHeader classicsHeader = (ClassicsHeader) mSmartRefreshLayout.getRefreshHeader();
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        Intent intent = getIntent();
        // The order id may be null if the extra is absent, and it is passed to the query
        // unchanged.
        mOrderId = intent.getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.breach_of_contract_history);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mAdapter = new BreachOfContractHistoryAdapter();
        mRvBreachOfContract.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvBreachOfContract.setAdapter(mAdapter);
        onRefreshDetails();
        onLoadDetails();
    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh = true;
                // Resets to page 1 before the request is sent.
                currentPage =1;
                getData(currentPage);
                // The request runs asynchronously, so the header closes right after it is issued,
                // before the rows arrive. resetNoMoreData re-enables load-more after an earlier
                // end-of-list state.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with page 2 shown, currentPage is 2, so page 3 is requested.
                getData(currentPage + 1);
            }
        });
    }

    /**
     * 判断是否是最后一页，并显示「数据加载完毕」
     */
    private void setDataList(CurrentPageRes<DbBillBreakHistoryVo> response) {
        currentPage = response.getPageNo();
        if (refresh){
            // The first page passes its results to clearData; later pages go to addAllData.
            mAdapter.clearData(response.getResults());
        } else {
            mAdapter.addAllData(response.getResults());
        }
        // Example: with pageCount 3, pageNo 3 shows the no-more-data footer, while pageNo 2 leaves
        // load-more active. A pageCount of 0 also counts as the last page.
        if (currentPage >= response.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Later responses append unless page 1 is requested again.
        refresh = false;
    }

    /**
     * 获取数据
     */
    private void getData(int pageCurrent) {
        // The page size is fixed at 10. The query runs on the IO scheduler and the callbacks run
        // on the main thread, where the views are touched.
        DBDataManager.getSingleton()
                .getAppApi()
                .queryBillBreakHistory(mOrderId, pageCurrent, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<DbBillBreakHistoryVo>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<DbBillBreakHistoryVo>> response) {
                        // Success needs both non-null data and code 0. Anything else is routed to
                        // onAmFailed, so a null payload still shows a message.
                        if (response.getData() != null && response.getCode() == 0) {
                            // Page 1 always replaces the list, even when reached through load-more
                            // from currentPage 0.
                            refresh = pageCurrent == 1;
                            setDataList(response.getData());
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<DbBillBreakHistoryVo>> response) {
                        // Shows the server message, or the no_result text when it is empty.
                        // finishLoadMore stops the footer spinner, and currentPage is left as it
                        // was.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected IPresenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end marker follows it, so the base class's
        // creation work falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Like onResume, onStart and onStop, this only brackets the super call with
        // instrumentation markers.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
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
