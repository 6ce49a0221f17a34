/*
 * Shows search results for a keyword. getData reads SEARCH_KEYWORD from the launch intent and asks
 * the presenter for results. The presenter then calls back into setResultData, showEmptyView or
 * showErrorView, and each of these switches the LiLoadingView between its states. Tapping the
 * keyword opens the search page, and onActivityResult reruns the query with the keyword that page
 * returns. A result item opens the /rn/common_react_activity route through ARouter with its vin
 * and billType.
 */
package com.prilania.fed.liutopia.pdi.view.search.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.base.PDIBaseActivity;
import com.prilania.fed.liutopia.pdi.model.res.PDISearchResultRes;
import com.prilania.fed.liutopia.pdi.view.search.adapter.SearchResultAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiLoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * description ： 搜索结果页
 */
@Route(path = "/PDI/view/search_result")
@NBSInstrumented
public class SearchResultActivity extends PDIBaseActivity<SearchResultContract.Presenter> implements SearchResultContract.View {

    /**
     * Ties the search page opened from the keyword view to the reply handled in onActivityResult,
     * so both sides must use this same value.
     */
    private static final int SEARCH_REQUEST_CODE = 101;
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvResult;
    private TextView mTvKeyword;
    private ImageView mIvBack;
    private ImageView mIvClose;
    private LiLoadingView mLoadingView;

    /**
     * Created in initView, and initListener and setResultData need it to be set first.
     */
    private SearchResultAdapter mSearchResultAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_pdi_search_result;
    }

    /**
     * Finds the views and attaches the adapter before initListener runs, because initListener
     * registers listeners on the adapter and on the found views.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        findView();
        mSearchResultAdapter = new SearchResultAdapter();
        mRvResult.setLayoutManager(new LinearLayoutManager(this));
        mRvResult.setAdapter(mSearchResultAdapter);
        initListener();
    }

    /**
     * Needs initView to have run, since getData writes to mLoadingView and mTvKeyword.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
    }

    @Override
    protected SearchResultContract.Presenter createPresenter() {
        return new SearchResultPresenter();
    }

    /**
     * The presenter calls this only with a non-null, non-empty list. The switch to the content
     * view is posted to mLoadingView's queue, so it runs after setData has already handed the list
     * to the adapter.
     */
    @Override
    public void setResultData(List<PDISearchResultRes> resultData) {
        mLoadingView.post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showContentView();
            }
        });

        mSearchResultAdapter.setData(resultData);
    }

    @Override
    public void showEmptyView() {
        mLoadingView.showEmptyView();
    }

    @Override
    public void showLoadingView() {
        mLoadingView.showLoadingView();
    }

    @Override
    public void showErrorView() {
        mLoadingView.showErrorView();
    }

    /**
     * Only a RESULT_OK reply with a non-null Intent updates the shown keyword and queries again,
     * and a cancelled search leaves the current results in place. If the returned keyword is null
     * or empty, the text is still set, but the presenter returns without a request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String keyword = data.getStringExtra("SEARCH_KEYWORD");
            mTvKeyword.setText(keyword);
            mPresenter.getSearchResult(keyword);
        }
    }

    private void findView() {
        mRvResult = (RecyclerView) findViewById(R.id.rv_result);
        mTvKeyword = (TextView) findViewById(R.id.tv_keyword);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mLoadingView = (LiLoadingView) findViewById(R.id.loading_view);
    }

    private void initListener() {
        // Null items are ignored. Otherwise the item's vin and billType are passed to the route
        // with the component name SearchVehicleInformation.
        mSearchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PDISearchResultRes res) {
                if (res == null) {
                    return;
                }
                ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "SearchVehicleInformation")
                        .withString("vin", res.getVin())
                        .withString("billType", res.getBillType())
                        .navigation();
            }
        });
        // Back closes the page without setting a result.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Close finishes with RESULT_OK, unlike back, so a caller that started this page for a
        // result can tell the two apart.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                setResult(Activity.RESULT_OK);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Opens the search page flagged FROM_SEARCH_RESULT_PAGE and waits for its reply under
        // SEARCH_REQUEST_CODE.
        mTvKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                ARouter.getInstance().build("/PDI/view/search")
                        .withBoolean("FROM_SEARCH_RESULT_PAGE", true)
                        .navigation(SearchResultActivity.this, SEARCH_REQUEST_CODE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Retry repeats the query built from the intent, and a tap on the empty view does nothing.
        mLoadingView.setLoadingViewClickListener(new LiLoadingView.LoadingViewClickListener() {
            @Override
            public void onRetryViewClick() {
                getData();
            }

            @Override
            public void onEmptyViewClick() {

            }
        });
    }

    /**
     * A null or empty keyword shows the error view and sends no request. Otherwise the request
     * starts first and the loading view is shown second. The presenter delivers its result through
     * the main-thread scheduler, so its callback runs after this method returns and replaces the
     * loading view.
     */
    private void getData() {
        String keyword = getIntent().getStringExtra("SEARCH_KEYWORD");
        if (TextUtils.isEmpty(keyword)) {
            mLoadingView.showErrorView();
            return;
        }
        mTvKeyword.setText(keyword);
        mPresenter.getSearchResult(keyword);
        showLoadingView();
    }

    /**
     * Each lifecycle override calls its tracing hook before super and any end hook after it, so
     * the traced span encloses the framework call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
