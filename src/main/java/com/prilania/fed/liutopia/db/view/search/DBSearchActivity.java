/*
 * Search entry screen that takes an optional starting keyword from the "parameter1" extra, asks
 * the presenter for stored history and shows it through showSearchHistoryData. A keyword typed and
 * submitted from the keyboard is saved through the presenter before being passed on, while a
 * tapped history keyword is passed on without saving. jumpResultActivity decides where the keyword
 * goes: with no starting keyword it routes to the result page, otherwise it hands the keyword back
 * to the caller as RESULT_OK, and in both cases the screen finishes. The lifecycle overrides wrap
 * each super call between tracing hooks.
 */
package com.prilania.fed.liutopia.db.view.search;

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
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.search.contract.DBSearchContract;
import com.prilania.fed.liutopia.db.view.search.presenter.DBSearchPresenter;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.ui.SearchKeywordWidget;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：搜索界面
 */

@TrackerPageVariable(pageId = "p_delivery_I1577j8DgQ")
@Route(path = "/db/search/activity")
@NBSInstrumented
public class DBSearchActivity extends DbBaseActivity<DBSearchPresenter> implements DBSearchContract.View {

    public NBSTraceUnit _nbs_trace;

    private AutoCompleteTextView mSearchEdit;
    private ImageView          mIvClose;
    private TextView mSearchCancel;
    private SearchKeywordWidget mSearchHistory;
    private LinearLayout mSearchLl;

    /**
     * Starting keyword from the intent; when null or empty the screen was opened fresh and sends
     * the user onward, when set it was opened from the result page and must return its keyword
     * there.
     */
    private String mSearchWord;

    @Override
    protected DBSearchPresenter createPresenter() {
        return new DBSearchPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_db_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mSearchEdit = findViewById(R.id.search_edit);
        mIvClose = findViewById(R.id.iv_close);
        mSearchCancel = findViewById(R.id.activity_search_cancel);
        mSearchHistory = findViewById(R.id.activity_search_history);
        mSearchLl = findViewById(R.id.ll_search_content);

        mIvClose.setOnClickListener(this);
        mSearchCancel.setOnClickListener(this);
        findViewById(R.id.activity_search_clear).setOnClickListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mSearchWord = getIntent().getStringExtra("parameter1");
        mSearchEdit.setText(mSearchWord);
        // Needed because the text watcher is attached later in initListener, so the setText above
        // does not update the close icon on its own.
        mIvClose.setVisibility(CheckUtils.isEmpty(mSearchWord) ? View.GONE : View.VISIBLE);
        // Loads stored history; showSearchHistoryData is the View method that displays it or hides
        // the section.
        mPresenter.getSearchData();
        // Runs after the initial setText so filling in the starting keyword does not fire the new
        // listeners.
        initListener();
    }

    private void initListener() {

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the soft keyboard's search action or a hardware Enter key, whose
                // event may carry any action id.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A physical Enter press arrives as DOWN and then UP; only DOWN proceeds and
                    // UP is just consumed, so one press submits once, while an IME action with a
                    // null event goes straight through.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String key = mSearchEdit.getText().toString();
                    // Empty input still returns true below, so the event is consumed but nothing
                    // is saved and the screen stays open.
                    if (!CheckUtils.isEmpty(key)) {
                        mPresenter.setSearchData(key);
                        jumpResultActivity(key);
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
                // Trimming means whitespace-only text such as "  " hides the close icon just as an
                // empty field does.
                if (!CheckUtils.isEmpty(s.toString().trim())) {
                    mIvClose.setVisibility(View.VISIBLE);
                } else {
                    mIvClose.setVisibility(View.GONE);
                }
            }
        });

        // History taps are dropped when CheckUtils rejects the click, or when the keyword or its
        // word is null or empty; unlike the keyboard path, the word is not saved again through
        // setSearchData.
        mSearchHistory.setOnKeywordSelectListener((view, keyword) -> {
            if (!CheckUtils.isRealClick()) {
                return;
            }
            if (keyword == null) {
                return;
            }
            String word = keyword.getWord();
            if (TextUtils.isEmpty(word)) {
                return;
            }
            jumpResultActivity(word);
        });
    }

    /**
     * Opens the result page, or hands the keyword back when started from it with a keyword.
     */
    private void jumpResultActivity(String key) {
        // Example: opened from the result page with "abc", a new keyword is returned by setResult;
        // opened with no extra, the result page is routed to instead.
        if (CheckUtils.isEmpty(mSearchWord)) {
            ARouter.getInstance()
                    .build("/db/search/result")
                    .withString("parameter1", key)
                    .navigation();
        } else {
            Intent intent = new Intent();
            intent.putExtra("parameter1", key);
            setResult(RESULT_OK, intent);
        }
        // Finishes in both branches, so the search screen never stays on the back stack after a
        // keyword is chosen.
        finish();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();

        if (id == R.id.iv_close) {
            // Clearing the text also fires afterTextChanged, which hides the close icon.
            mSearchEdit.setText("");
        } else if (id == R.id.activity_search_cancel) {
            this.finish();
        } else if (id == R.id.activity_search_clear) {
            mPresenter.clearSearchData();
            // Passing an empty list hides the history section right away through the empty check
            // in showSearchHistoryData.
            showSearchHistoryData(new ArrayList<>());
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void showSearchHistoryData(List<SearchKeywordWidget.SearchKeyword> datas) {

        // A null or empty list hides the whole content container rather than leaving an empty
        // keyword widget on screen.
        if (CheckUtils.isEmpty(datas)) {
            mSearchLl.setVisibility(View.GONE);
            return;
        }
        mSearchLl.setVisibility(View.VISIBLE);
        mSearchHistory.setKeyWords(datas, R.layout.item_db_search_keyword);
    }

    /**
     * Each lifecycle override keeps the begin hook before the super call and the end hook after
     * it, so the traced span covers the base class work.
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
