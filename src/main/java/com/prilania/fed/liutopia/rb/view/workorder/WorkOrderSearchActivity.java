/*
 * Search-entry screen for work orders, started either empty or with a word already in the search
 * box. It reads that optional word from the "parameter1" extra, asks the presenter for saved
 * history, and shows or hides the history block through showSearchHistoryData. A keyboard search
 * or a tap on a history keyword ends in jumpResultActivity. Whether the launch word was empty
 * decides where the chosen word goes: an empty launch word opens the result route as a new screen,
 * and a non-empty one hands the word back to the caller as an activity result. Either way the
 * screen then finishes without an exit animation.
 */
package com.prilania.fed.liutopia.rb.view.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.widget.LiFrameLayout;
import com.prilania.fed.liutopia.rb.view.workorder.contract.WorkOrderSearchContract;
import com.prilania.fed.liutopia.rb.view.workorder.presenter.WorkOrderSearchPresenter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
@Route(path = "/rb/work/order/search")
public class WorkOrderSearchActivity extends RbBaseActivity<WorkOrderSearchPresenter> implements View.OnClickListener, WorkOrderSearchContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * Word received at launch. It is set only in initData, and a non-empty value switches
     * jumpResultActivity from opening a new result screen to returning a result.
     */
    private String mSearchWord;
    AutoCompleteTextView mSearchEdit;
    ImageView mIvClose;
    TextView mSearchCancel;
    SearchKeywordWidget mSearchHistory;
    LiFrameLayout viewBackground;
    LinearLayout mSearchLl;

    @Override
    protected WorkOrderSearchPresenter createPresenter() {
        return new WorkOrderSearchPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_work_order_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findView();
        setClick();
        // Posted to the view's message queue, so focus is requested on a later loop turn after
        // initView returns rather than inside it.
        mSearchEdit.post(() -> {
            mSearchEdit.setFocusable(true);
            mSearchEdit.setFocusableInTouchMode(true);
            mSearchEdit.requestFocus();
        });
    }

    private void findView() {
        viewBackground = (LiFrameLayout) findViewById(R.id.vie_li);
        mSearchEdit = findViewById(R.id.search_edit);
        mIvClose = findViewById(R.id.iv_close);
        mSearchCancel = findViewById(R.id.activity_search_cancel);
        mSearchHistory = findViewById(R.id.activity_search_history);
        mSearchLl = findViewById(R.id.ll_search_content);
    }

    private void setClick() {
        mSearchCancel.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        findViewById(R.id.activity_search_clear).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Stays null when the extra is absent, and that counts as the empty case in
        // jumpResultActivity.
        mSearchWord = intent.getStringExtra("parameter1");

        mSearchEdit.setText(mSearchWord);
        // The clear icon starts visible only when a launch word was given.
        mIvClose.setVisibility(CheckUtils.isEmpty(mSearchWord) ? View.GONE : View.VISIBLE);

        // The history list comes back through showSearchHistoryData, which decides whether the
        // history block is shown.
        mPresenter.getSearchData();
        initListener();
    }

    private void initListener() {
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers both the soft keyboard's search action and a hardware Enter key. For IME
                // actions the event can be null, so each use of the event is null-guarded.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware key reports down and up; only the down acts, the up is just consumed.
                    if (null != event && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // When the box is blank the action is still consumed (returns true) but
                    // nothing is saved and the screen stays open.
                    String searchData = mSearchEdit.getText().toString();
                    if (!CheckUtils.isEmpty(searchData)) {
                        // Typed searches are stored in history before leaving; history taps below
                        // skip this step.
                        mPresenter.setSearchData(searchData);
                        jumpResultActivity(searchData);
                    }
                    return true;
                }
                return false;
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A tapped history keyword is sent straight to jumpResultActivity. The handler bails out
        // on repeat clicks filtered by isRealClick, a null keyword, or an empty word.
        mSearchHistory.setOnKeywordSelectListener((view, keyword) -> {
            if (!CheckUtils.isRealClick()) {
                return;
            }
            if (keyword == null) {
                return;
            }
            String data = keyword.getWord();
            if (TextUtils.isEmpty(data)) {
                return;
            }

            jumpResultActivity(data);
        });
    }

    /**
     * Example: launched with no word, the user searches "abc", so the result route opens with
     * parameter1 = "abc". Launched with "x", the same search sets RESULT_OK with parameter1 =
     * "abc" for the caller's onActivityResult.
     */
    private void jumpResultActivity(String data) {
        if (CheckUtils.isEmpty(mSearchWord)) {
            ARouter.getInstance().build("/rb/work/order/search/result")
                    .withString("parameter1", data)
                    .navigation();
        } else {
            Intent dataIntent = new Intent();
            dataIntent.putExtra("parameter1", data);
            setResult(RESULT_OK, dataIntent);
        }
        // Called on both branches, so this screen never stays on the back stack after a search.
        finish();
    }

    @Override
    public void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> data) {
        // An empty list hides the whole history block, including its clear button.
        if (CheckUtils.isEmpty(data)) {
            mSearchLl.setVisibility(View.GONE);
        } else {
            mSearchLl.setVisibility(View.VISIBLE);
            mSearchHistory.setKeyWords(data, R.layout.item_search_keyword);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the closing transition is replaced with none.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (v.getId() == R.id.activity_search_clear) {
            mPresenter.clearSearchData();
            // The empty list hides the history block at once, without waiting for another
            // presenter round trip.
            showSearchHistoryData(new ArrayList<>());

        } else if (v.getId() == R.id.activity_search_cancel) {
            finish();
        } else if (v.getId() == R.id.iv_close) {//清除搜索词
            mSearchEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the superclass call in the NBS instrumentation calls and
        // leaves the screen's behaviour unchanged.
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
