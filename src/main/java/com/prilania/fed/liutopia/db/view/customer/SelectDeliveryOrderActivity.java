/*
 * Lists a customer's delivery orders page by page with pull-to-refresh and load-more, lets the
 * user pick some, and forwards the picks with the call id to the communication screen. The
 * customer and call ids come from a deep-link Uri on the launch intent. getData fetches ten orders
 * per page off the main thread and feeds setDataList. setDataList either replaces or appends
 * adapter rows depending on the refresh flag, and ends load-more on the last page. The refresh
 * flag and currentPage are shared between the two listeners and the response handler.
 */
package com.prilania.fed.liutopia.db.view.customer;

import android.net.Uri;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.customer.adapter.SelectDeliveryOrderAdapter;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>
 *      选择交付单
 * </p>
 */
@Route(path = "/db/select/delivery/order")
@NBSInstrumented
public class SelectDeliveryOrderActivity extends DbBaseActivity implements SelectDeliveryOrderAdapter.OnDeliveryOrderClick {

    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvSelectDeliveryOrder;
    private SelectDeliveryOrderAdapter mAdapter;
    private String mCustomerId, mCallId;
    /**
     * True when the next reply should replace the list instead of appending. The success path
     * recomputes it from the requested page, and setDataList clears it afterwards.
     */
    private boolean refresh = true;
    /**
     * Last page number confirmed by the server through getPageNo, not the last one requested;
     * load-more asks for this value plus one.
     */
    private int currentPage;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Latest selection reported by the adapter; the Next button does nothing while it is null or
     * empty.
     */
    private List<DeliveryOrderRes> mSelectList;

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_delivery_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mSmartRefreshLayout = findViewById(R.id.delivery_order_refreshLayout);
        mRvSelectDeliveryOrder = findViewById(R.id.rv_select_delivery_order);
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the list setup so mCustomerId is already set when getData builds its query.
        checkJumpType(getIntent().getData());
        mLiToolBar.setTitle(R.string.select_delivery_order);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mAdapter = new SelectDeliveryOrderAdapter();
        mAdapter.setOnDeliveryOrderClick(this);
        mRvSelectDeliveryOrder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvSelectDeliveryOrder.setAdapter(mAdapter);
        // Sets up refresh and load-more on the layout. No direct getData call is made here, so the
        // first page is requested through the refresh listener.
        onRefreshDetails();
        onLoadDetails();
    }

    /**
     * Takes the ids only from links whose host matches the app's own. Any other Uri, or none at
     * all, leaves mCallId and mCustomerId null, and the null customer id is passed unchanged to
     * queryChatPage.
     */
    private void checkJumpType(Uri uri) {
        if (uri == null) {
            return;
        }
        if (!"com.prilania.fed.liutopia".equals(uri.getHost())) {
            //不是本APP的scheme链接
            return;
        }
        String _phoneNumber = uri.getQueryParameter("tel");//客户手机号
        mCallId = uri.getQueryParameter("call_id");
        mCustomerId = uri.getQueryParameter("id");
    }

    /**
     * 下拉刷新
     */
    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts from page 1 and marks the coming reply as a replacement.
                refresh = true;
                currentPage = 1;
                getData(currentPage);
                // The header is closed right after the request is sent, without waiting for the
                // reply. resetNoMoreData lets load-more work again after an earlier end-of-list.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    /**
     * 加载更多
     */
    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last confirmed one. If a request fails, currentPage
                // is unchanged, so the next pull-up asks for the same page again.
                getData(currentPage + 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_next) {
            // With nothing selected it leaves without navigating, closing the click trace first so
            // enter and exit stay paired.
            if (CheckUtils.isEmpty(mSelectList)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Bundle b = new Bundle();
            // The keys match what CreateCommunicationActivity.initData reads: the outer extra and
            // the order list both under parameter1, and the call id under parameter2. The cast
            // needs the adapter's list to be Serializable.
            b.putSerializable("parameter1", (Serializable) mSelectList);
            b.putString("parameter2", mCallId);
            ARouter.getInstance().build("/db/communication/activity").withBundle("parameter1", b).navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Applies one page of results. With pageNo 3 and pageCount 3, the rows are appended and
     * load-more closes with no more data. With pageNo 1 of 3 after a refresh, the rows are
     * replaced and load-more stays open.
     */
    private void setDataList(CurrentPageRes<DeliveryOrderRes> body) {
        currentPage = body.getPageNo();
        if (refresh) {
            mAdapter.clearData(body.getResults());
        } else {
            mAdapter.addAllData(body.getResults());
        }
        if (currentPage >= body.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Later pages append unless the next success path sets the flag again.
        refresh = false;
    }

    /**
     * 分页获取交付单
     */
    private void getData(int currentPage) {
        // Requests ten orders per page for mCustomerId on an io thread and handles the reply on
        // the main thread.
        DBDataManager.getSingleton().getAppApi()
                .queryChatPage(currentPage, 10, mCustomerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<DeliveryOrderRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<DeliveryOrderRes>> response) {
                        // A missing body or a nonzero code is handled the same way as a failed
                        // request.
                        if (response.getData() == null || response.getCode() != 0) {
                            onAmFailed(response);
                            return;
                        }
                        // Here currentPage is the requested-page parameter, which shadows the
                        // field, so only a page-1 reply replaces the list.
                        refresh = currentPage == 1;
                        setDataList(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<DeliveryOrderRes>> response) {
                        hideLoading();
                        // Closes the load-more footer so the user can pull up again, then shows
                        // the server message, or no_result when that message is empty.
                        mSmartRefreshLayout.finishLoadMore();
                        String message = CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg();
                        ToastUtil.shortShow(message);
                    }
                });
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onSelectOrder(List<DeliveryOrderRes> response) {
        // Stores the list the adapter reports, replacing any earlier one; Next sends exactly this
        // list.
        mSelectList = response;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base setup is included. The other lifecycle
        // overrides likewise bracket their super calls for the NBS agent.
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
