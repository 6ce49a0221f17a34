/*
 * Lets the user type a keyword or pick one from history, then either opens the search result
 * screen or hands the keyword back, depending on whether a keyword arrived in the "parameter1"
 * extra. initData fills the edit box from that extra and asks the presenter for the stored
 * history, which comes back through showSearchHistoryData. Typed searches are passed to the
 * presenter before leaving, while history picks are not. Both paths end in jumpResultActivity,
 * which finishes the activity. The clear, cancel and close buttons share the single onClick
 * handler.
 */
package com.prilania.fed.liutopia.rb.view.businessorder;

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
import com.prilania.fed.liutopia.rb.view.businessorder.contract.BusinessOrderSearchContract;
import com.prilania.fed.liutopia.rb.view.businessorder.presenter.BusinessOrderSearchPresenter;
import com.prilania.fed.liutopia.rb.view.widget.LiFrameLayout;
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

@Route(path = "/rb/business/order/search")
@NBSInstrumented
public class BusinessOrderSearchActivity extends RbBaseActivity<BusinessOrderSearchPresenter> implements BusinessOrderSearchContract.View, View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    LinearLayout mSearchLl;
    LiFrameLayout viewBackground;
    AutoCompleteTextView mSearchEdit;
    ImageView mIvClose;
    TextView mSearchCancel;
    SearchKeywordWidget mSearchHistory;
    /**
     * Keyword passed in on launch. Whether it is empty decides which way jumpResultActivity leaves
     * the screen.
     */
    private String mSearchWord;

    @Override
    protected BusinessOrderSearchPresenter createPresenter() {
        return new BusinessOrderSearchPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_work_order_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findView();
        setClick();
        // Posted to the view's message queue, so focus is requested after the current setup pass
        // finishes rather than during initView.
        mSearchEdit.post(() -> {
            mSearchEdit.setFocusable(true);
            mSearchEdit.setFocusableInTouchMode(true);
            mSearchEdit.requestFocus();
        });
    }

    private void findView() {
        viewBackground = (LiFrameLayout) findViewById(R.id.vie_li);
        mSearchEdit = (AutoCompleteTextView) findViewById(R.id.search_edit);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mSearchCancel = (TextView) findViewById(R.id.activity_search_cancel);
        mSearchHistory = (SearchKeywordWidget) findViewById(R.id.activity_search_history);
        mSearchLl = (LinearLayout) findViewById(R.id.ll_search_content);
    }

    private void setClick() {
        mSearchCancel.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        findViewById(R.id.activity_search_clear).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSearchWord = getIntent().getStringExtra("parameter1");
        mSearchEdit.setText(mSearchWord);
        // The visibility of the close icon is set once here, from the passed keyword.
        mIvClose.setVisibility(CheckUtils.isEmpty(mSearchWord) ? View.GONE : View.VISIBLE);
        // The history comes back through showSearchHistoryData.
        mPresenter.getSearchData();
        initListener();
    }

    private void initListener() {
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the keyboard's search action or an Enter key event. Any other action
            // returns false, so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // A hardware key reports down and up; only the down acts, the up is just consumed.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Blank text is consumed but ignored, so pressing search on an empty box does
                // nothing and the screen stays open.
                String keyWorld = mSearchEdit.getText().toString();
                if (!CheckUtils.isEmpty(keyWorld)) {
                    // Passed to the presenter before jumpResultActivity finishes this activity.
                    mPresenter.setSearchData(keyWorld);
                    jumpResultActivity(keyWorld);
                }
                return true;
            }
            return false;
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mSearchHistory.setOnKeywordSelectListener((view, keyword) -> {
            // Returns early when CheckUtils.isRealClick() reports false. After that check, a null
            // keyword or an empty word is also ignored.
            if (!CheckUtils.isRealClick())
                return;
            if (keyword == null)
                return;
            String label = keyword.getWord();
            if (TextUtils.isEmpty(label))
                return;
            // Unlike a typed search, a picked history entry is not passed to setSearchData.
            jumpResultActivity(label);
        });
    }

    // Opens the result page for a fresh search, or returns the keyword to the caller that started this search
    private void jumpResultActivity(String keyword) {
        // For example, when the screen is opened with no extra, mSearchWord is empty and the
        // result route opens with the keyword as "parameter2". When it is opened with a keyword,
        // the new keyword goes back in the RESULT_OK intent instead.
        if (CheckUtils.isEmpty(mSearchWord)) {
            ARouter.getInstance().build("/rb/business/order/search/result").withString("parameter2", keyword).navigation();
        } else {
            Intent intent = new Intent();
            intent.putExtra("parameter2", keyword);
            setResult(RESULT_OK, intent);
        }
        // Both branches reach this call, so the search screen is removed whether it opened a new
        // screen or set a result.
        finish();
    }

    @Override
    public void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> keywords) {
        // An empty or missing list hides the history container mSearchLl.
        if (CheckUtils.isEmpty(keywords)) {
            mSearchLl.setVisibility(View.GONE);
            return;
        }
        mSearchLl.setVisibility(View.VISIBLE);
        mSearchHistory.setKeyWords(keywords, R.layout.item_search_keyword);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations drops the transition, and this applies to every finish,
        // including the one after a search.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (view.getId() == R.id.activity_search_clear) {
            mPresenter.clearSearchData();
            // An empty list is shown instead of reloading, which hides the history container right
            // away.
            showSearchHistoryData(new ArrayList<>());
        } else if (view.getId() == R.id.activity_search_cancel) {
            finish();
        } else if (view.getId() == R.id.iv_close) {
            // Empties the edit box only; the visibility of mIvClose is left as it was.
            mSearchEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end marker follows it, the same bracketing
        // used by the other lifecycle overrides here.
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
