/*
 * Result list for a person search: it loads matches page by page for the query received as
 * "parameter1" and lets the user pick one. initData and onActivityResult both reset to page 1 and
 * call the presenter. Each page lands in setDataList, failures land in onError, and reaching the
 * end of the list triggers onLoadMore for the next page. mPageIndex and mLoadingMore are shared
 * between these callbacks and move together, so a failed page is requested again. With type 0 a
 * picked row is held until the add button sends it with the appointment code through addAccompany;
 * any other type opens a relation screen for the row at once.
 */
package com.prilania.fed.liutopia.rb.view.drive.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.drive.person.adapter.DriveSearchPersonAdapter;
import com.prilania.fed.liutopia.rb.view.drive.person.contract.DriveSearchPersonResultContract;
import com.prilania.fed.liutopia.rb.view.drive.person.presenter.DriveSearchPersonResultPresenter;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 车主查找
 */
@Route(path = "/rb/drive/search/person/result")
@NBSInstrumented
public class DriveSearchPersonResultActivity extends RbBaseActivity<DriveSearchPersonResultPresenter> implements View.OnClickListener, DriveSearchPersonAdapter.OnDriveSearchPersonListen, DriveSearchPersonResultContract.View {

    public NBSTraceUnit _nbs_trace;
    private TextView mSearchEdit;
    private RecyclerView mSearchRv;
    private LinearLayout mLlEmpty;
    private RelativeLayout mLlResult;
    private SmartRefreshLayout mRefreshLayout;
    private DriveSearchPersonAdapter mSearchAdapter;

    private TextView mTvNewCustomer;
    private RelativeLayout mRlDriveAddPerson;
    private TextView mTvDriveAddPerson;

    /**
     * Current query. It is also passed back to the search screen and on to customer creation.
     */
    private String mTagName;
    /**
     * Page size sent with every request. A page with at least this many rows means more may
     * follow.
     */
    private int mPageSize = 10;
    /**
     * 1-based page number. Page 1 replaces the list and higher pages append to it.
     */
    private int mPageIndex = 1;
    /**
     * True only while a load-more request is outstanding, so onError knows whether to roll back
     * mPageIndex.
     */
    private boolean mLoadingMore;
    private String mAppointCode;
    /**
     * Row picked in type 0 mode and sent by the add button. It is reset to null on every
     * setDataList, so it stays null until a row is picked after the latest load.
     */
    private SearchCustomerBean mSearchCustomerBean;
    private int mType = 0;


    @Override
    protected DriveSearchPersonResultPresenter createPresenter() {
        return new DriveSearchPersonResultPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_search_person_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSearchEdit = findViewById(R.id.search_edit);
        mTvDriveAddPerson = findViewById(R.id.tv_drive_add_person);
        mSearchRv = findViewById(R.id.rv_search_result);
        mLlEmpty = findViewById(R.id.layout_search_empty);
        mLlResult = findViewById(R.id.ll_search_result);
        mTvNewCustomer = findViewById(R.id.tv_new_customer);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRlDriveAddPerson = findViewById(R.id.rl_drive_add_person);

        findViewById(R.id.search_top).setOnClickListener(this);
        findViewById(R.id.activity_search_cancel).setOnClickListener(this);
        mTvNewCustomer.setOnClickListener(this);
        mTvDriveAddPerson.setOnClickListener(this);

        initRefreshLayout();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTagName = getIntent().getStringExtra("parameter1");
        mType = getIntent().getIntExtra("parameter2", 0);
        mAppointCode = getIntent().getStringExtra("parameter3");//预约单号

        // The add-person bar is shown only for type 0, the mode where selecting a row just marks
        // it.
        mRlDriveAddPerson.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);

        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new DriveSearchPersonAdapter(this, 1, false);
        mSearchAdapter.setOnDriveSearchPersonListen(this);
        mSearchRv.setAdapter(mSearchAdapter);

