/*
 * Shows paged customer search results for one keyword and lets the user change the keyword or go
 * create a customer. initData reads the keyword from the launching intent, resets the page to 1
 * and asks the presenter for data. The presenter answers through setDataList or onError, which
 * switch between the result list and the empty layout. Tapping the top bar opens the search route
 * for a result, and onActivityResult repeats the same load with the returned keyword. initIdentity
 * creates the adapter, so it must run before the request whose answer setDataList hands to that
 * adapter.
 */
package com.prilania.fed.liutopia.rb.view.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.search.adapter.SearchAdapter;
import com.prilania.fed.liutopia.rb.view.search.contract.SearchResultContract;
import com.prilania.fed.liutopia.rb.view.search.presenter.SearchResultPresenter;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

@Route(path = "/customer/search/result")
@NBSInstrumented public class SearchResultActivity extends RbBaseActivity<SearchResultPresenter> implements View.OnClickListener,
		SearchResultContract.View {

	public NBSTraceUnit _nbs_trace;
	private TextView mSearchEdit;
	private RecyclerView mSearchRv;
	private SearchAdapter mSearchAdapter;
	private LinearLayout mLlEmpty;
	private LinearLayout mLlResult;
	/**
	 * Current keyword, read from the "parameter1" extra and passed back out as "parameter1" to the
	 * create and search routes.
	 */
	private String mTagName;
	private int mPageSize = 10;
	/**
	 * Every load in this class resets this to 1, which makes setDataList replace the rows rather
	 * than append them.
	 */
	private int mPageIndex = 1;
	private TextView mTvNewCustomer;

	@Override protected SearchResultPresenter createPresenter() {
		return new SearchResultPresenter();
	}

	@Override public int setLayoutId() {
		return R.layout.activity_search_result;
	}

	/**
	 * Both the top bar and the cancel button route their clicks to onClick, which tells them apart
	 * by view id.
	 */
	@Override public void initView(Bundle savedInstanceState) {
		mSearchEdit = findViewById(R.id.search_edit);
		mSearchRv = findViewById(R.id.rv_search_result);
		mLlEmpty = findViewById(R.id.layout_search_empty);
		mLlResult = findViewById(R.id.ll_search_result);
		mTvNewCustomer = findViewById(R.id.tv_new_customer);
		findViewById(R.id.search_top).setOnClickListener(this);
		findViewById(R.id.activity_search_cancel).setOnClickListener(this);
	}

	@Override public void initData(Bundle savedInstanceState) {
		initIdentity();
		mTagName = getIntent().getStringExtra("parameter1");
		// A null or empty keyword shows the phone hint text in the bar, but the request below is
		// still sent with that null or empty keyword.
		mSearchEdit.setText(CheckUtils.isEmpty(mTagName) ? getResources().getString(R.string.input_tel) : mTagName);
		// Each showLoading here is matched by the hideLoading in setDataList or onError, whichever
		// the presenter calls.
		showLoading();
		mPageIndex = 1;
		mPresenter.getSearchData(mTagName, mPageIndex, mPageSize);
	}

	/**
	 * Without a logged-in user the activity finishes and returns before any adapter is created.
	 * Otherwise the adapter gets display type 0 or 1 and is attached with a vertical linear
	 * layout.
	 */
	private void initIdentity() {
		UserInfoRes userInfo = AccountManager.getInstance().getUserInfo();
		if (userInfo == null) {
			finish();
			return;
		}
		// Department type "10" uses the ticket view (0), all others the opportunity view (1)
		if ("10".equals(userInfo.getAffiliationDeptType())) {
			mSearchAdapter = new SearchAdapter(this, 0);
		} else {
			mSearchAdapter = new SearchAdapter(this, 1);
		}
		mSearchRv.setLayoutManager(new LinearLayoutManager(this));
		mSearchRv.setAdapter(mSearchAdapter);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result, or RESULT_OK with a null intent, keeps the current keyword and list.
		// Unlike initData, the bar then shows the returned keyword as is, with no hint fallback.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (null != data) {
			mTagName = data.getStringExtra("parameter1");
			mSearchEdit.setText(mTagName);
			showLoading();
			mPageIndex = 1;
			mPresenter.getSearchData(mTagName, mPageIndex, mPageSize);
		}
	}

	public void goCreateCustomer(View view) {
		// Opens the create-customer route with the current keyword, which is null when no
		// "parameter1" extra was supplied.
		ARouter.getInstance().build("/customer/create").withString("parameter1", mTagName).navigation();
	}

	/**
	 * A null or empty list shows the empty layout on any page and leaves the adapter data as it
	 * was. Otherwise `type` becomes the adapter display type before the rows are set or appended.
	 */
	@Override public void setDataList(List<SearchCustomerBean> data, int type) {
		hideLoading();
		if (CheckUtils.isEmpty(data)) {
			mLlResult.setVisibility(View.GONE);
			mLlEmpty.setVisibility(View.VISIBLE);
		} else {
			mSearchAdapter.setType(type);
			mLlResult.setVisibility(View.VISIBLE);
			mLlEmpty.setVisibility(View.GONE);
			if (mPageIndex == 1) {
				mSearchAdapter.setData(data);
			} else {
				mSearchAdapter.addData(data);
			}
		}
	}

	/**
	 * The loading state is cleared and the message shown. The previous results and their
	 * visibility stay as they were.
	 */
	@Override public void onError(String message) {
		hideLoading();
		ToastUtil.shortShow(message);
	}

	@Override public void onClick(View v) {
		// The instrumentation enter and exit calls bracket the whole handler, and the tracking
		// call records the click before it is dispatched by id.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		FedDataAutoTrackHelper.fedTrackViewOnClick(v);
		if (v.getId() == R.id.search_top) {
			// Request code 10: the search page returns the new keyword via onActivityResult
			ARouter.getInstance().build("/customer/search").withString("parameter1", mTagName).navigation(this,
					10);
		} else if (v.getId() == R.id.activity_search_cancel) {
			finish();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		// These lifecycle overrides only wrap the superclass calls in tracing hooks. Begin hooks
		// run before super and end hooks after it, so each phase is timed around the base class
		// work.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
