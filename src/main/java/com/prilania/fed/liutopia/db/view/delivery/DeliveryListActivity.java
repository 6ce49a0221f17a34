/*
 * Shows a paged list of delivery bills fetched from the app API, with pull-to-refresh, load-more
 * and a filter dialog. initData reads the task and bill type from the intent, wires up the
 * RecyclerView and refresh layout, and requests the filter options. Pages arrive through the
 * refresh and load-more listeners, and both go through getDataList. Each response reaches
 * setDataList, which replaces or appends rows according to the shared refresh flag and stores the
 * server's page number in currentPage for the next load-more. The filter dialog exists only after
 * the options request succeeds, and its selection comes back through onSelected, which restarts
 * from page 1.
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
import com.prilania.fed.liutopia.db.model.entity.req.BillMainListReq;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryFilterRes;
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.dialog.SelectConfigDialog;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.RecentDeliveryNoteAdapter;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @director 交付单列表
 */
@Route(path = "/db/delivery_list")
@NBSInstrumented
public class DeliveryListActivity extends DbBaseActivity implements SelectConfigDialog.OnSelectConfig {
    public NBSTraceUnit _nbs_trace;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvFailDelivery;
    private RecentDeliveryNoteAdapter mAdapter;
    /**
     * Last page number reported by the server, not the one requested; load-more asks for
     * currentPage + 1.
     */
    private int currentPage;
    /**
     * True when the next response should replace the adapter's rows instead of appending;
     * setDataList clears it after every page.
     */
    private boolean refresh = true;
    /**
     * mTaskType and mBillType come from the intent once; mSkuCode is set only by the filter dialog
     * and stays null until then. All three go into every list request.
     */
    private String mSkuCode, mBillType, mTaskType;
    /**
     * Filter selections keyed by request field name, e.g. "intentionTags"; null until the first
     * onSelected.
     */
    private Map<String, List<String>> selected;
    //筛选
    private SelectConfigDialog mSelectConfigDialog;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the filter entry in the title bar is handled here.
        if (v.getId() == R.id.ll_title_deploy) {
            //筛选
            if (CheckUtils.isEmpty(mSelectConfigDialog)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Prefills the dialog with the current SKU and selections so that reopening it shows
            // what is already applied.
            mSelectConfigDialog.setSelectedData(mSkuCode, selected);
            mSelectConfigDialog.show(getSupportFragmentManager(), "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_list;
    }

    @Override
    public void initView(Bundle bundle) {
        mLiToolBar = (LiToolBar) findViewById(R.id.tool_bar);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.delivery_list_refreshLayout);
        mRvFailDelivery = (RecyclerView) findViewById(R.id.delivery_list_delivery);
        findViewById(R.id.ll_title_deploy).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing extra yields null, which is then sent unchanged in each list request.
        mTaskType = getIntent().getStringExtra("parameter1");
        mBillType = getIntent().getStringExtra("parameter2");
        mLiToolBar.setTitle(R.string.delivery_order);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mAdapter = new RecentDeliveryNoteAdapter(getSupportFragmentManager());
        mRvFailDelivery.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvFailDelivery.setNestedScrollingEnabled(false);
        mRvFailDelivery.setAdapter(mAdapter);
        // The listeners are installed before any page request, and the filter options load
        // independently of the list.
        onRefreshDetails();
        onLoadDetails();
        getData();
    }

    private void onRefreshDetails() {
        // No page is requested directly here; the first page comes through the refresh listener
        // below, which resets to page 1.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refresh = true;
                currentPage = 1;
                getDataList(currentPage);
            }
        });
    }

    private void onLoadDetails() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                getDataList(currentPage + 1);
            }
        });
    }

    /**
     * 回显数据
     */
    private void setDataList(CurrentPageRes<RecentViewedBillRes> data) {
        // Hides the loader that getDataList showed.
        hideLoading();
        // Taking the server's page number keeps load-more in step even if the returned page
        // differs from the requested one.
        currentPage = data.getPageNo();
        if (refresh) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.resetNoMoreData();
            // Refresh path: stop the refresh indicator, re-enable load-more after an earlier
            // no-more-data state, and replace the rows.
            mAdapter.clearData(data.getResults());
        } else {
            mAdapter.addAllData(data.getResults());
        }
        // Example: pageNo 3 with pageCount 3 marks the list finished and stops load-more; pageNo 2
        // of 3 only ends the current load so another can start.
        if (currentPage >= data.getPageCount()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Later responses append unless a refresh, a filter change or a page-1 response sets the
        // flag again.
        refresh = false;
    }

    /**
     * 获取筛选选项
     */
    private void getData() {
        showLoading();
        DBDataManager.getSingleton().getAppApi().getBillListQueryOptions().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DeliveryFilterRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<DeliveryFilterRes> response) {
                        // A success with no data is handled exactly like a failure, so the dialog
                        // is never built from null.
                        if (response.getData() == null) {
                            onAmFailed(response);
                            return;
                        }
                        hideLoading();
                        //弹窗
                        mSelectConfigDialog = SelectConfigDialog.newInstance(response.getData());
                        mSelectConfigDialog.setOnSelectConfig(DeliveryListActivity.this);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<DeliveryFilterRes> response) {
                        hideLoading();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())
                                ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    /**
     * 获取数据
     */
    private void getDataList(int list) {
        // list is the page number to fetch; the page size is fixed at 10.
        showLoading();
        BillMainListReq billMainReq = new BillMainListReq();
        billMainReq.setPageNo(list);
        billMainReq.setPageSize(10);
        billMainReq.setSkuCode(mSkuCode);
        billMainReq.setBillType(mBillType);
        billMainReq.setTaskType(mTaskType);
        // Without a selection only the SKU, bill type and task type narrow the query; Map.get
        // gives null for any key the dialog did not supply.
        if (!CheckUtils.isEmpty(selected)) {
            billMainReq.setIntentionTags(selected.get("intentionTags"));//意向标签
            billMainReq.setOrderTypeList(selected.get("orderTypeList"));//订单类型
            billMainReq.setDeliveryTypeList(selected.get("deliveryTypeList"));//交付类型
            billMainReq.setBuyTypeList(selected.get("buyTypeList"));//购买类型
            billMainReq.setIsMatchedList(selected.get("isMatchedList"));//是否有现车
        }
        DBDataManager.getSingleton().getAppApi().queryTaskBillList(billMainReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<RecentViewedBillRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        if (response.getData() == null) {
                            onAmFailed(response);
                            return;
                        }
                        // Sets replace or append from the requested page and overrides the flag:
                        // page 1 replaces, page 2 and later append.
                        refresh = list == 1;
                        setDataList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<RecentViewedBillRes>> response) {
                        hideLoading();
                        // Both indicators are closed because this handler serves refresh and
                        // load-more alike.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())
                                ? getResources().getString(R.string.no_result) : response.getMsg());
                    }
                });
    }

    @Override
    public void onSelected(String skuCode, Map<String, List<String>> selectedValue) {
        //选择筛选结果回调
        this.mSkuCode = skuCode;
        // A new filter invalidates the loaded pages, so the list restarts from page 1 and replaces
        // its rows.
        this.selected = selectedValue;
        refresh = true;
        currentPage = 1;
        getDataList(currentPage);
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
