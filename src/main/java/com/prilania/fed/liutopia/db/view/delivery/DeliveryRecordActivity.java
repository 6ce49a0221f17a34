/*
 * Shows a paged record of delivery bills for the customer id passed as "parameter1", fetched ten
 * at a time through getBillMainByUserAccount. Pull-to-refresh and load-more both go through
 * getData. Its successful responses feed setDataList, which uses the shared refresh flag to
 * replace or append rows and stores the server's page number in currentPage for the next
 * load-more. There is no loading dialog or filter, and failures show a toast.
 */
package com.prilania.fed.liutopia.db.view.delivery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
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
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.delivery.adapter.DeliveryRecordAdapter;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @director 交付单记录
 */
@Route(path = "/db/delivery/record")
@NBSInstrumented
public class DeliveryRecordActivity extends DbBaseActivity {
    public NBSTraceUnit _nbs_trace;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRvDeliveryRecord;
    private DeliveryRecordAdapter mDeliveryRecordAdapter;
    /**
     * Read once from the intent; null if absent, and sent unchanged with every page request.
     */
    private String mCustomerId;
    /**
     * Page number last returned by the server; load-more requests currentPage + 1.
     */
    private int currentPage;
    /**
     * True when the next page should replace the adapter's rows rather than append; setDataList
     * clears it.
     */
    private boolean refresh = true;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_record;
    }

    @Override
    public void initView(Bundle bundle) {
        mLiToolBar = (LiToolBar) findViewById(R.id.tool_bar);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.delivery_record_refreshLayout);
        mRvDeliveryRecord = (RecyclerView) findViewById(R.id.rv_delivery_record);
    }

    @Override
    public void initData(Bundle bundle) {
        mCustomerId = getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.delivery_order);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mDeliveryRecordAdapter = new DeliveryRecordAdapter();
        mRvDeliveryRecord.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvDeliveryRecord.setAdapter(mDeliveryRecordAdapter);
        // No page is requested directly; the first load comes from the refresh listener, which
        // starts at page 1.
        onRefreshDetails();
        onLoadDetails();
    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refresh = true;
                currentPage = 1;
                // The indicator is closed and the no-more-data state reset right after the request
                // is sent, not when it answers, so the spinner does not wait for the network and
                // load-more is enabled again for the fresh list.
                getData(currentPage);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                getData(currentPage + 1);
            }
        });
    }

    /**
     * 回显数据
     */
    private void setDataList(CurrentPageRes<RecentViewedBillRes> data) {
        // Example: a load-more response with pageNo 2 and pageCount 5 appends, because refresh is
        // false, and ends the load normally; pageNo 5 of 5 marks no more data.
        currentPage = data.getPageNo();
        if (refresh) {
            mDeliveryRecordAdapter.clearData(data.getResults());
        } else {
            mDeliveryRecordAdapter.addAllData(data.getResults());
        }
        if (currentPage >= data.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        refresh = false;
    }

    /**
     * @param page 页数
     */
    private void getData(int page) {
        // The arguments are the page number, a fixed page size of 10 and the customer id.
        DBDataManager.getSingleton().getAppApi().getBillMainByUserAccount(page, 10, mCustomerId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<RecentViewedBillRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        // A non-zero code is also treated as failure here, even when data is
                        // present.
                        if (response.getData() == null || response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        // Page 1 replaces the list and any later page appends, whichever listener
                        // started the request.
                        refresh = page == 1;
                        setDataList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())
                                ? getResources().getString(R.string.no_result) : response.getMsg());
                        // Only load-more is closed here; the refresh indicator was already
                        // finished when the request was sent.
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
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