        // An empty query shows a fixed hint text instead of a blank field.
        mSearchEdit.setText(CheckUtils.isEmpty(mTagName) ? "输入电号码" : mTagName);
        //get search data
        showLoading();
        mPageIndex = 1;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.getSearchData(mTagName, mPageIndex, mPageSize);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK with data starts a fresh search, not only request code 10. The page and
        // loading flag are reset first, so the reply is treated as page 1 and replaces the list.
        if (resultCode == RESULT_OK && null != data) {
            mTagName = data.getStringExtra("parameter1");
            mSearchEdit.setText(mTagName);
            showLoading();
            mPageIndex = 1;
            mLoadingMore = false;
            mRefreshLayout.setEnableLoadMore(true);
            mPresenter.getSearchData(mTagName, mPageIndex, mPageSize);
        }
    }

    @Override
    public void setDataList(List<SearchCustomerBean> datas) {

        hideLoading();
        mRefreshLayout.finishLoadMore();
        mLoadingMore = false;
        // Every response resets the selection, including appended pages. The add button returns to
        // gray and the adapter highlight is cleared with index -1.
        mTvDriveAddPerson.setBackgroundResource(R.drawable.bg_gray_a8a8be_corner_8);
        mSearchAdapter.setIndex(-1);
        mSearchCustomerBean = null;
        // An empty response stops further load-more. On page 1 it also shows the empty view in
        // place of the result list.
        if (CheckUtils.isEmpty(datas)) {
            if (mPageIndex == 1) {
                mLlResult.setVisibility(View.GONE);
                mLlEmpty.setVisibility(View.VISIBLE);
            }
            mRefreshLayout.setEnableLoadMore(false);

        } else {
            // For example, page 1 returns 10 rows, so load-more stays on; page 2 returns 4 rows,
            // so it turns off. If a full page of 10 is followed by an empty page, the empty branch
            // turns load-more off.
            mRefreshLayout.setEnableLoadMore(datas.size() >= mPageSize);
            mLlResult.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            // On page 1 setData replaces earlier rows, as after a new query. Later pages are
            // appended.
            if (mPageIndex == 1) {
                mSearchAdapter.setData(datas);
            } else {
                mSearchAdapter.addData(datas);
            }
        }

    }

    @Override
    public void onError(String msg) {
        ToastUtil.shortShow(msg);
        mRefreshLayout.finishLoadMore();
        // Only a failed load-more rolls the page back. A failure on page 3 returns mPageIndex to
        // 2, so the next load-more asks for page 3 again. A page 1 failure leaves the list as it
        // was.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPageIndex -= 1;
        }
        hideLoading();
    }

    @Override
    public void showSuccess(String msg) {
        hideLoading();
        if (!CheckUtils.isEmpty(msg)) {
            ToastUtil.shortShow(msg);
        }
        // Any success reported to this view closes the screen, after an optional toast.
        finish();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Re-search opens the query screen with the current query under request code 10. With a
        // non-empty query, that screen answers through onActivityResult. With an empty one, it
        // opens a new result screen instead.
        if (v.getId() == R.id.search_top) {
            //重新搜索
            ARouter.getInstance().build("/rb/drive/search/person")
                    .withString("parameter1", mTagName)
                    .withInt("parameter2", mType)
                    .navigation(DriveSearchPersonResultActivity.this, 10);

        } else if (v.getId() == R.id.activity_search_cancel) {
            //返回
            finish();
        } else if (v.getId() == R.id.tv_drive_add_person) {
            //添加同行人员
            mPresenter.addAccompany(mAppointCode, mSearchCustomerBean);
        } else if (v.getId() == R.id.tv_new_customer) {
            //创建新车主
            ARouter.getInstance().build("/drive/customer/create")
                    .withString("parameter1", mTagName)
                    .withInt("parameter2", mType)
                    .withString("parameter3", mAppointCode)                    //预约单
                    .navigation();
            // This screen closes as soon as customer creation is launched with the query, type and
            // appointment code.
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so only load-more at the end of the list fetches data.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onError undoes this step if the
                // request fails.
                mPageIndex += 1;
                mLoadingMore = true;
                mPresenter.getSearchData(mTagName, mPageIndex, mPageSize);
            }
        });
    }

    @Override
    public void onSelectItem(SearchCustomerBean data) {
        mSearchCustomerBean = data;
        // Type 0 only marks the row and turns the add button blue. Other types open the relation
        // screen with the row and close this one.
        if (mType == 0) {
            mTvDriveAddPerson.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_8);
        } else {
            ARouter.getInstance().build("/rb/customer/relation/activity")
                    .withSerializable("parameter5", data)
                    .withInt("parameter1", 0)
                    .navigation();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides add tracing hooks around the super calls. Begin hooks run before
        // super and end hooks run after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDeleteItem(SearchCustomerBean data) {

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
